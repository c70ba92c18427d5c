/*
 * Watches decrements on stacks used by a server player. When a decrement equals the whole count,
 * it queues a hand refill on the server.
 */
package net.fenleto.chestsorter.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.fenleto.chestsorter.ChestSorter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1799.class)
public class ItemStackMixin {
	@Inject(method = "decrementUnlessCreative", at = @At("HEAD"))
	private void onDecrement(int amount, class_1309 entity, CallbackInfo ci) {
		if (entity instanceof class_3222) {
			class_3222 player = (class_3222) entity;
			class_1799 stack = (class_1799) (Object) this;

			if (stack.method_7947() == amount) {
				// The hand is chosen by object identity: any stack that is not the main-hand
				// object is treated as the off hand.
				class_1268 hand = player.method_6047() == stack ? class_1268.field_5808 : class_1268.field_5810;
				// The copy is taken at HEAD, before the decrement, so the refill matches against
				// the stack as it was rather than the emptied one.
				class_1799 copy = stack.method_7972();
				// Queued so the decrement finishes first and the hand is already empty when
				// tryRefillHand checks it.
				player.field_13995.execute(() -> {
					ChestSorter.tryRefillHand(player, copy, hand);
				});
			}
		}
	}
}
