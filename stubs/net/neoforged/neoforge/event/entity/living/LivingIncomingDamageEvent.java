// Stand-in for NeoForge, not served here.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * This stub carries no source or amount, unlike NeoForge's event.
 */
public class LivingIncomingDamageEvent extends LivingEvent {
	public LivingIncomingDamageEvent(LivingEntity entity) {
		super(entity);
	}
}
