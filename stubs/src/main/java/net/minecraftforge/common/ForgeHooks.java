// Stand-in for Forge's ForgeHooks, so the mods can run here.
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /** No block here carries a mineable tag, so a block that needs the right tool finds none. */
    public static boolean isCorrectToolForDrops(BlockState state, Player player) {
        return !state.requiresCorrectToolForDrops();
    }
}
