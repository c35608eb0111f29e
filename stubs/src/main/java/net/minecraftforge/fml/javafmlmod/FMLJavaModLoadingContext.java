// Stand-in for Forge's FMLJavaModLoadingContext: hands the constructing mod its own mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    /** Set by the launcher to the bus of the mod being constructed. */
    public static IEventBus activeBus;

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext();
    }

    public IEventBus getModEventBus() {
        return activeBus;
    }
}
