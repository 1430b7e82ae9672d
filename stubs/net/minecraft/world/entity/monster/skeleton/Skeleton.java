// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends AbstractSkeleton {
	public Skeleton(EntityType<?> type, Level level) {
		super(type, level);
	}
}
