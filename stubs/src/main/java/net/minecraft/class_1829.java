// Stand-in for Minecraft's SwordItem: stacks to 1.
package net.minecraft;

public class class_1829 extends class_1792 {
	{ maxCount = 1; }
}
