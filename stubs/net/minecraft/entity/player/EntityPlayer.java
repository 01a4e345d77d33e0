// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayer {
    public int field_71068_ca;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final BlockPos position;
    private final boolean creative;
    private final ItemStack heldItem;
    private final List<String> messages = new ArrayList<String>();
    private boolean sneaking;

    public EntityPlayer(BlockPos position, boolean creative, ItemStack heldItem) {
        this.position = position;
        this.creative = creative;
        this.heldItem = heldItem;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    /**
     * Gives the same stack for any hand; Minecraft returns the given hand's stack.
     */
    public ItemStack func_184586_b(EnumHand hand) {
        return heldItem;
    }

    public BlockPos func_180425_c() {
        return position;
    }

    public void func_145747_a(TextComponentString message) {
        messages.add(message.getText());
    }

    public List<String> getMessages() {
        return messages;
    }
}
