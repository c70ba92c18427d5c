// Stand-in for Minecraft's ServerPlayerEntity: its server, open handler and 41-slot inventory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
	public final MinecraftServer field_13995;
	public class_1703 field_7512;
	final class_1661 inventory = new class_1661(41);

	public class_3222(MinecraftServer server) { field_13995 = server; }

	public class_1661 method_31548() { return inventory; }
	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
	public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(slot(hand)); }
	public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(slot(hand), stack); }

	// The selected hotbar slot is always 0 here; the off hand is slot 40.
	static int slot(class_1268 hand) { return hand == class_1268.field_5808 ? 0 : 40; }
}
