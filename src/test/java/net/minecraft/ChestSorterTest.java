/*
 * Checks the chest sorter through the stubbed game: each case fills a chest and a player inventory
 * from "slot=id*count" lists, presses buttons or performs actions, and compares the printed
 * inventories. Cases that work outside Example.run call runTasks themselves before checking.
 */
package net.minecraft;

import static net.minecraft.Example.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fenleto.chestsorter.ChestSorter;
import net.fenleto.chestsorter.ChestSorterMod.SortPayload;
import org.junit.jupiter.api.Test;

class ChestSorterTest {
	static final String CHEST = "0=iron_pickaxe*1,1=apple*3,2=stone*10,3=diamond*2";

	/**
	 * The result starts with a comma so it can be appended to a list.
	 */
	static String full(int from, int to, String item) {
		String items = "";
		for (int i = from; i <= to; i++) items += "," + i + "=" + item;
		return items;
	}

	@Test void sortButtons() throws Exception {
		assertEquals("chest: 0=stone*10 1=diamond*2 2=apple*3 3=iron_pickaxe*1\nplayer: \n", run(CHEST, "", "Def."));
		assertEquals("chest: 0=apple*3 1=diamond*2 2=iron_pickaxe*1 3=stone*10\nplayer: \n", run(CHEST, "", "A-Z"));
		assertEquals("chest: 0=stone*10 1=iron_pickaxe*1 2=diamond*2 3=apple*3\nplayer: \n", run(CHEST, "", "Z-A"));
		// Stone 50 and 30 merge into 64 and 16, moved to the front.
		assertEquals("chest: 0=stone*64 1=stone*16\nplayer: \n", run("3=stone*50,9=stone*30", "", "Def."));
	}

	@Test void put() throws Exception {
		// Only player slots 9 to 35 move; slots 0 and 40 keep their stacks.
		assertEquals("chest: 0=stone*64 1=stone*16 2=apple*2\nplayer: 0=stone*5 40=dirt*3\n", run("0=stone*50", "0=stone*5,9=stone*30,35=apple*2,40=dirt*3", "Put"));
		String chest = full(0, 26, "dirt*64").substring(1);
		assertEquals(run(chest, "9=dirt*1"), run(chest, "9=dirt*1", "Put"));
		class_1263 doubleChest = new class_1277(54);
		ChestSorter.handleSortingAndTransfer(doubleChest, Example.fill(new class_1661(41), "9=dirt*1"), "dump");
		assertEquals("0=dirt*1", Example.print(doubleChest));
	}

	@Test void take() throws Exception {
		// Take tops up the player's 60 stone with 4, then fills slots 9 and 10.
		assertEquals("chest: \nplayer: 0=stone*64 9=stone*6 10=apple*1\n", run("0=stone*10,1=apple*1", "0=stone*60", "Take"));
		String player = "0=stone*60" + full(9, 35, "dirt*64");
		// With slots 9 to 35 full, only those 4 stone leave the chest.
		assertEquals("chest: 0=stone*6 1=apple*1\nplayer: 0=stone*64" + full(9, 35, "dirt*64").replace(',', ' ') + "\n", run("0=stone*10,1=apple*1", player, "Take"));
	}

	@Test void packets() {
		class_3222 player = Example.open("0=apple*1,1=stone*1", "9=dirt*1");
		ClientPlayNetworking.send(new SortPayload("other"));
		player.field_13995.runTasks();
		assertEquals("0=stone*1 1=apple*1", Example.print(((class_1707) player.field_7512).method_7629()));
		// Dump with a handler that is not a chest leaves the player's dirt in slot 9.
		player.field_7512 = new class_1703();
		ClientPlayNetworking.send(new SortPayload("dump"));
		player.field_13995.runTasks();
		assertEquals("9=dirt*1", Example.print(player.method_31548()));
	}

	@Test void buttonsOnlyOnGenericContainers() {
		class_465<class_1703> screen = new class_465<>();
		screen.init();
		assertEquals(0, screen.children.size());
	}

	@Test void refill() throws Exception {
		// The last stone in slot 0 is refilled from slot 14; a different item is not.
		assertEquals("chest: \nplayer: 0=stone*20\n", run("", "0=stone*1,14=stone*20", "use"));
		assertEquals("chest: \nplayer: 14=dirt*20\n", run("", "0=stone*1,14=dirt*20", "use"));
		class_3222 player = Example.open("", "20=apple*5,40=apple*1");
		// Emptying the 1 apple in slot 40 refills it with the 5 apples from slot 20.
		player.method_5998(class_1268.field_5810).decrementUnlessCreative(1, player);
		player.field_13995.runTasks();
		assertEquals("40=apple*5", Example.print(player.method_31548()));
	}

	@Test void datagen() throws Exception {
		assertEquals("packs: 1\nchest: \nplayer: \n", run("", "", "datagen"));
	}
}
