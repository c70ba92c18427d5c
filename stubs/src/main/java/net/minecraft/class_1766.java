// Stand-in for Minecraft's MiningToolItem: stacks to 1.
package net.minecraft;

public class class_1766 extends class_1792 {
	{ maxCount = 1; }
}
