/*
 * Bursts splash particles in the mob's blood colour, and may play an explosion sound, when a
 * living entity dies. The death handler passes the entity's position to execute, which picks the
 * splash type from the config lists and then the entity's class, and sends it only on a server
 * level. Switches, amounts and chances are read from the common config on each call.
 */
package net.mcreator.bloodbits.procedures;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.init.BloodbitsModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class DeathParticlesProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The registry key as "namespace:path" text, such as "minecraft:zombie", which is the form
		// the config lists hold.
		String id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
		// Stays null when a switch is off, the entity is blacklisted or not living, or it is a
		// skeleton kind. Null means no particles and no sound.
		SimpleParticleType splash = null;
		// Both the general switch and the explosion switch must be on.
		if (BloodBitsConfigConfiguration.ON_OFF.get() && BloodBitsConfigConfiguration.EXPLOSION_ON_OFF.get() && entity instanceof LivingEntity
				&& !BloodBitsConfigConfiguration.ENTITY_BLACK_LIST.get().contains(id)) {
			// The colour is chosen as ParticleTriggerProcedure chooses it: the last config list
			// that names the entity, then its type; skeletons leave no splash.
			if (BloodBitsConfigConfiguration.PURPLE_BLOOD_LIST.get().contains(id)) {
				// The lists are checked in the order purple, red, orange, so an id in more than
				// one list gets the first of these that names it.
				splash = BloodbitsModParticleTypes.BLOOD_ENDSPLASH.get();
			} else if (BloodBitsConfigConfiguration.RED_BLOOD_LIST.get().contains(id)) {
				splash = BloodbitsModParticleTypes.BLOODSPLASH.get();
			} else if (BloodBitsConfigConfiguration.ORANGE_BLOOD_LIST.get().contains(id)) {
				splash = BloodbitsModParticleTypes.NETHER_BLOODSPLASH.get();
			} else if (entity instanceof EnderMan || entity instanceof Endermite || entity instanceof EnderDragon) {
				splash = BloodbitsModParticleTypes.BLOOD_ENDSPLASH.get();
			} else if (entity instanceof MagmaCube || entity instanceof Blaze) {
				splash = BloodbitsModParticleTypes.NETHER_BLOODSPLASH.get();
			} else if (entity instanceof Slime) {
				splash = BloodbitsModParticleTypes.BLOOD_SLIMESPLASH.get();
			} else if (!(entity instanceof Skeleton || entity instanceof WitherSkeleton || entity instanceof SkeletonHorse)) {
				splash = BloodbitsModParticleTypes.BLOODSPLASH.get();
			}
		}
		if (splash != null && world instanceof ServerLevel _level) {
			// The same spread as the damage particles: centred at half height and spread over half
			// the width and height. The configured amount is truncated to an int.
			_level.sendParticles(splash, x, y + entity.getBbHeight() / 2, z, (int) (double) BloodBitsConfigConfiguration.EXPLOSION_AMOUNT.get(), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
			// The explosion sound can only follow a splash, so deaths that leave no splash stay
			// silent. Its chance is a percentage, scaled by 0.01.
			if (BloodBitsConfigConfiguration.KILL_SOUND_EFFECT.get() && Math.random() < BloodBitsConfigConfiguration.DEATH_SOUND_EFFECT_CHANCE.get() * 0.01)
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:blood_explosion")), SoundSource.NEUTRAL, 1, 1);
		}
	}
}
