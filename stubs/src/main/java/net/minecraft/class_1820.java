// Stand-in for Minecraft's ShearsItem: stacks to 1.
package net.minecraft;

public class class_1820 extends class_1792 {
	{ maxCount = 1; }
}
