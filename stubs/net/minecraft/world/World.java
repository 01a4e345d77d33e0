// Stand-in for Minecraft's net.minecraft.world.World: block states by position and the items dropped.
package net.minecraft.world;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final List<Map.Entry<BlockPos, ItemStack>> drops = new ArrayList<Map.Entry<BlockPos, ItemStack>>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Block.AIR.func_176194_O().func_177621_b();
    }

    /**
     * Accepts any position and always returns true; Minecraft's returns false outside the build
     * height.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        return true;
    }

    public void dropItem(BlockPos pos, ItemStack stack) {
        drops.add(new AbstractMap.SimpleEntry<BlockPos, ItemStack>(pos, stack));
    }

    public List<Map.Entry<BlockPos, ItemStack>> getDrops() {
        return drops;
    }
}
