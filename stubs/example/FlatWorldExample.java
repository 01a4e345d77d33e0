// Example: plays the host's part. It loads the mod, builds a small world and right-clicks a block
// with the mod's item. Arguments: the face clicked (SOUTH, NORTH, WEST, EAST, UP, DOWN), then
// "sneak" to sneak while clicking.
package example;

import com.welvavik.flatworld.FlatWorldCore;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class FlatWorldExample {
    public static void main(String[] args) {
        // Load the mod as on a player's install.
        new FlatWorldCore().preInit(new FMLPreInitializationEvent(Side.CLIENT));
        Item item = GameRegistry.findItem(FlatWorldCore.ID + ":" + FlatWorldCore.NAME);

        // Ground: bedrock, stone with ores, dirt and grass, with a mound on it around the block clicked.
        World world = new World(false);
        Block bedrock = new Block("bedrock"), stone = new Block("stone"), dirt = new Block("dirt"),
                grass = new Block("grass"), coal = new Block("coal_ore"), iron = new Block("iron_ore");
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                boolean mound = Math.abs(x) <= 3 && Math.abs(z) <= 3;
                Block[] column = { bedrock, stone, (x + z) % 5 == 0 ? coal : stone, x == z ? iron : stone,
                        dirt, grass, mound ? dirt : Block.AIR, mound ? grass : Block.AIR };
                for (int y = 0; y < column.length; y++) {
                    world.func_175656_a(new BlockPos(x, y, z), column[y].func_176194_O().func_177621_b());
                }
            }
        }
        Map<String, Integer> before = count(world);

        // A survival player south of the mound right-clicks its bottom block.
        ItemStack held = new ItemStack(item);
        EntityPlayer player = new EntityPlayer(new BlockPos(0, 6, 5), false, held);
        player.setSneaking(args.length > 1 && "sneak".equals(args[1]));
        EnumFacing facing = EnumFacing.valueOf(args.length > 0 ? args[0] : "SOUTH");
        EnumActionResult result = item.func_180614_a(player, world, new BlockPos(0, 6, 3), EnumHand.MAIN_HAND,
                facing, 0.5f, 0.5f, 1f);

        System.out.println("Result: " + result);
        System.out.println("Blocks before: " + before);
        System.out.println("Blocks after:  " + count(world));
        System.out.println("Dropped: " + world.getDrops());
        System.out.println("Inventory: " + player.field_71071_by.getStacks());
        System.out.println("Messages: " + player.getMessages());
        System.out.println("Item damage: " + held.getDamage() + " of " + item.getMaxDamage());
    }

    private static Map<String, Integer> count(World world) {
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (int x = -8; x <= 8; x++) {
            for (int y = 0; y <= 12; y++) {
                for (int z = -8; z <= 8; z++) {
                    String name = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getRegistryName().toString();
                    counts.put(name, counts.containsKey(name) ? counts.get(name) + 1 : 1);
                }
            }
        }
        return counts;
    }
}
