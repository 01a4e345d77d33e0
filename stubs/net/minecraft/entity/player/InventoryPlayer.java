// Stand-in for Minecraft's net.minecraft.entity.player.InventoryPlayer: 36 slots of stacks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    private final List<ItemStack> slots = new ArrayList<ItemStack>();

    public boolean func_70441_a(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        // Adds only whole stacks to a single slot; Minecraft's splits stacks across slots.
        for (ItemStack slot : slots) {
            if (slot.getBlock() == stack.getBlock() && slot.getItem() == stack.getItem()
                    && slot.getCount() + stack.getCount() <= 64) {
                slot.grow(stack.getCount());
                return true;
            }
        }
        return slots.size() < 36 && slots.add(stack);
    }

    public List<ItemStack> getStacks() {
        return slots;
    }
}
