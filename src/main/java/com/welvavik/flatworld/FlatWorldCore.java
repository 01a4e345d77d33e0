package com.welvavik.flatworld;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * @Function: To start the program.
 */
@Mod( modid = FlatWorldCore.ID,
        name = FlatWorldCore.NAME,
        version = "1.4.2",
        acceptedMinecraftVersions = "[1.11.2,]"
)
public class FlatWorldCore {
    /**
     * The ID is also the config file name and the resource domain for the item's model.
     */
    public static final String ID = "com.welvavik.flatworld";
    public static final String NAME = "flatworld";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Load the config, then create and register the item.
        new FWConfig();
        new ItemFlattening(event);
    }
}
