// Stand-in for Fabric API's payload type registry: the codec of each client-to-server payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
	public static final Map<class_8710.class_9154<?>, class_9139> codecs = new HashMap<>();

	public static PayloadTypeRegistry playC2S() { return new PayloadTypeRegistry(); }

	/**
	 * Replaces a duplicate id; Fabric throws.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) { codecs.put(id, codec); }
}
