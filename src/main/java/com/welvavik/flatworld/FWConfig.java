/*
 * Holds the mod's settings in package-visible static fields that the flattening item reads, backed
 * by one shared Config instance. Construction fills in defaults, lets the file override them,
 * writes the merged result back so missing keys appear in the file, then copies every value into
 * the typed fields. initConfig and getConfigValue are also called on their own to reset or refresh
 * the settings, and getConfigValue must follow any change to config before the fields reflect it.
 */
package com.welvavik.flatworld;

/**
 * @Function: To find default config file and handle config.
 */
public class FWConfig {
    protected static int radius;
    protected static boolean allowItemDrop, allowDestroyUp, allowDestroyDown, allowDestroyY0, allowChangeFiller,
            allowDropInCreative, useCollectItem, useReloadConfig, useDefaultConfig, useWhitelist, useBlacklist,
            useDropWhitelist, useDropBlacklist, useChangeDropByLevel;
    protected static String fillerBlockName;
    protected static String[] whitelist, blacklist, dropWhitelist, dropBlacklist;
    /**
     * Shared with ItemFlattening, which reloads it, resets it and writes the filler block name
     * back into it.
     */
    protected static Config config;

    public FWConfig() {
        // Defaults must be set before load so that file values replace them; saving after load
        // adds any key the file lacked while keeping its other values.
        initConfig();
        config.load();
        config.save();
        getConfigValue();
    }

    protected static void initConfig() {
        // Default lists
        String[] defaultWhitelist = { "grass" };
        String[] defaultBlacklist = { "bedrock", "water", "lava" };
        String[] defaultDropWhitelist = { "gold_ore", "iron_ore", "coal_ore",
                "lapis_ore", "diamond_ore", "redstone_ore", "emerald_ore", "quartz_ore" };
        String[] defaultDropBlacklist = { "grass" };
        // Default lists

        // Default config
        config = new Config(FlatWorldCore.ID);
        config.setValue(EnumConfig.RADIUS, 5);
        config.setValue(EnumConfig.ALLOW_ITEM_DROP, true);
        config.setValue(EnumConfig.ALLOW_DESTROY_UP, true);
        config.setValue(EnumConfig.ALLOW_DESTROY_DOWN, false);
        config.setValue(EnumConfig.ALLOW_DESTROY_Y_0, false);
        config.setValue(EnumConfig.ALLOW_CHANGE_FILLER, true);
        config.setValue(EnumConfig.ALLOW_DROP_IN_CREATIVE, false);
        config.setValue(EnumConfig.USE_COLLECT_ITEM, false);
        config.setValue(EnumConfig.USE_RELOAD_CONFIG, true);
        config.setValue(EnumConfig.USE_DEFAULT_CONFIG, false);
        config.setValue(EnumConfig.USE_WHITELIST, false);
        config.setValue(EnumConfig.USE_BLACKLIST, true);
        config.setValue(EnumConfig.USE_DROP_WHITELIST, false);
        config.setValue(EnumConfig.USE_DROP_BLACKLIST, false);
        config.setValue(EnumConfig.USE_CHANGE_DROP_BY_LEVEL, true);
        config.setValue(EnumConfig.FILLER_BLOCK_NAME, "air");
        // Lists are stored comma-joined and split back into arrays by getStringArray.
        config.setValue(EnumConfig.WHITELIST, defaultWhitelist);
        config.setValue(EnumConfig.BLACKLIST, defaultBlacklist);
        config.setValue(EnumConfig.DROP_WHITELIST, defaultDropWhitelist);
        config.setValue(EnumConfig.DROP_BLACKLIST, defaultDropBlacklist);
        // Default config
    }

    protected static void getConfigValue() {
        try {
            radius = config.getInt(EnumConfig.RADIUS);
        } catch (NumberFormatException e) {
            // A radius that is not a valid integer falls back to the default of 5.
            radius = 5;
        }
        // getBoolean accepts only the exact text true, so any other value, including True, reads
        // as false.
        allowItemDrop = config.getBoolean(EnumConfig.ALLOW_ITEM_DROP);
        allowDestroyUp = config.getBoolean(EnumConfig.ALLOW_DESTROY_UP);
        allowDestroyDown = config.getBoolean(EnumConfig.ALLOW_DESTROY_DOWN);
        allowDestroyY0 = config.getBoolean(EnumConfig.ALLOW_DESTROY_Y_0);
        allowChangeFiller = config.getBoolean(EnumConfig.ALLOW_CHANGE_FILLER);
        allowDropInCreative = config.getBoolean(EnumConfig.ALLOW_DROP_IN_CREATIVE);
        useCollectItem = config.getBoolean(EnumConfig.USE_COLLECT_ITEM);
        useReloadConfig = config.getBoolean(EnumConfig.USE_RELOAD_CONFIG);
        useDefaultConfig = config.getBoolean(EnumConfig.USE_DEFAULT_CONFIG);
        useWhitelist = config.getBoolean(EnumConfig.USE_WHITELIST);
        useBlacklist = config.getBoolean(EnumConfig.USE_BLACKLIST);
        useDropWhitelist = config.getBoolean(EnumConfig.USE_DROP_WHITELIST);
        useDropBlacklist = config.getBoolean(EnumConfig.USE_DROP_BLACKLIST);
        useChangeDropByLevel = config.getBoolean(EnumConfig.USE_CHANGE_DROP_BY_LEVEL);
        // Read with spaces removed, so a name written with spaces will not match.
        fillerBlockName = config.getString(EnumConfig.FILLER_BLOCK_NAME);
        whitelist = config.getStringArray(EnumConfig.WHITELIST);
        blacklist = config.getStringArray(EnumConfig.BLACKLIST);
        dropWhitelist = config.getStringArray(EnumConfig.DROP_WHITELIST);
        dropBlacklist = config.getStringArray(EnumConfig.DROP_BLACKLIST);
    }
}
