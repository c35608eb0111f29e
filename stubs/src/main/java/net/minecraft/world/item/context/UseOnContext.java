// Stand-in for Minecraft's UseOnContext: a player using the item in a hand on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    protected final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    /** getLevel */
    public Level m_43725_() {
        return player.m_9236_();
    }

    /** getPlayer */
    public Player m_43723_() {
        return player;
    }

    /** getItemInHand */
    public ItemStack m_43722_() {
        // The stack is read afresh on each call, unlike Minecraft, which keeps the stack held when
        // the context was built.
        return player.m_21120_(hand);
    }

    /** getHand */
    public InteractionHand m_43724_() {
        return hand;
    }

    /** getClickedPos */
    public BlockPos m_8083_() {
        return hit.blockPos();
    }
}
