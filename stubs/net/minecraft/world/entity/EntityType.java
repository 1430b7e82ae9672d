// Stand-in for Minecraft, not served here.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Holds only eight types, each just a width and height; Minecraft's also carry a factory and
 * category.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Entity> PLAYER = register("player", 0.6F, 1.8F);
	public static final EntityType<Entity> ZOMBIE = register("zombie", 0.6F, 1.95F);
	public static final EntityType<Entity> BLAZE = register("blaze", 0.6F, 1.8F);
	public static final EntityType<Entity> ENDERMAN = register("enderman", 0.6F, 2.9F);
	public static final EntityType<Entity> SLIME = register("slime", 1.04F, 1.04F);
	public static final EntityType<Entity> MAGMA_CUBE = register("magma_cube", 1.04F, 1.04F);
	public static final EntityType<Entity> SKELETON = register("skeleton", 0.6F, 1.99F);
	public static final EntityType<Entity> WITHER_SKELETON = register("wither_skeleton", 0.7F, 2.4F);
	final float width;
	final float height;

	private EntityType(float width, float height) {
		this.width = width;
		this.height = height;
	}

	private static EntityType<Entity> register(String name, float width, float height) {
		return BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(name), new EntityType<>(width, height));
	}
}
