// Stand-in for the game's player inventory: keeps and prints the stacks added.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> stacks = new ArrayList<>();
    private final EntityPlayer player;

    InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public boolean func_70441_a(ItemStack stack) {
        stacks.add(stack);
        System.out.println(player.func_70005_c_() + " got " + stack);
        // Never full, unlike the game's.
        return true;
    }
}
