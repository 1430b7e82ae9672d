// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public boolean blocking;
	public int armorValue;
	private float health = 20;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public float getHealth() {
		return health;
	}

	/**
	 * Stores as given; Minecraft clamps to zero through max health.
	 */
	public void setHealth(float health) {
		this.health = health;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public int getArmorValue() {
		return armorValue;
	}
}
