// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	final Map<class_2960, T> values = new HashMap<>();

	public class_2960 method_10221(T value) {
		for (Map.Entry<class_2960, T> entry : values.entrySet()) if (entry.getValue() == value) return entry.getKey();
		return null;
	}

	public T get(String path) { return values.get(class_2960.method_60655("minecraft", path)); }
	/**
	 * Overwrites a duplicate id; Minecraft's registries reject duplicates.
	 */
	public void register(String path, T value) { values.put(class_2960.method_60655("minecraft", path), value); }
}
