// Stand-in for Forge's net.minecraftforge.fml.common.registry.GameRegistry: items by name and recipes.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    private static final Map<String, Item> ITEMS = new HashMap<String, Item>();
    private static final Map<Item, Object[]> RECIPES = new HashMap<Item, Object[]>();

    public static void register(Item item, ResourceLocation name) {
        ITEMS.put(name.toString(), item);
    }

    public static void addRecipe(ItemStack output, Object... recipe) {
        // Keeps one recipe per output item and replaces earlier ones; Forge adds each recipe.
        RECIPES.put(output.getItem(), recipe);
    }

    public static Item findItem(String name) {
        return ITEMS.get(name);
    }

    public static Object[] findRecipe(Item output) {
        return RECIPES.get(output);
    }
}
