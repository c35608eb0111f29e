// Stand-in for Minecraft's BlockItem: places its block where it is used.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    /** Each block's item, as Block.asItem answers it. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Places the block: its placement state, then its placed-by hook; one item is used unless in creative. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        // Only air is replaced, where Minecraft checks that the spot is replaceable and that the
        // new block can survive there and is unobstructed.
        BlockState state = level.m_8055_(pos).m_60795_() ? block.m_5573_(place) : null;
        if (state == null) return InteractionResult.FAIL;
        // No place sound or game event follows, as they do in Minecraft.
        level.m_7731_(pos, state, 11);
        Player player = place.m_43723_();
        block.m_6402_(level, pos, level.m_8055_(pos), player, place.m_43722_());
        if (player == null || !player.m_150110_().f_35937_) place.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        block.m_5871_(stack, level, tooltip, flag);
    }

    /** getDescriptionId: the block's, block.namespace.path */
    @Override
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }
}
