// Stand-in for Minecraft's Block: its states, its item and the hooks the game calls on it.
package net.minecraft.world.level.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.build();
        defaultState = f_49792_.m_61090_();
    }

    /** createBlockStateDefinition: adds the block's state properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return f_49792_;
    }

    /** asItem: its block item, or null when it has none */
    @Override
    public Item m_5456_() {
        return BlockItem.BY_BLOCK.get(this);
    }

    /** box: a shape given in sixteenths of a block */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** getStateForPlacement; null refuses the placement */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** setPlacedBy: after a placer has put it down */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /** onPlace: after the level has stored it where another block stood */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** tick: a scheduled tick has come due */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** wasExploded: an explosion has just removed it */
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
    }

    /** Forge's onBlockExploded: an explosion reaches it; by default it is removed, then told it was exploded */
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        level.m_7471_(pos, false);
        m_7592_(level, pos, explosion);
    }

    /** use: right-click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** appendHoverText */
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL;
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
