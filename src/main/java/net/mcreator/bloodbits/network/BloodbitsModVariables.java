/*
 * Keeps each player's screen-overlay values in a data attachment and copies them to that player's
 * client. Server-side procedures change the fields and call markSyncDirty; the post-tick handler
 * then sends all five values in one payload and clears the mark. The client's handler replaces its
 * player's attachment with the decoded copy. The payload must be registered on the mod bus before
 * any send, and the codec must write and read the values in the same order.
 */
package net.mcreator.bloodbits.network;

import net.mcreator.bloodbits.BloodbitsMod;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Per-player values of the screen overlays, attached to each player entity and synced to that
 * player's client.
 */
@EventBusSubscriber
public class BloodbitsModVariables {
	/**
	 * Attached to the mod bus in BloodbitsMod's constructor, so the attachment type exists once
	 * the RegisterEvents have been posted.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, BloodbitsMod.MODID);
	/**
	 * A player without values gets a new all-zero instance the first time getData is called for
	 * it.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(RegisterPayloadHandlersEvent event) {
		// Registered under version "1" and only for the server-to-client direction.
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		// Once a server tick, marked variables are sent to the player's client.
		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			PlayerVariables vars = event.getEntity().getData(PLAYER_VARIABLES);
			// Only the server copy is sent; a client's copy is never sent back, even if marked.
			if (vars._syncDirty && !event.getEntity().level().isClientSide()) {
				PacketDistributor.sendToPlayer(event.getEntity(), new PlayerVariablesSyncMessage(vars));
				// Clearing the mark after sending means several changes within one tick go out in
				// one message, and unchanged values send nothing on later ticks.
				vars._syncDirty = false;
			}
		}
	}

	public static class PlayerVariables {
		/**
		 * Opacity values for the four blood layers and the low-health layer; ScreenFadeProcedure
		 * lowers each one toward 0.
		 */
		public double BloodLevel1 = 0;
		public double BloodLevel2 = 0;
		public double BloodLevel3 = 0;
		public double BloodLevel4 = 0;
		public double DamageLevel = 0;
		/**
		 * Package-private so that only this class reads and clears it; procedures set it through
		 * markSyncDirty.
		 */
		boolean _syncDirty = false;

		/**
		 * Marks the values as changed, so they are synced to the player's client.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath(BloodbitsMod.MODID, "player_variables_sync"));
		/**
		 * Five doubles, 40 bytes, in a fixed order that the reader below must match. The dirty
		 * flag is not sent.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
			buffer.writeDouble(message.data.BloodLevel1);
			buffer.writeDouble(message.data.BloodLevel2);
			buffer.writeDouble(message.data.BloodLevel3);
			buffer.writeDouble(message.data.BloodLevel4);
			buffer.writeDouble(message.data.DamageLevel);
		}, buffer -> {
			// Decoding builds a fresh instance, so the client's values start with the dirty flag
			// false.
			PlayerVariables data = new PlayerVariables();
			data.BloodLevel1 = buffer.readDouble();
			data.BloodLevel2 = buffer.readDouble();
			data.BloodLevel3 = buffer.readDouble();
			data.BloodLevel4 = buffer.readDouble();
			data.DamageLevel = buffer.readDouble();
			return new PlayerVariablesSyncMessage(data);
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(PlayerVariablesSyncMessage message, IPayloadContext context) {
			// Replaces the receiving player's attachment outright with the decoded instance.
			context.player().setData(PLAYER_VARIABLES, message.data);
		}
	}
}
