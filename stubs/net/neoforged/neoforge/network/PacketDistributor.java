// Stand-in for NeoForge, not served here.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/** Encodes the payload with its codec, decodes it on the client side and runs its handler there. */
	public static void sendToPlayer(Player player, CustomPacketPayload payload) {
		send((PayloadRegistrar.Registration<?>) PayloadRegistrar.TO_CLIENT.get(payload.type()), payload);
	}

	@SuppressWarnings("unchecked")
	private static <T> void send(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		registration.codec().encode(buffer, (T) payload);
		T received = registration.codec().decode(buffer);
		registration.handler().accept(received, () -> Minecraft.getInstance().player);
	}
}
