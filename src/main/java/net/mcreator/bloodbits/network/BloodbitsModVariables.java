package net.mcreator.bloodbits.network;

import net.mcreator.bloodbits.BloodbitsMod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Per-player values of the screen overlays, attached to each player entity.
 */
public class BloodbitsModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, BloodbitsMod.MODID);
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class PlayerVariables {
		public double BloodLevel1 = 0;
		public double BloodLevel2 = 0;
		public double BloodLevel3 = 0;
		public double BloodLevel4 = 0;
		public double DamageLevel = 0;
		boolean _syncDirty = false;

		/**
		 * Marks the values as changed, so they are synced to the player's client.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
