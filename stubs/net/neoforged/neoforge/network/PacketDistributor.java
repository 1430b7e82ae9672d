// Stand-in for NeoForge, not served here.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/**
	 * Ignores player; runs the client handler directly.
	 */
	public static void sendToPlayer(Player player, CustomPacketPayload payload) {
		PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(payload);
	}
}
