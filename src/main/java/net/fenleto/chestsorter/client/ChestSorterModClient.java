/*
 * Client entry point whose initializer is empty, so no client-side setup happens here.
 */
package net.fenleto.chestsorter.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ChestSorterModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {}
}
