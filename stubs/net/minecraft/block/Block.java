// Stand-in for Minecraft's net.minecraft.block.Block: blocks by name, each with one state.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    private static final Map<String, Block> REGISTRY = new HashMap<String, Block>();
    /** The host's air, which a world holds wherever nothing else was set. */
    public static final Block AIR = new Block("air");

    private final ResourceLocation registryName;
    private final BlockStateContainer stateContainer = new BlockStateContainer(this);

    public Block(String name) {
        this.registryName = new ResourceLocation("minecraft", name);
        REGISTRY.put(registryName.toString(), this);
    }

    public static Block func_149684_b(String name) {
        return REGISTRY.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public BlockStateContainer func_176194_O() {
        return stateContainer;
    }

    /**
     * Drops the block itself once and ignores fortune; Minecraft's uses the block's drop item,
     * quantity and fortune.
     */
    public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        ItemStack stack = new ItemStack(this);
        if (!stack.isEmpty()) {
            world.dropItem(pos, stack);
        }
    }
}
