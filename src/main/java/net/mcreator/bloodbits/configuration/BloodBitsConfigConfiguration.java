/*
 * Declares the mod's configuration spec as a tree of named sections, each holding keys with
 * default values. Static initializer blocks and field initializers run in source order, so each
 * push/pop pair groups the keys defined between them into that section. SPEC is built only after
 * the last pop. Other code reads the live values through the public ConfigValue fields.
 */
package net.mcreator.bloodbits.configuration;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class BloodBitsConfigConfiguration {
	/**
	 * Shared builder: each define call below adds its key to whichever section was pushed most
	 * recently, so moving a field past a static block moves its key into another section.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;

	static {
		BUILDER.push("particles");
	}

	/**
	 * No range is attached, so any Double passes validation. The config file shows only the key
	 * and its default here, because no comment precedes it.
	 */
	public static final ModConfigSpec.ConfigValue<Double> AMOUNT = BUILDER.define("blood_amount", 10.0);

	public static final ModConfigSpec.ConfigValue<Boolean> ON_OFF = BUILDER.comment("All blood particles.").define("blood_particles", true);

	public static final ModConfigSpec.ConfigValue<Double> THRESHOLD = BUILDER.comment("Limit to how many active blood particles can be at once.").define("particle_threshold", 200.0);

	public static final ModConfigSpec.ConfigValue<Boolean> SPARKLES = BUILDER.comment("Particles that spawn when a entity is hit while wearing armor.").define("sparkle_particles", true);

	public static final ModConfigSpec.ConfigValue<Double> SPARKLE_AMOUNT = BUILDER.define("sparkle_amount", 15.0);

	static {
		BUILDER.pop();
		BUILDER.push("sound_effects");
	}

	public static final ModConfigSpec.ConfigValue<Boolean> SOUND_EFFECT = BUILDER.define("hit_sound_effects", true);

	public static final ModConfigSpec.ConfigValue<Boolean> KILL_SOUND_EFFECT = BUILDER.comment("Death sound effects.").define("kill_sound_effects", true);

	static {
		BUILDER.pop();
		BUILDER.push("death_particles");
	}

	public static final ModConfigSpec.ConfigValue<Boolean> EXPLOSION_ON_OFF = BUILDER.comment("Particles that spawn when a entitiy dies").define("death_particles", true);

	public static final ModConfigSpec.ConfigValue<Double> EXPLOSION_AMOUNT = BUILDER.comment("Particle amount upon a entities death.").define("death_particle_amount", 50.0);

	static {
		BUILDER.pop();
		BUILDER.push("screen_effects");
	}

	public static final ModConfigSpec.ConfigValue<Boolean> BLOODY_SCREEN = BUILDER.comment("Bloody screen effect when a mob is attacked").define("bloody_screen", true);

	public static final ModConfigSpec.ConfigValue<Double> BLOODY_SCREEN_MID_RANGE = BUILDER.define("bloody_screen_mid_range", 8.0);

	public static final ModConfigSpec.ConfigValue<Double> BLOODY_SCREEN_CLOSE_RANGE = BUILDER.define("bloody_screen_close_range", 3.0);

	/**
	 * Only the value's type is checked. The comment text is written into the config file above
	 * this key.
	 */
	public static final ModConfigSpec.ConfigValue<Double> BLOODY_SCREEN_OPACITY_RATE = BUILDER.comment("Control how fast blood dissapears from the screen (Default is -1% opacity per tick)").define("bloody_screen_opacity_rate", 4.0);

	static {
		BUILDER.pop();
		BUILDER.push("low_health_effects");
	}

	public static final ModConfigSpec.ConfigValue<Boolean> LOW_HEARTBEAT_SOUND_EFFECT = BUILDER.comment("Low health sound effect.").define("low_health_sound_effects", true);

	public static final ModConfigSpec.ConfigValue<Boolean> LOW_SCREEN_OVERLAY = BUILDER.comment("Low health screen pulse effect.").define("low_health_screen_overlay", true);

	static {
		BUILDER.pop();
		BUILDER.push("entity_list");
	}

	/**
	 * The default list holds one entry made of a single space. The validator returns true for
	 * every element, so any list of strings loads exactly as written.
	 */
	public static final ModConfigSpec.ConfigValue<List<? extends String>> ENTITY_BLACK_LIST = BUILDER
			.comment("List of entities that should not spawn any blood. Use the registry name (minecraft:skeleton)")
			.defineList("entity_black_list", List.of(" "), entry -> true);

	public static final ModConfigSpec.ConfigValue<List<? extends String>> ORANGE_BLOOD_LIST = BUILDER.comment("List of entities that spawn nether blood.").defineList("nether_blood_list", List.of(" "),
			entry -> true);

	public static final ModConfigSpec.ConfigValue<List<? extends String>> RED_BLOOD_LIST = BUILDER.comment("List of entities that spawn default blood.").defineList("red_blood_list", List.of(" "),
			entry -> true);

	public static final ModConfigSpec.ConfigValue<List<? extends String>> PURPLE_BLOOD_LIST = BUILDER.comment("List of entities that spawn end blood.").defineList("end_blood_list", List.of(" "),
			entry -> true);

	static {
		BUILDER.pop();
		BUILDER.push("effect_chances");
	}

	/**
	 * These chance values have no bounds on the spec, so any Double, including a negative one,
	 * loads unchanged.
	 */
	public static final ModConfigSpec.ConfigValue<Double> DAMAGE_SOUND_EFFECT_CHANCE = BUILDER.define("damage_sound_effect_chance", 50.0);

	public static final ModConfigSpec.ConfigValue<Double> DEATH_SOUND_EFFECT_CHANCE = BUILDER.define("death_sound_effect_chance", 50.0);

	public static final ModConfigSpec.ConfigValue<Double> BLOOD_OVERLAY_CHANCE = BUILDER.define("blood_overlay_chance", 50.0);

	static {
		// Closes the last open section; every push above is matched by a pop before the spec is
		// built.
		BUILDER.pop();

		// SPEC is final and is assigned in the last static step, so it holds every key defined
		// above.
		SPEC = BUILDER.build();
	}
}
