/*
 * Strikes sparks, and may play a metal hit sound, when a living entity wearing armour takes
 * damage. The pre-damage handler passes the entity's position and its original damage to execute,
 * which acts only on a server level. The spark switch, spark amount, sound switch and sound chance
 * are read from the common config on every call.
 */
package net.mcreator.bloodbits.procedures;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.init.BloodbitsModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class ArmorSparksProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) {
		if (event.getEntity() != null) {
			// The original damage is the amount before any reduction by other listeners, so armour
			// that absorbs the hit still sparks.
			execute(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getOriginalDamage());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double amount) {
		if (entity == null)
			return;
		// Only a hit on a living entity that wears armour, for damage above zero, strikes sparks.
		if (amount > 0 && entity instanceof LivingEntity _livEnt && _livEnt.getArmorValue() > 0 && world instanceof ServerLevel _level) {
			if (BloodBitsConfigConfiguration.SPARKLES.get())
				_level.sendParticles(BloodbitsModParticleTypes.SPARKS.get(), x, y + entity.getBbHeight() / 2, z, (int) (double) BloodBitsConfigConfiguration.SPARKLE_AMOUNT.get(), entity.getBbWidth() / 2, entity.getBbHeight() / 2, entity.getBbWidth() / 2, 0.2);
			// The chance is a percentage: 50 becomes 0.5, so the sound plays on about half of
			// hits. Because Math.random() is below 1, 100 always plays and 0 never does.
			if (BloodBitsConfigConfiguration.SOUND_EFFECT.get() && Math.random() < BloodBitsConfigConfiguration.DAMAGE_SOUND_EFFECT_CHANCE.get() * 0.01)
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:metal_hit")), SoundSource.NEUTRAL, 1, 1);
		}
	}
}
