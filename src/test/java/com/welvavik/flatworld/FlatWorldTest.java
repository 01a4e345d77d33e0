/*
 * Drives the mod through the host calls the stubs provide and checks each of its jobs and rules. A
 * typical test writes config lines, runs the mod's preInit, looks up its item and clicks it on a
 * small world of stone that holds one bedrock, one water and one dirt block. Results are judged by
 * diffing that world against a freshly built copy, by the world's list of drops and by reading the
 * config file back. The config file on disk and the stubs' static registries outlive each test, so
 * every test but the first begins with start, which rewrites the file and reloads the mod.
 */
package com.welvavik.flatworld;

import static net.minecraft.util.EnumFacing.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

/**
 * @Function: To check each job of the mod through the host's calls.
 */
public class FlatWorldTest {
    /**
     * Each Block constructor also records the block under minecraft:<name> in the stub's name
     * registry, so a config value such as stone comes back as this very instance, which the
     * assertSame checks rely on.
     */
    private static final Block STONE = new Block("stone"), BEDROCK = new Block("bedrock"),
            WATER = new Block("water"), DIRT = new Block("dirt");
    /**
     * All three special blocks lie inside the box a default south click clears (x -5..5, y 1..5, z
     * -5..0): bedrock and water are expected to survive it, and dirt is cleared like stone.
     * PLAYER_POS at z 8 lies outside the world built by world(), so it never matches a block
     * position there.
     */
    private static final BlockPos BEDROCK_POS = new BlockPos(1, 1, -1), WATER_POS = new BlockPos(-1, 2, -2),
            DIRT_POS = new BlockPos(2, 1, -2), PLAYER_POS = new BlockPos(0, 1, 8);
    /**
     * A relative path, so it resolves against the working directory and the file persists between
     * tests.
     */
    private static final File CONFIG = new File("config/com.welvavik.flatworld.cfg");

    /**
     * Set afresh by each start; some tests then replace world or player on their own.
     */
    private Item item;
    private World world;
    private ItemStack held;
    private EntityPlayer player;

    // Helpers
    private void start(String... lines) throws IOException {
        // Writes the given lines as the whole config, then reloads the mod. No lines gives an
        // empty file, which preInit is expected to fill with defaults. The parent folder is made
        // first so the write does not fail on the first run.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), Arrays.asList(lines));
        // CLIENT side: the first test shows that the item gets a model only after a client
        // preInit.
        new FlatWorldCore().preInit(new FMLPreInitializationEvent(Side.CLIENT));
        item = GameRegistry.findItem(FlatWorldCore.ID + ":" + FlatWorldCore.NAME);
        world = world();
        held = new ItemStack(item);
        // A survival player (false) holding held, so the damage from each use shows on held.
        player = new EntityPlayer(PLAYER_POS, false, held);
    }

    /**
     * Appends without CREATE, so the file must already exist and calls come after start. The
     * appended key repeats one that preInit already wrote; the tests expect the later line to win
     * when the mod rereads the file, e.g. RADIUS=1 shrinking the next clear.
     */
    private void edit(String... lines) throws IOException {
        Files.write(CONFIG.toPath(), Arrays.asList(lines), StandardOpenOption.APPEND);
    }

    /**
     * Rebuilt for every comparison, so it doubles as the untouched reference: blocks fill x and z
     * -6..6 and y 0..6, and every other position reads as AIR through the stub World.
     */
    private static World world() {
        World world = new World(false);
        for (BlockPos pos : box(-6, 6, 0, 6, -6, 6)) {
            Block block = pos.equals(BEDROCK_POS) ? BEDROCK : pos.equals(WATER_POS) ? WATER
                    : pos.equals(DIRT_POS) ? DIRT : STONE;
            world.func_175656_a(pos, block.func_176194_O().func_177621_b());
        }
        return world;
    }

    /**
     * Inclusive on every axis and empty when an init exceeds its post; e.g. box(-1, 1, 1, 1, -1,
     * 0) holds 3 x 1 x 2 = 6 positions.
     */
    private static Set<BlockPos> box(int initX, int postX, int initY, int postY, int initZ, int postZ) {
        Set<BlockPos> box = new HashSet<BlockPos>();
        for (int x = initX; x <= postX; x++) {
            for (int y = initY; y <= postY; y++) {
                for (int z = initZ; z <= postZ; z++) {
                    box.add(new BlockPos(x, y, z));
                }
            }
        }
        return box;
    }

    private static Set<BlockPos> flattened(int initX, int postX, int initY, int postY, int initZ, int postZ) {
        Set<BlockPos> box = box(initX, postX, initY, postY, initZ, postZ);
        // Removes the two positions expected to survive a clear; a position outside the box simply
        // isn't there. For the box above, BEDROCK_POS (1, 1, -1) is inside and WATER_POS (-1, 2,
        // -2) is not, which leaves 5.
        box.removeAll(Arrays.asList(BEDROCK_POS, WATER_POS));
        return box;
    }

    private static Block block(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    /**
     * Diffs the current world against a fresh reference over a cube 17 wide that reaches past the
     * built world on every side, so changes outside it would show too. Blocks compare by identity,
     * which works because each name has one static instance here. Drops and damage are not part of
     * the diff.
     */
    private Set<BlockPos> changed() {
        World before = world();
        Set<BlockPos> changed = new HashSet<BlockPos>();
        for (BlockPos pos : box(-8, 8, -8, 8, -8, 8)) {
            if (block(before, pos) != block(world, pos)) {
                changed.add(pos);
            }
        }
        return changed;
    }

    private EnumActionResult click(EnumFacing facing, int x, int y, int z) {
        // Hits the centre of the face with the main hand, using the current player and world
        // fields.
        return item.func_180614_a(player, world, new BlockPos(x, y, z), EnumHand.MAIN_HAND, facing, 0.5f, 0.5f, 0.5f);
    }

    private EnumActionResult flatten() {
        // The south face of a block in the bottom layer. With the defaults the tests expect x
        // -5..5, y 1..5 and z -5..0 cleared: radius 5 either side in x, up to y 5, and back from z
        // 0 away from the face. y 0 is spared unless ALLOW_DESTROY_Y_0 is set.
        return click(SOUTH, 0, 0, 0);
    }

    private int drops() {
        // Counts drop entries, not the items in them.
        return world.getDrops().size();
    }
    // Helpers

    // Jobs
    @Test
    public void preInitWritesConfigAndRegistersItem() throws IOException {
        // Deleted so that preInit has to create the file from defaults; SERVER side here, unlike
        // start.
        CONFIG.delete();
        new FlatWorldCore().preInit(new FMLPreInitializationEvent(Side.SERVER));
        // The expected defaults in EnumConfig order, one KEY=value line each; the file must hold
        // exactly one line per constant.
        String[] defaults = { "5", "true", "true", "false", "false", "true", "false", "false", "true", "false",
                "false", "true", "false", "false", "true", "air", "grass", "bedrock,water,lava",
                "gold_ore,iron_ore,coal_ore,lapis_ore,diamond_ore,redstone_ore,emerald_ore,quartz_ore", "grass" };
        List<String> lines = Files.readAllLines(CONFIG.toPath());
        assertEquals(EnumConfig.values().length, lines.size());
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(EnumConfig.values()[i] + "=" + defaults[i], lines.get(i));
        }
        // A literal key, so ID and NAME are pinned to these values.
        item = GameRegistry.findItem("com.welvavik.flatworld:flatworld");
        assertEquals(1, item.getMaxStackSize());
        // 1561 equals the uses of Item.ToolMaterial.DIAMOND in the stub.
        assertEquals(1561, item.getMaxDamage());
        // A shaped recipe: three field_151045_i across the top, one on each side of a
        // field_151055_y in the middle row, and a field_151055_y below the centre.
        assertArrayEquals(new Object[] { "AAA", "ABA", " B ", 'A', Items.field_151045_i, 'B', Items.field_151055_y },
                GameRegistry.findRecipe(item));
        // A SERVER preInit is expected to register no model.
        assertNull(ModelLoader.getModel(item));

        start();
        // E.g. com.welvavik.flatworld:flatworld#inventory splits on ':' and '#' into the three
        // parts checked next; the first two locate the model JSON on the classpath.
        String[] model = ModelLoader.getModel(item).toString().split("[:#]");
        assertArrayEquals(new String[] { "com.welvavik.flatworld", "flatworld", "inventory" }, model);
        assertNotNull(getClass().getResource("/assets/" + model[0] + "/models/item/" + model[1] + ".json"));
    }

    @Test
    public void southClickFlattensTheBoxBehindTheFace() throws Exception {
        start();
        assertEquals(EnumActionResult.SUCCESS, flatten());
        assertEquals(flattened(-5, 5, 1, 5, -5, 0), changed());
        for (BlockPos pos : changed()) {
            // The default filler leaves every changed position as AIR.
            assertSame(Block.AIR, block(world, pos));
        }
        // One use costs one damage, however many blocks it clears.
        assertEquals(1, held.getDamage());

        // The client and server threads of a single player game share the item.
        Thread client = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                item.func_180614_a(new EntityPlayer(PLAYER_POS, false, held), world(), new BlockPos(0, 0, 0),
                        EnumHand.MAIN_HAND, SOUTH, 0, 0, 0);
            }
        });
        client.start();
        // Meanwhile the main thread flattens a new world 200 times and expects the exact default
        // result each round, so the other thread's calls, on other worlds and players but sharing
        // the item and held, must not leak into this one.
        for (int i = 0; i < 200; i++) {
            // A fresh world each round, since the previous flatten already cleared this one.
            world = world();
            flatten();
            assertEquals(flattened(-5, 5, 1, 5, -5, 0), changed());
        }
        // Waits for the other thread so it does not outlive the test.
        client.join();
    }

    @Test
    public void eachDestroyedBlockDropsOnceWhereItStood() throws IOException {
        start();
        flatten();
        Set<BlockPos> where = new HashSet<BlockPos>();
        for (Map.Entry<BlockPos, ItemStack> drop : world.getDrops()) {
            // Compared with a fresh world, since the current one now holds AIR there.
            assertSame(block(world(), drop.getKey()), drop.getValue().getBlock());
            where.add(drop.getKey());
        }
        assertEquals(changed(), where);
        // As many entries as distinct positions, so no position drops twice.
        assertEquals(where.size(), drops());
    }

    @Test
    public void sneakingClickChangesTheFiller() throws IOException {
        for (String reload : new String[] { "true", "false" }) {
            start("USE_RELOAD_CONFIG=" + reload);
            player.setSneaking(true);
            // A sneaking click on the stone at (0, 3, 0) sets the filler to stone. The new filler
            // is saved to the file and reported to the player, and the click costs no damage, with
            // or without USE_RELOAD_CONFIG.
            assertEquals(EnumActionResult.SUCCESS, click(SOUTH, 0, 3, 0));
            assertTrue(Files.readAllLines(CONFIG.toPath()).contains("FILLER_BLOCK_NAME=stone"));
            assertEquals(Arrays.asList("Filler block has been changed to stone."), player.getMessages());
            assertEquals(0, held.getDamage());

            player.setSneaking(false);
            flatten();
            // With stone as filler, only the dirt block shows a change; stone stays stone, and
            // bedrock and water are kept.
            assertEquals(Collections.singleton(DIRT_POS), changed());
            assertSame(STONE, block(world, DIRT_POS));

            player.setSneaking(true);
            click(SOUTH, 0, 3, 0);
            // A second sneaking click on the same stone is expected to put air back, so the next
            // round and later tests start from air.
            assertTrue(Files.readAllLines(CONFIG.toPath()).contains("FILLER_BLOCK_NAME=air"));
        }
        // On a remote world the same click is expected to leave the file alone and send no
        // message, so the count stays at the two messages from the last round's player.
        world = new World(true);
        click(SOUTH, 0, 3, 0);
        assertTrue(Files.readAllLines(CONFIG.toPath()).contains("FILLER_BLOCK_NAME=air"));
        assertEquals(2, player.getMessages().size());
    }

    @Test
    public void configIsReadOnEachUseWhileEnabled() throws IOException {
        start();
        // With the default reload setting, the appended RADIUS=1 takes effect on the next use.
        edit("RADIUS=1");
        flatten();
        assertEquals(flattened(-1, 1, 1, 1, -1, 0), changed());

        // With reload off, the value read at preInit (5) stays despite the edit.
        start("USE_RELOAD_CONFIG=false");
        edit("RADIUS=1");
        flatten();
        assertEquals(flattened(-5, 5, 1, 5, -5, 0), changed());

        // With USE_DEFAULT_CONFIG=true the file's RADIUS=1 is expected to be ignored, so the
        // default box is cleared.
        start("USE_DEFAULT_CONFIG=true", "RADIUS=1");
        flatten();
        assertEquals(flattened(-5, 5, 1, 5, -5, 0), changed());
    }
    // Jobs

    // Rules
    @Test
    public void facesFollowTheirSettings() throws IOException {
        start();
        // Clicking the top face digs downward, which is off by default: nothing changes and no
        // damage is taken.
        click(UP, 0, 3, 0);
        assertEquals(0, changed().size());
        assertEquals(0, held.getDamage());
        edit("ALLOW_DESTROY_DOWN=true");
        click(UP, 0, 3, 0);
        // A downward clear around (0, 3, 0) takes the full x and z square of radius 5, from y 3
        // down to 1, with y 0 still spared.
        assertEquals(flattened(-5, 5, 1, 3, -5, 5), changed());

        start("ALLOW_DESTROY_UP=false");
        click(DOWN, 0, 3, 0);
        assertEquals(0, changed().size());
        assertEquals(0, held.getDamage());
        edit("ALLOW_DESTROY_UP=true");
        click(DOWN, 0, 3, 0);
        // An upward clear from y 3 reaches the world's top layer at y 6; x and z again span -5..5.
        assertEquals(flattened(-5, 5, 3, 6, -5, 5), changed());

        start("ALLOW_DESTROY_Y_0=true");
        flatten();
        // Allowing y 0 adds the bottom layer to the default box.
        assertEquals(flattened(-5, 5, 0, 5, -5, 0), changed());

        start("USE_WHITELIST=true", "WHITELIST=dirt");
        flatten();
        // With only dirt whitelisted, only DIRT_POS is cleared.
        assertEquals(Collections.singleton(DIRT_POS), changed());
    }

    @Test
    public void dropsFollowTheirSettings() throws IOException {
        start();
        // With USE_CHANGE_DROP_BY_LEVEL on by default, field_71068_ca = 25 is expected to give
        // three drop entries per cleared block; with it off, one each.
        player.field_71068_ca = 25;
        flatten();
        assertEquals(3 * changed().size(), drops());
        start("USE_CHANGE_DROP_BY_LEVEL=false");
        player.field_71068_ca = 25;
        flatten();
        assertEquals(changed().size(), drops());

        for (String allow : new String[] { "false", "true" }) {
            start("ALLOW_DROP_IN_CREATIVE=" + allow);
            // A creative player drops nothing unless ALLOW_DROP_IN_CREATIVE is true.
            player = new EntityPlayer(PLAYER_POS, true, held);
            flatten();
            assertEquals(allow.equals("true") ? changed().size() : 0, drops());
        }

        start("USE_DROP_WHITELIST=true", "DROP_WHITELIST=dirt");
        flatten();
        // Dirt is cleared along with the rest, but only its drop passes the drop whitelist.
        assertEquals(DIRT_POS, world.getDrops().get(0).getKey());
        assertEquals(1, drops());

        start("USE_COLLECT_ITEM=true");
        flatten();
        // Collected items go to the inventory instead of the world; their counts total one per
        // cleared block.
        assertEquals(0, drops());
        int collected = 0;
        for (ItemStack stack : player.field_71071_by.getStacks()) {
            collected += stack.getCount();
        }
        assertEquals(changed().size(), collected);

        start("USE_COLLECT_ITEM=true");
        // Adds stacks of 64 water until the stub's 36 slots are full and none can grow, after
        // which every add fails.
        while (player.field_71071_by.func_70441_a(new ItemStack(WATER, 64))) {
        }
        flatten();
        // With the inventory full, each cleared block drops once, at the player's position rather
        // than where the block stood.
        assertEquals(changed().size(), drops());
        for (Map.Entry<BlockPos, ItemStack> drop : world.getDrops()) {
            assertEquals(PLAYER_POS, drop.getKey());
        }
    }

    @Test
    public void configFileKeepsOldValuesAndReadsStrictly() throws IOException {
        start("RADIUS=five", "FILLER_BLOCK_NAME=stone=dirt", "WHITELIST=", "BLACKLIST=bedrock, water",
                "ALLOW_ITEM_DROP=TRUE", "OLD_KEY=kept");
        List<String> lines = Files.readAllLines(CONFIG.toPath());
        // 20 known keys plus the unknown OLD_KEY, which is kept at the end. Missing keys are
        // filled in enum order, e.g. ALLOW_DESTROY_UP at index 2.
        assertEquals(21, lines.size());
        // An unreadable value stays in the file as written but is not used, so the radius falls
        // back to 5.
        assertEquals("RADIUS=five", lines.get(0));
        assertEquals("ALLOW_DESTROY_UP=true", lines.get(2));
        assertEquals("OLD_KEY=kept", lines.get(20));
        assertEquals(5, FWConfig.radius);
        // Parsing is strict. Only the text before a second '=' counts as the value, an empty list
        // gives {grass}, list items are split on commas with the spaces trimmed, and upper-case
        // TRUE is not read as true.
        assertEquals("stone", FWConfig.fillerBlockName);
        assertArrayEquals(new String[] { "grass" }, FWConfig.whitelist);
        assertArrayEquals(new String[] { "bedrock", "water" }, FWConfig.blacklist);
        assertFalse(FWConfig.allowItemDrop);
    }
    // Rules
}
