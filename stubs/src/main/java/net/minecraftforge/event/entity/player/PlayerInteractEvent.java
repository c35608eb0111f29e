// Stand-in for Forge's PlayerInteractEvent, fired on the Forge bus when a player clicks.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.m_9236_();
    }

    public BlockPos getPos() {
        return pos;
    }

    /** Left click on a block with the main hand; cancelling stops the block from being hit. */
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(Player player, BlockPos pos) {
            super(player, pos);
        }

        public ItemStack getItemStack() {
            return getEntity().m_21205_();
        }
    }
}
