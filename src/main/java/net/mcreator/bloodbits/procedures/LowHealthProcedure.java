/*
 * On every player tick, drives a heartbeat effect while health is above 0 and at most 5. The
 * health picks a tier that sets the beat interval, the sound pitch range and the overlay intensity
 * range. A tick counter in the entity's persistent data paces the beats. On each beat the code
 * raises the synced DamageLevel variable and plays a heartbeat sound, each only when its config
 * switch is on.
 */
package net.mcreator.bloodbits.procedures;

import javax.annotation.Nullable;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class LowHealthProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs after each player tick, using the player's own level and position as the world and
		// sound location.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point without an event; it behaves the same as the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double timer = 0;
		double Max = 0;
		double Min = 0;
		double maxIntensity = 0;
		double minIntensity = 0;
		boolean extralow = false;
		// A non-living entity reads as -1 health and is skipped, as is a dead one at 0.
		if (!(0 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))) {
			if (5 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
				// Health is a float, so each tier covers the range above the previous bound, and
				// 1.5 health lands in the at-most-2 tier. timer is ticks per beat, Min and Max are
				// pitch in hundredths, and the intensity pair bounds the overlay loop.
				if (1 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
					timer = 8;
					Max = 190;
					Min = 140;
					maxIntensity = 50;
					minIntensity = 50;
					extralow = true;
				} else if (2 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
					timer = 10;
					Max = 150;
					Min = 130;
					maxIntensity = 40;
					// minIntensity exceeds maxIntensity here, and Mth.nextInt returns its lower
					// argument when it is not below the upper, so the bound is 45.
					minIntensity = 45;
					extralow = true;
				} else if (3 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
					timer = 15;
					Max = 120;
					Min = 100;
					maxIntensity = 35;
					minIntensity = 40;
				} else if (4 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
					timer = 20;
					Max = 100;
					Min = 85;
					maxIntensity = 25;
					minIntensity = 35;
				} else if (5 >= (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) {
					timer = 25;
					Max = 100;
					Min = 85;
					maxIntensity = 15;
					minIntensity = 25;
				}
				// The counter advances only while health is in (0, 5] and keeps its value
				// otherwise.
				entity.getPersistentData().putDouble("SoundCounter", entity.getPersistentData().getDoubleOr("SoundCounter", 0) + 1);
				// At 3 health timer is 15, so a beat fires every 15 ticks. A counter left at 20
				// under the 25-tick tier fires on the next tick after dropping to 1 health.
				if (entity.getPersistentData().getDoubleOr("SoundCounter", 0) >= timer) {
					if (BloodBitsConfigConfiguration.LOW_SCREEN_OVERLAY.get()) {
						// The bound is redrawn each iteration, so the loop count is not a single
						// uniform pick between minIntensity and maxIntensity.
						for (int step = 0; step < Mth.nextInt(RandomSource.create(), (int) minIntensity, (int) maxIntensity); step++) {
							// Each step adds 0.01 capped at 1, so 40 steps lift DamageLevel from 0
							// to 0.4.
							if ((entity.getData(BloodbitsModVariables.PLAYER_VARIABLES).DamageLevel) < 1) {
								{
									BloodbitsModVariables.PlayerVariables _vars = entity.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.DamageLevel = Math.min(((entity.getData(BloodbitsModVariables.PLAYER_VARIABLES).DamageLevel) + 0.01), 1);
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The reset happens even when both effects are switched off, so pacing is
					// kept.
					entity.getPersistentData().putDouble("SoundCounter", 0);
					if (BloodBitsConfigConfiguration.LOW_HEARTBEAT_SOUND_EFFECT.get()) {
						if (extralow) {
							if (!world.isClientSide() && world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// A null player sends the sound to every nearby listener;
									// pitch is Min to Max inclusive in hundredths, e.g. 1.40 to
									// 1.90.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:heart_beat_high")), SoundSource.NEUTRAL, 1, (float) (Mth.nextInt(RandomSource.create(), (int) Min, (int) Max) * 0.01));
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:heart_beat_high")), SoundSource.NEUTRAL, 1,
											(float) (Mth.nextInt(RandomSource.create(), (int) Min, (int) Max) * 0.01), false);
								}
							}
						} else {
							if (!world.isClientSide() && world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:heart_beat")), SoundSource.NEUTRAL, 1,
											(float) (Mth.nextInt(RandomSource.create(), (int) Min, (int) Max) * 0.01));
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:heart_beat")), SoundSource.NEUTRAL, 1,
											(float) (Mth.nextInt(RandomSource.create(), (int) Min, (int) Max) * 0.01), false);
								}
							}
						}
					}
				}
			}
		}
	}
}
