// Stand-in for Minecraft's HandledScreen: the panel's left and top edges, its width, and init.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	protected int field_2776, field_2800, field_2792 = 176;

	protected void init() {}
}
