// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	final class_1792 item;
	int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() { return item == null || count <= 0; }
	public class_1799 method_7972() { return new class_1799(item, count); }
	public class_1792 method_7909() { return item; }
	public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item; }
	public int method_7914() { return item.maxCount; }
	public int method_7947() { return count; }
	public void method_7933(int amount) { count += amount; }
	public void method_7934(int amount) { count -= amount; }
	/**
	 * Ignores the entity; Minecraft skips the decrement for creative-mode players.
	 */
	public void decrementUnlessCreative(int amount, class_1309 entity) { method_7934(amount); }

	/**
	 * Title-cases the id's path; Minecraft gives a translatable name instead.
	 */
	public class_2561 method_7964() {
		String name = "";
		for (String word : class_7923.field_41178.method_10221(item).method_12832().split("_"))
			name += (name.isEmpty() ? "" : " ") + Character.toUpperCase(word.charAt(0)) + word.substring(1);
		return class_2561.method_43470(name);
	}
}
