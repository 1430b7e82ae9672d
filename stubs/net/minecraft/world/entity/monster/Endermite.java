// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Endermite extends LivingEntity {
	public Endermite(EntityType<?> type, Level level) {
		super(type, level);
	}
}
