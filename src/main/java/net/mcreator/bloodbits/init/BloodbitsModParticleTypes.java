/*
 * Creates the mod's particle types under the bloodbits namespace through a deferred register, with
 * one holder per type. Each holder resolves only after REGISTRY has been attached to the mod event
 * bus and particle registration has run; calling get() before then throws. The client-side
 * provider registration uses these holders as keys and pairs each with a sprite factory.
 */
package net.mcreator.bloodbits.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodbitsModParticleTypes {
	/**
	 * The namespace must match the asset folder, because sprite definitions for each type are
	 * looked up as bloodbits:<name>.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "bloodbits");
	/**
	 * Passing false leaves the client's normal particle limiting in force. The registered name
	 * must match a particle definition file of the same name for its sprites to load.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD = REGISTRY.register("blood", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_END = REGISTRY.register("blood_end", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> NETHER_BLOOD = REGISTRY.register("nether_blood", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOODSPLASH = REGISTRY.register("bloodsplash", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_ENDSPLASH = REGISTRY.register("blood_endsplash", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> NETHER_BLOODSPLASH = REGISTRY.register("nether_bloodsplash", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPARKS = REGISTRY.register("sparks", () -> new SimpleParticleType(false));
	/**
	 * Splash and _2 variants are separate types, each with its own registry name, so each one
	 * needs its own provider entry.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_SLIME = REGISTRY.register("blood_slime", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_SLIMESPLASH = REGISTRY.register("blood_slimesplash", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BONE_BLOOD = REGISTRY.register("bone_blood", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BONE_BLOOD_2 = REGISTRY.register("bone_blood_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WITHER_BONE_BLOOD = REGISTRY.register("wither_bone_blood", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WITHER_BONE_BLOOD_2 = REGISTRY.register("wither_bone_blood_2", () -> new SimpleParticleType(false));
}
