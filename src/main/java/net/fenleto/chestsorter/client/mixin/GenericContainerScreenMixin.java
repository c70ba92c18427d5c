/*
 * Adds five buttons beside chest-style container screens when their init method finishes. Each
 * button sends a SortPayload with a fixed mode string, and the server turns that into a sort or a
 * transfer. Positions come from the screen's shadowed left, top and background-width fields. The
 * buttons are attached by reflection: a lookup by name first, then a scan.
 */
package net.fenleto.chestsorter.client.mixin;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.fenleto.chestsorter.ChestSorterMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class GenericContainerScreenMixin {
	@Shadow protected int field_2776; // x
	@Shadow protected int field_2800; // y
	@Shadow protected int field_2792; // backgroundWidth

	@Inject(method = "init", at = @At("TAIL"))
	protected void onInit(CallbackInfo ci) {
		class_465<?> screen = (class_465<?>) (Object) this;

		// The mixin targets the shared screen base class, so this check limits the buttons to
		// class_476 screens.
		if (!(screen instanceof class_476)) return;

		// The column starts 4 pixels past the right edge of the background; for example, x 100
		// with width 176 gives 280.
		int buttonX = this.field_2776 + this.field_2792 + 4;

		int startY = this.field_2800 + 6;

		class_4185 smartButton = class_4185.method_46430(
				class_2561.method_43470("Def."),
				button -> ClientPlayNetworking.send(new ChestSorterMod.SortPayload("smart"))
		).method_46434(buttonX, startY, 35, 16).method_46431();

		class_4185 azButton = class_4185.method_46430(
				class_2561.method_43470("A-Z"),
				button -> ClientPlayNetworking.send(new ChestSorterMod.SortPayload("az"))
		).method_46434(buttonX, startY + 18, 35, 16).method_46431();

		class_4185 zaButton = class_4185.method_46430(
				class_2561.method_43470("Z-A"),
				button -> ClientPlayNetworking.send(new ChestSorterMod.SortPayload("za"))
		).method_46434(buttonX, startY + 36, 35, 16).method_46431();

		// The sort buttons are 16 pixels high at offsets 0, 18 and 36, so they end at startY + 52.
		// An offset of 58 leaves a 6-pixel gap before the transfer pair.
		int actionY = startY + 58;
		class_4185 dumpButton = class_4185.method_46430(
				class_2561.method_43470("Put"),
				button -> ClientPlayNetworking.send(new ChestSorterMod.SortPayload("dump"))
		).method_46434(buttonX, actionY, 35, 16).method_46431();

		class_4185 restockButton = class_4185.method_46430(
				class_2561.method_43470("Take"),
				button -> ClientPlayNetworking.send(new ChestSorterMod.SortPayload("restock"))
		).method_46434(buttonX, actionY + 18, 35, 16).method_46431();

		try {
			// Looks the method up by its readable name on class_437. If no method has that name at
			// runtime, the lookup throws and the scan below runs.
			Method m = class_437.class.getDeclaredMethod("addDrawableChild", class_364.class);
			m.setAccessible(true);
			m.invoke(this, smartButton);
			m.invoke(this, azButton);
			m.invoke(this, zaButton);
			m.invoke(this, dumpButton);
			m.invoke(this, restockButton);
		} catch (Exception e) {
			try {
				// The fallback takes the first declared method, in reflection order, whose name
				// matches or starts with method_ and whose single parameter can hold a button. It
				// adds all five buttons through that method. If no method matches, nothing is
				// added and nothing is printed.
				for (Method meth : class_437.class.getDeclaredMethods()) {
					if ((meth.getName().equals("addDrawableChild") || meth.getName().startsWith("method_")) && meth.getParameterCount() == 1 && meth.getParameterTypes()[0].isAssignableFrom(class_4185.class)) {
						meth.setAccessible(true);
						meth.invoke(this, smartButton);
						meth.invoke(this, azButton);
						meth.invoke(this, zaButton);
						meth.invoke(this, dumpButton);
						meth.invoke(this, restockButton);
						return;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
