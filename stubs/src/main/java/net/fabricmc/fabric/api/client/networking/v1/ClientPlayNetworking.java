// Stand-in for Fabric API's client networking: sends a payload through its codec to the connected player's server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ClientPlayNetworking {
	public static class_3222 player;

	public static void send(class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.codecs.get(payload.method_56479());
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		buf.bytes.flip();
		// Calls the receiver directly; Fabric sends a network packet.
		ServerPlayNetworking.receivers.get(payload.method_56479()).receive((class_8710) codec.decode(buf), new ServerPlayNetworking.Context(player.field_13995, player));
	}
}
