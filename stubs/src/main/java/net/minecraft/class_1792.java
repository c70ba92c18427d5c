// Stand-in for Minecraft's Item: only its max stack size.
package net.minecraft;

public class class_1792 {
	protected int maxCount = 64;
}
