// Stand-in for Minecraft's Screen: keeps the widgets added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final List<class_364> children = new ArrayList<>();

	protected <T extends class_364> T addDrawableChild(T child) {
		children.add(child);
		return child;
	}
}
