// Stand-in for Minecraft's net.minecraft.init.Items: the items the mod's recipe uses.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151045_i = new Item(); // diamond
    public static final Item field_151055_y = new Item(); // stick
}
