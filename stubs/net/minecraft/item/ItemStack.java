// Stand-in for Minecraft's net.minecraft.item.ItemStack: an item or a block, a count and damage.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

public class ItemStack {
    private final Item item;
    private final Block block;
    private int count, damage;

    public ItemStack(Item item) {
        this.item = item;
        this.block = null;
        this.count = 1;
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this.item = null;
        this.block = block;
        this.count = block == Block.AIR ? 0 : count;
    }

    public void func_77972_a(int amount, EntityPlayer player) {
        // Adds damage without limit and ignores the player; Minecraft's skips creative players and
        // breaks the stack past its maximum damage.
        damage += amount;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public Block getBlock() {
        return block;
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public int getDamage() {
        return damage;
    }

    @Override
    public String toString() {
        return count + " " + (block != null ? block.getRegistryName() : "item");
    }
}
