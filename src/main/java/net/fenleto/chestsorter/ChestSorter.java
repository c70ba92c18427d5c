/*
 * Rearranges item stacks in an open container and moves them between that container and the
 * player's inventory, all on the server. handleSortingAndTransfer chooses the work by the mode
 * string. For "dump" and "restock", stacks go through pushStackIntoInventory, which first tops up
 * matching partial stacks and then fills one empty slot. For any other mode, every stack is pulled
 * out, merged by combineStacks, sorted, and written back from slot 0. tryRefillHand is a separate
 * path that fills an emptied hand from a matching stack.
 */
package net.fenleto.chestsorter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_1829;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class ChestSorter {
    /**
     * Dump reads only player slots 9 to 35, so slots 0 to 8 are left alone. Restock reads every
     * container slot. Each slot is set to whatever pushStackIntoInventory could not place, so a
     * stack that moved fully leaves its slot empty. Any other mode string, null included, goes to
     * the sort branch, and unknown modes sort by category.
     */
    public static void handleSortingAndTransfer(class_1263 chest, class_1263 playerInv, String mode) {
        if ("dump".equals(mode)) {
            for (int i = 9; i < 36; i++) {
                class_1799 playerStack = playerInv.method_5438(i);
                if (!playerStack.method_7960()) {
                    class_1799 remaining = pushStackIntoInventory(playerStack, chest);
                    playerInv.method_5447(i, remaining);
                }
            }
            chest.method_5431();
            playerInv.method_5431();
        } else if ("restock".equals(mode)) {
            for (int i = 0; i < chest.method_5439(); i++) {
                class_1799 chestStack = chest.method_5438(i);
                if (!chestStack.method_7960()) {
                    class_1799 remaining = pushStackIntoInventory(chestStack, playerInv);
                    chest.method_5447(i, remaining);
                }
            }
            chest.method_5431();
            playerInv.method_5431();
        } else {
            sortInventoryOnly(chest, mode);
        }
    }

    /**
     * Runs on the server after a use has emptied a hand. If that hand is still empty, the first
     * stack in slots 0 to 35 that matches the used one moves into it.
     */
    public static void tryRefillHand(class_3222 player, class_1799 used, class_1268 hand) {
        // Returns early if the hand was filled again between the use and this queued call.
        if (!player.method_5998(hand).method_7960()) return;
        class_1263 inventory = player.method_31548();
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            // The first occupied slot whose stack passes the same match used for stacking wins.
            // The whole stack moves to the hand, and the slot is then cleared so the stack is not
            // listed in both places.
            if (!stack.method_7960() && class_1799.method_31577(stack, used)) {
                player.method_6122(hand, stack);
                inventory.method_5447(i, class_1799.field_8037);
                return;
            }
        }
    }

    /**
     * Each non-empty stack is copied out and its slot emptied first, so the write-back can fill
     * from slot 0 without meeting old contents. Slots past the last written stack stay empty.
     */
    private static void sortInventoryOnly(class_1263 inventory, String mode) {
        List<class_1799> stacks = new ArrayList<>();

        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                stacks.add(stack.method_7972());
                inventory.method_5447(i, class_1799.field_8037);
            }
        }

        // Merging happens before sorting, so two 40-item stacks of a 64-max item become 64 and 16
        // and sort as two entries.
        combineStacks(stacks);

        if ("az".equals(mode)) {
            // Sorts by display name, ignoring case; the za branch reverses the order by swapping
            // the two arguments.
            stacks.sort((s1, s2) -> s1.method_7964().getString().compareToIgnoreCase(s2.method_7964().getString()));
        } else if ("za".equals(mode)) {
            stacks.sort((s1, s2) -> s2.method_7964().getString().compareToIgnoreCase(s1.method_7964().getString()));
        } else {
            // "smart" mode
            stacks.sort((stack1, stack2) -> {
                int weight1 = getItemCategoryWeight(stack1);
                int weight2 = getItemCategoryWeight(stack2);
                // Lower weight sorts first: weight 0, then 1, then 2, with 3 last.
                if (weight1 != weight2) return Integer.compare(weight1, weight2);
                // Ties are broken by the full identifier string, namespace included.
                return class_7923.field_41178.method_10221(stack1.method_7909()).toString().compareTo(class_7923.field_41178.method_10221(stack2.method_7909()).toString());
            });
        }

        for (int i = 0; i < stacks.size() && i < inventory.method_5439(); i++) {
            inventory.method_5447(i, stacks.get(i));
        }
        inventory.method_5431();
    }

    /**
     * Works on a copy and returns the leftover for the caller to write back. The first pass tops
     * up matching partial stacks in slot order. For example, pushing 30 into slots holding 50 and
     * 60 of a 64-max item adds 14, then 4, leaving 12. The second pass puts the whole leftover
     * into the first allowed empty slot, so it is never split across empty slots.
     */
    private static class_1799 pushStackIntoInventory(class_1799 stack, class_1263 target) {
        class_1799 copy = stack.method_7972();
        for (int i = 0; i < target.method_5439(); i++) {
            class_1799 targetStack = target.method_5438(i);
            if (!targetStack.method_7960() && class_1799.method_31577(copy, targetStack)) {
                int max = targetStack.method_7914();
                int current = targetStack.method_7947();
                if (current < max) {
                    int canAdd = Math.min(max - current, copy.method_7947());
                    targetStack.method_7933(canAdd);
                    copy.method_7934(canAdd);
                    // Stops as soon as the copy is fully absorbed, which skips the empty-slot
                    // pass.
                    if (copy.method_7960()) return class_1799.field_8037;
                }
            }
        }
        
        for (int i = 0; i < target.method_5439(); i++) {
            if (target.method_5438(i).method_7960()) {
                // In the player inventory, only slots 9 to 35 take new stacks, which keeps
                // restocked items out of the hotbar and later slots.
                if (target instanceof class_1661 && (i < 9 || i > 35)) continue; 
                target.method_5447(i, copy);
                return class_1799.field_8037;
            }
        }
        return copy;
    }

    /**
     * Checks run in order and the first match wins. A class_1747 instance gets 0 even if its id
     * contains "sword". The id tests are plain substrings, so any id containing "coal" or "gem"
     * gets 1, whatever kind of item it is.
     */
    private static int getItemCategoryWeight(class_1799 stack) {
        class_1792 item = stack.method_7909();
        String id = class_7923.field_41178.method_10221(item).method_12832();
        if (item instanceof class_1747) return 0;
        if (id.contains("diamond") || id.contains("ingot") || id.contains("scrap") || id.contains("gem") || id.contains("lapis") || id.contains("coal") || id.contains("redstone")) return 1;
        if (item instanceof class_1766 || item instanceof class_1829 || item instanceof class_1820 || id.contains("mace") || id.contains("sword") || id.contains("pickaxe")) return 3;
        return 2;
    }

    /**
     * Works greedily in list order: each stack that is not full pulls from later matching stacks
     * until it fills. For example, 20, 30 and 40 of a 64-max item become 64, 0 and 26, because the
     * first takes 30 and then 14. Emptied entries stay in the list during the loops so the indices
     * do not shift.
     */
    private static void combineStacks(List<class_1799> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 left = stacks.get(i);
            if (left.method_7960() || left.method_7947() == left.method_7914()) continue;
            for (int j = i + 1; j < stacks.size(); j++) {
                class_1799 right = stacks.get(j);
                if (!right.method_7960() && class_1799.method_31577(left, right)) {
                    int toAdd = Math.min(left.method_7914() - left.method_7947(), right.method_7947());
                    left.method_7933(toAdd);
                    right.method_7934(toAdd);
                    if (left.method_7947() == left.method_7914()) break;
                }
            }
        }
        // Drops the entries that were drained to empty, leaving 64 and 26 in the example.
        stacks.removeIf(class_1799::method_7960);
    }
}
