// Stand-in for Minecraft's PlayerInventory: a player's slots.
package net.minecraft;

public class class_1661 extends class_1277 {
	public class_1661(int size) { super(size); }
}
