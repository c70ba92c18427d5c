// The game's part, standing in for Minecraft: registers items, opens a chest screen for a player,
// presses its buttons and prints both inventories. Items are "slot=id*count" joined by commas.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Loader;
import net.minecraft.server.MinecraftServer;

public class Example {
	static {
		for (String id : "stone,dirt".split(",")) class_7923.field_41178.register(id, new class_1747());
		for (String id : "diamond,iron_ingot,apple".split(",")) class_7923.field_41178.register(id, new class_1792());
		class_7923.field_41178.register("diamond_sword", new class_1829());
		class_7923.field_41178.register("iron_pickaxe", new class_1766());
		class_7923.field_41178.register("shears", new class_1820());
		try {
			for (ModInitializer mod : Loader.entrypoints("main", ModInitializer.class)) mod.onInitialize();
			for (ClientModInitializer mod : Loader.entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		System.out.print(run(args));
	}

	// Arguments: chest items, player items, then actions. Returns what main prints.
	public static String run(String... args) throws Exception {
		String out = "";
		class_3222 player = open(args[0], args[1]);
		class_476 screen = new class_476();
		screen.init();
		for (int i = 2; i < args.length; i++) {
			if (args[i].equals("use")) player.method_6047().decrementUnlessCreative(1, player);
			else if (args[i].equals("datagen")) {
				FabricDataGenerator generator = new FabricDataGenerator();
				for (DataGeneratorEntrypoint mod : Loader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) mod.onInitializeDataGenerator(generator);
				out += "packs: " + generator.packs + "\n";
			} else for (class_364 child : screen.children) if (((class_4185) child).label.getString().equals(args[i])) ((class_4185) child).press();
			player.field_13995.runTasks();
		}
		return out + "chest: " + print(((class_1707) player.field_7512).method_7629()) + "\nplayer: " + print(player.method_31548()) + "\n";
	}

	// A player on a new server, connected, with a 27-slot chest open.
	public static class_3222 open(String chest, String items) {
		class_3222 player = new class_3222(new MinecraftServer());
		player.field_7512 = new class_1707(fill(new class_1277(27), chest));
		fill(player.method_31548(), items);
		ClientPlayNetworking.player = player;
		return player;
	}

	static class_1263 fill(class_1263 inventory, String items) {
		for (String item : items.split(",")) {
			if (item.isEmpty()) continue;
			String[] parts = item.split("[=*]");
			inventory.method_5447(Integer.parseInt(parts[0]), new class_1799(class_7923.field_41178.get(parts[1]), Integer.parseInt(parts[2])));
		}
		return inventory;
	}

	static String print(class_1263 inventory) {
		String text = "";
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) text += " " + i + "=" + class_7923.field_41178.method_10221(stack.method_7909()).method_12832() + "*" + stack.method_7947();
		}
		return text.trim();
	}
}
