// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends LivingEntity {
	public AbstractSkeleton(EntityType<?> type, Level level) {
		super(type, level);
	}
}
