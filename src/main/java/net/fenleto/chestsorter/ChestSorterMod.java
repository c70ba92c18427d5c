/*
 * Registers the client-to-server sort packet, which carries a single mode string, together with
 * its server handler. The handler queues work on the server, and only when the player's open
 * screen handler is a class_1707 does it pass that container, the player inventory and the mode to
 * ChestSorter. A request that arrives while any other handler is open is dropped with no reply.
 */
package net.fenleto.chestsorter;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class ChestSorterMod implements ModInitializer {
	public static final String MOD_ID = "chestsorter";
	public record SortPayload(String mode) implements class_8710 {
		public static final class_8710.class_9154<SortPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "sort_packet"));
		/**
		 * The codec reads and writes only the mode field. ID names the packet and is registered
		 * for the client-to-server direction below.
		 */
		public static final class_9139<class_9129, SortPayload> CODEC = class_9139.method_56434(class_9135.field_48554, SortPayload::mode, SortPayload::new);
		@Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
	}

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playC2S().register(SortPayload.ID, SortPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SortPayload.ID, (payload, context) -> {
			// The inventory work is queued through the server's execute call instead of running
			// inside the receiver callback.
			context.server().execute(() -> {
				class_3222 player = context.player();
				class_1703 screenHandler = player.field_7512;
				if (screenHandler instanceof class_1707) {
					class_1707 containerHandler = (class_1707) screenHandler;
					class_1263 chestInventory = containerHandler.method_7629();
					class_1263 playerInventory = player.method_31548();
					// The mode is forwarded as received, so any value other than dump or restock
					// sorts the container.
					ChestSorter.handleSortingAndTransfer(chestInventory, playerInventory, payload.mode());
				}
			});
		});
	}
}
