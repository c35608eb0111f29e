/*
 * Forge mod entry point that, when constructed, registers a loot injector on the global Forge
 * event bus.
 */
package net.evnonor.zombie_siege_tacz;

import net.evnonor.zombie_siege_tacz.loot.GlobalLootInjector;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(ZombieSiegeTaczMod.MOD_ID)
public class ZombieSiegeTaczMod {

    public static final String MOD_ID = "zombie_siege_tacz";

    public ZombieSiegeTaczMod() {
        // Registering an instance hooks its non-static event handler methods.
        MinecraftForge.EVENT_BUS.register(new GlobalLootInjector());
    }
}
