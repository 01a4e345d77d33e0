// Stand-in for Minecraft's net.minecraft.block.state.BlockStateContainer: a block's one state.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockStateContainer {
    private final IBlockState baseState;

    public BlockStateContainer(final Block block) {
        this.baseState = () -> block;
    }

    public IBlockState func_177621_b() {
        return baseState;
    }
}
