// Stand-in for Minecraft's ButtonWidget, which is its own builder here: a label and a press action.
package net.minecraft;

public class class_4185 implements class_364 {
	public final class_2561 label;
	final class_4241 action;

	class_4185(class_2561 label, class_4241 action) {
		this.label = label;
		this.action = action;
	}

	public static class_4185 method_46430(class_2561 label, class_4241 action) { return new class_4185(label, action); }
	/**
	 * Position and size are ignored here.
	 */
	public class_4185 method_46434(int x, int y, int width, int height) { return this; }
	public class_4185 method_46431() { return this; }
	public void press() { action.onPress(this); }

	public interface class_4241 {
		void onPress(class_4185 button);
	}
}
