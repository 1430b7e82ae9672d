/*
 * Registers the mod's sound events under the bloodbits namespace through a deferred register, with
 * one holder per sound. Each event uses variable range, so the distance at which it can be heard
 * scales with the volume it is played at. Each event's identifier path matches its registry name,
 * and the sound definitions in the mod's assets must use that identifier.
 */
package net.mcreator.bloodbits.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodbitsModSounds {
	/**
	 * The holders below resolve only after this register has been attached to the mod event bus.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "bloodbits");
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD = REGISTRY.register("blood",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloodbits", "blood")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD_EXPLOSION = REGISTRY.register("blood_explosion",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloodbits", "blood_explosion")));
	public static final DeferredHolder<SoundEvent, SoundEvent> METAL_HIT = REGISTRY.register("metal_hit",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloodbits", "metal_hit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HEART_BEAT = REGISTRY.register("heart_beat",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloodbits", "heart_beat")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HEART_BEAT_HIGH = REGISTRY.register("heart_beat_high",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("bloodbits", "heart_beat_high")));
}
