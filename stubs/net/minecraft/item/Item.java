// Stand-in for Minecraft's net.minecraft.item.Item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {
    private int maxStackSize = 64, maxDamage;

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    // The tab and the name key serve only the host's screens.
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /**
     * Ignores the name, which Minecraft's stores.
     */
    public Item func_77655_b(String unlocalizedName) {
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public enum ToolMaterial {
        DIAMOND(1561);

        private final int maxUses;

        ToolMaterial(int maxUses) {
            this.maxUses = maxUses;
        }

        public int func_77997_a() {
            return maxUses;
        }
    }
}
