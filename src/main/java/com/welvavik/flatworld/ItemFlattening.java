package com.welvavik.flatworld;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * @Function: Tool that flattens the area around the clicked block.
 */
public class ItemFlattening extends Item {
	/**
	 * Per-use state lives in fields because the Item is a single shared instance, so it is
	 * overwritten on every click.
	 */
	private boolean itemUseFlag;
	private World world;
	private Block block;
	private BlockPos pos, clickedPos;
	private EntityPlayer player;

	public ItemFlattening(FMLPreInitializationEvent event) {
		func_77625_d(1);
		func_77637_a(CreativeTabs.field_78040_i);
		func_77655_b(FlatWorldCore.NAME);
		func_77656_e(Item.ToolMaterial.DIAMOND.func_77997_a());
		GameRegistry.register(this, new ResourceLocation(FlatWorldCore.ID,FlatWorldCore.NAME));
		GameRegistry.addRecipe(new ItemStack(this), "AAA", "ABA", " B ", 'A', Items.field_151045_i, 'B', Items.field_151055_y);
		if (event.getSide().isClient()) {
			ModelLoader.setCustomModelResourceLocation(this, 0,
					new ModelResourceLocation(FlatWorldCore.ID + ":" + FlatWorldCore.NAME, "inventory"));
		}
	}

	@SuppressWarnings("deprecation")
	public synchronized EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Reload or reset the config on every use if enabled.
		if (FWConfig.useReloadConfig) {
			FWConfig.config.load();
			FWConfig.getConfigValue();
		}
		// When this flag is on, the file settings are replaced by the defaults on every use. The
		// defaults are not saved, and they set this flag back to false.
		if (FWConfig.useDefaultConfig) {
			FWConfig.initConfig();
			FWConfig.getConfigValue();
		}

		// Change the filler of block.
		if (FWConfig.allowChangeFiller && player.func_70093_af()) {
			// The filler is changed only on the server, while the client still returns SUCCESS so
			// the hand swings.
			if (!world.field_72995_K) {
				String blockName = world.func_180495_p(pos).func_177230_c().getRegistryName().toString().replaceAll("minecraft:", "");
				// Clicking the block that is already the filler sets the filler back to air.
				if (FWConfig.fillerBlockName.equals(blockName)) {
					blockName = "air";
				}
				FWConfig.config.setValue(EnumConfig.FILLER_BLOCK_NAME, blockName);
				FWConfig.fillerBlockName = blockName;
				FWConfig.config.save();
				player.func_145747_a(new TextComponentString("Filler block has been changed to " + blockName + "."));
			}
			return EnumActionResult.SUCCESS;
		}
		// Change the filler of block.

		// Set initial element.
		this.world = world;
		this.clickedPos = pos;
		this.player = player;
		this.itemUseFlag = false;
		// Set initial element.

		// Determine range of collision area.
		int radius = FWConfig.radius;
		// The box stretches away from the clicked face into the block. With radius 5 and SOUTH,
		// the box is x −5..5, y 0..5, z −5..0, which is 11*6*6 blocks.
		if (facing == EnumFacing.SOUTH) {
			flattenRange(-radius, radius, 0, radius, -radius, 0);
		} else if (facing == EnumFacing.NORTH) {
			flattenRange(-radius, radius, 0, radius, 0, radius);
		} else if (facing == EnumFacing.WEST) {
			flattenRange(0, radius, 0, radius, -radius, radius);
		} else if (facing == EnumFacing.EAST) {
			flattenRange(-radius, 0, 0, radius, -radius, radius);
		} else if (facing == EnumFacing.UP && FWConfig.allowDestroyDown) {
			flattenRange(-radius, radius, -radius, 0, -radius, radius);
		} else if (facing == EnumFacing.DOWN && FWConfig.allowDestroyUp) {
			flattenRange(-radius, radius, 0, radius, -radius, radius);
		}
		// Determine range of collision area.

		// Decrease durability of item itself.
		if (itemUseFlag) {
			player.func_184586_b(hand).func_77972_a(1, player);
		}
		// Decrease durability of item itself.

		return EnumActionResult.SUCCESS;
	}

	private void flattenRange(int initX, int postX, int initY, int postY, int initZ, int postZ) {
		for (int x = initX; x <= postX; x++) {
			for (int y = initY; y <= postY; y++) {
				for (int z = initZ; z <= postZ; z++) {
					// Offsets are relative to the clicked block, which is included at offset
					// 0,0,0.
					pos = new BlockPos(clickedPos.func_177958_n() + x, clickedPos.func_177956_o() + y, clickedPos.func_177952_p() + z);
					block = world.func_180495_p(pos).func_177230_c();
					checkDestroy();
				}
			}
		}
	}

	// Check if this block can be destroyed under the config.
	private void checkDestroy() {
		// Check if blocks at y = 0 can be destroyed.
		if (!FWConfig.allowDestroyY0 && pos.func_177956_o() == 0) return;
		// Check if blocks at y = 0 can be destroyed.

		// Check if block is included in blacklist.
		if (FWConfig.useBlacklist && checkList(FWConfig.blacklist)) return;
		// Check if block is included in blacklist.

		// Check if block is not included in whitelist.
		if (FWConfig.useWhitelist && !checkList(FWConfig.whitelist)) return;
		// Check if block is not included in whitelist.

		destroy();
	}
	// Check if this block can be destroyed under the config.

	// Destroy a block under config.
	private void destroy() {
		// Check if item can also be dropped.
		for (int num = player.field_71068_ca / 10 + 1, i = 0; i < num ; i++) {
			checkDropItem();
			if (!FWConfig.useChangeDropByLevel) break;
		}
		// Check if item can also be dropped.

		// Fill the filler block into the position of this block.
		world.func_175656_a(pos, Block.func_149684_b(FWConfig.fillerBlockName).func_176194_O().func_177621_b());
		// Fill the filler block into the position of this block.

		this.itemUseFlag = true;
	}
	// Destroy a block under config.

	// Check if this block can also make item drop under the config.
	private void checkDropItem() {
        // Check if it is not allowed to drop item.
		if (!FWConfig.allowItemDrop) return;
		// Check if it is not allowed to drop item.

		// Check if player is not in creative mode.
		if (!FWConfig.allowDropInCreative && player.func_184812_l_()) return;
		// Check if player is not in creative mode.

		// Check if block is included in blacklist.
		if (FWConfig.useDropBlacklist && checkList(FWConfig.dropBlacklist)) return;
		// Check if block is included in blacklist.

		// Check if block is not included in whitelist.
		if (FWConfig.useDropWhitelist && !checkList(FWConfig.dropWhitelist)) return;
		// Check if block is not included in whitelist.

		itemDrop();
	}
	// Check if this block can also make item drop under the config.

	// Make block drop as item.
	private void itemDrop() {
		if (FWConfig.useCollectItem) {
			// If the inventory cannot take the item, it drops at the player's position instead of
			// at the block.
			if (!player.field_71071_by.func_70441_a(new ItemStack(block))) {
				block.func_176226_b(world, player.func_180425_c(), world.func_180495_p(pos), 0);
			}
		} else {
			block.func_176226_b(world, pos, world.func_180495_p(pos), 0);
		}
	}
	// Make block drop as item.

	// Check if the block contains in a list.
	private boolean checkList(String[] blockNames) {
		for (String blockName : blockNames) {
			// Names resolve through the block registry, so unknown names never match.
			if (Block.func_149684_b(blockName) == block) {
				return true;
			}
		}
		return false;
	}
	// Check if the block contains in a list.
}
