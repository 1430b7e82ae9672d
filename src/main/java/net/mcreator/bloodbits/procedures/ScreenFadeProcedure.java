/*
 * On each server post-tick, lowers all five of the player's overlay levels by the configured step,
 * keeps them at or above 0, and marks them for syncing so the client's copy fades as well. Clients
 * skip it, because their values are only copies.
 */
package net.mcreator.bloodbits.procedures;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ScreenFadeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null || entity.level().isClientSide())
			return;
		BloodbitsModVariables.PlayerVariables _vars = entity.getData(BloodbitsModVariables.PLAYER_VARIABLES);
		// The rate is a percentage of opacity per tick, on the scale that the chances use: 4.0
		// takes 0.04 off every layer each tick, down to 0.
		double step = BloodBitsConfigConfiguration.BLOODY_SCREEN_OPACITY_RATE.get() * 0.01;
		// The levels never go below 0, so the sum is above 0 exactly when some layer is still
		// showing. This keeps an all-clear player from being resent every tick. For example, with
		// a step of 0.04 a layer at 0.03 drops to 0.
		if (_vars.BloodLevel1 + _vars.BloodLevel2 + _vars.BloodLevel3 + _vars.BloodLevel4 + _vars.DamageLevel > 0) {
			_vars.BloodLevel1 = Math.max(_vars.BloodLevel1 - step, 0);
			_vars.BloodLevel2 = Math.max(_vars.BloodLevel2 - step, 0);
			_vars.BloodLevel3 = Math.max(_vars.BloodLevel3 - step, 0);
			_vars.BloodLevel4 = Math.max(_vars.BloodLevel4 - step, 0);
			_vars.DamageLevel = Math.max(_vars.DamageLevel - step, 0);
			// The mark is set on every tick that anything is still fading, so the client follows
			// the fade tick by tick.
			_vars.markSyncDirty();
		}
	}
}
