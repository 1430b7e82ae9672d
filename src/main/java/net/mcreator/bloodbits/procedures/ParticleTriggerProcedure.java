/*
 * Spawns blood particles, and sometimes a blood sound, around a living entity each time it takes
 * damage. The particle type comes from config lists or, failing those, from the entity's class.
 * The damage handler passes the entity's level, position and damage figure to the private execute.
 * That method checks the on/off switch and the damage threshold, then matches the entity's
 * registry id against the blacklist and the three colour lists. It sends particles from the server
 * level, with a count that grows with damage, and most branches also flag the sound, which plays
 * by a configured percent chance.
 */
package net.mcreator.bloodbits.procedures;

import javax.annotation.Nullable;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.init.BloodbitsModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class ParticleTriggerProcedure {
	/**
	 * Fires for every living entity just before damage is applied; the burst is placed at the
	 * entity's current position and sized by the damage figure the event reports as original.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getOriginalDamage());
		}
	}

	/**
	 * Entry point for callers that have no event; the event argument is passed as null, and the
	 * body never reads it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double amount) {
		execute(null, world, x, y, z, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, double amount) {
		if (entity == null)
			return;
		boolean playsound = false;
		boolean blacklisted = false;
		boolean customblood = false;
		String blood = "";
		// Damage of zero or below, damage above THRESHOLD, or ON_OFF set to false all produce
		// nothing; with THRESHOLD 20, for example, a 25-point hit shows no blood at all.
		if (amount > 0 && amount <= BloodBitsConfigConfiguration.THRESHOLD.get() && BloodBitsConfigConfiguration.ON_OFF.get()) {
			// Each entry must equal the full registry id string of the entity's type exactly, in
			// namespace:path form, and the first match ends the scan.
			for (String stringiterator : BloodBitsConfigConfiguration.ENTITY_BLACK_LIST.get()) {
				if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().equals(stringiterator)) {
					blacklisted = true;
					break;
				} else {
					blacklisted = false;
				}
			}
			// The lists are scanned in the order orange, red, purple, and each match overwrites
			// blood, so an id listed in several lists takes the last colour: an id in both the red
			// and purple lists bleeds purple.
			for (String stringiterator : BloodBitsConfigConfiguration.ORANGE_BLOOD_LIST.get()) {
				if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().equals(stringiterator)) {
					blood = "orange";
					customblood = true;
					break;
				}
			}
			for (String stringiterator : BloodBitsConfigConfiguration.RED_BLOOD_LIST.get()) {
				if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().equals(stringiterator)) {
					blood = "red";
					customblood = true;
					break;
				}
			}
			for (String stringiterator : BloodBitsConfigConfiguration.PURPLE_BLOOD_LIST.get()) {
				if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().equals(stringiterator)) {
					blood = "purple";
					customblood = true;
					break;
				}
			}
			// Non-living or blacklisted entities get neither particles nor sound, and a config
			// colour takes precedence over every class-based default below.
			if (entity instanceof LivingEntity && !(blacklisted)) {
				if (customblood) {
					if (blood.equals("orange")) {
						playsound = true;
						// Particles centre on the middle of the bounding box and spread half its
						// width and height each way with speed 0.2. The count is AMOUNT times
						// damage, truncated to an int: AMOUNT 2 and 3.5 damage give 7, while any
						// product below 1 gives none. Particles are only sent when the world is a
						// ServerLevel.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.NETHER_BLOOD.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
					} else if (blood.equals("red")) {
						playsound = true;
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.BLOOD.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
					} else if (blood.equals("purple")) {
						playsound = true;
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.BLOOD_END.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
					}
				} else if (entity instanceof Blaze || entity instanceof Slime || entity instanceof EnderMan || entity instanceof Endermite || entity instanceof EnderDragon || entity instanceof MagmaCube || entity instanceof SkeletonHorse || entity instanceof Skeleton || entity instanceof WitherSkeleton) {
					// Ender mobs get end blood, MagmaCube and Blaze get nether blood and other
					// slimes get slime blood. SkeletonHorse enters this branch but matches none of
					// the inner cases, so it gets no particles or sound.
					if (entity instanceof EnderMan || entity instanceof Endermite || entity instanceof EnderDragon) {
						playsound = true;
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.BLOOD_END.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
					} else if (entity instanceof Slime || entity instanceof MagmaCube || entity instanceof Blaze) {
						// MagmaCube is a Slime subclass, so it has to be checked first
						if (entity instanceof MagmaCube || entity instanceof Blaze) {
							playsound = true;
							if (world instanceof ServerLevel _level)
								_level.sendParticles(BloodbitsModParticleTypes.NETHER_BLOOD.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
						} else if (entity instanceof Slime && !(entity instanceof MagmaCube)) {
							playsound = true;
							if (world instanceof ServerLevel _level)
								_level.sendParticles(BloodbitsModParticleTypes.BLOOD_SLIME.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
						}
					} else if (entity instanceof Skeleton) {
						// Skeletons get fixed counts of two bone particle types, 2 and 4, at 1.5
						// above their feet with zero spread. The counts do not depend on damage,
						// and playsound stays false, so no sound plays.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.BONE_BLOOD.get(), entity.getX(), (entity.getY() + 1.5), entity.getZ(), 2, 0, 0, 0, 0.2);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.BONE_BLOOD_2.get(), entity.getX(), (entity.getY() + 1.5), entity.getZ(), 4, 0, 0, 0, 0.2);
					} else if (entity instanceof WitherSkeleton) {
						// Wither skeletons follow the same pattern with 3 and 6 particles at 1.8
						// above their feet, also without sound.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.WITHER_BONE_BLOOD.get(), entity.getX(), (entity.getY() + 1.8), entity.getZ(), 3, 0, 0, 0, 0.2);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(BloodbitsModParticleTypes.WITHER_BONE_BLOOD_2.get(), entity.getX(), (entity.getY() + 1.8), entity.getZ(), 6, 0, 0, 0, 0.2);
					}
				} else {
					// Any other living entity that is in no colour list falls back to red blood.
					playsound = true;
					if (world instanceof ServerLevel _level)
						_level.sendParticles(BloodbitsModParticleTypes.BLOOD.get(), x, y + entity.getBbHeight() / 2, z, (int) (BloodBitsConfigConfiguration.AMOUNT.get() * amount), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
				}
				if (playsound) {
					// DAMAGE_SOUND_EFFECT_CHANCE is a percent, so 25 gives a 0.25 chance per
					// qualifying hit; both the SOUND_EFFECT switch and the server-side check must
					// also pass.
					if (BloodBitsConfigConfiguration.SOUND_EFFECT.get() && !world.isClientSide() && Math.random() < BloodBitsConfigConfiguration.DAMAGE_SOUND_EFFECT_CHANCE.get() * 0.01) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Pitch is a whole number from 90 to 130 inclusive scaled by 0.01,
								// giving 0.90 to 1.30. The null player argument means the sound is
								// not held back from any nearby player.
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:blood")), SoundSource.NEUTRAL, 1, (float) (Mth.nextInt(RandomSource.create(), 90, 130) * 0.01));
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:blood")), SoundSource.NEUTRAL, 1, (float) (Mth.nextInt(RandomSource.create(), 90, 130) * 0.01), false);
							}
						}
					}
				}
			}
		}
	}
}
