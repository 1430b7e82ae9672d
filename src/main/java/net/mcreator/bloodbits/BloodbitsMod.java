/*
 * Entry point that the loader constructs with the mod bus and container. It attaches the sound,
 * particle-type and attachment deferred registers to the mod bus, so they fill when that bus posts
 * its RegisterEvents, and registers the common config spec with the container.
 */
package net.mcreator.bloodbits;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.init.BloodbitsModParticleTypes;
import net.mcreator.bloodbits.init.BloodbitsModSounds;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's start: the loader constructs it with the mod bus and the mod's container.
 */
@Mod(BloodbitsMod.MODID)
public class BloodbitsMod {
	/**
	 * Namespace for every id the mod registers, its texture paths and its payload id.
	 */
	public static final String MODID = "bloodbits";

	public BloodbitsMod(IEventBus modEventBus, ModContainer modContainer) {
		BloodbitsModSounds.REGISTRY.register(modEventBus);
		BloodbitsModParticleTypes.REGISTRY.register(modEventBus);
		BloodbitsModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, BloodBitsConfigConfiguration.SPEC);
	}
}
