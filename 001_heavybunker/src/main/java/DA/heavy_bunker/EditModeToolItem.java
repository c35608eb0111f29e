/*
 * Implements a selection-and-rotate tool whose settings live in the item stack's tag: two corner
 * positions, each stored with its dimension, and the current edit mode. Sneaking right-click on a
 * block sets corner 1 through m_6225_, and the Forge left-click handler sets corner 2. A plain
 * right-click handled by m_7203_ cycles the mode. A plain right-click on a block builds a
 * Selection from both corners, or from just the clicked block if a corner is missing. It refuses
 * boxes above MAX_SELECTED_BLOCKS, then rotates the box by the stored mode and reports how many
 * blocks changed.
 */
package DA.heavy_bunker;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "heavy_bunker", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EditModeToolItem extends Item {
    /**
     * These keys are shared by setPosition, readPosition, getMode and setMode, so changing one
     * makes existing stacks lose the stored corner or mode.
     */
    public static final String POS1_TAG = "heavy_bunker_pos1";
    public static final String POS2_TAG = "heavy_bunker_pos2";
    public static final String MODE_TAG = "heavy_bunker_edit_mode";
    /**
     * Upper bound on Selection.count(): a 32×32×32 box (32768 blocks) still passes, while a
     * 33×32×32 box (33792) is refused.
     */
    private static final int MAX_SELECTED_BLOCKS = 32768;

    public EditModeToolItem(Properties properties) {
        super(properties);
    }

    /**
     * Without sneaking, the stored mode advances with EditMode.next() on both sides, so the held
     * stack matches everywhere. Only the branch where m_5776_ is false sends the action-bar
     * message, so it is not shown twice. With sneaking, the stack is left alone and m_19098_ is
     * returned, since sneaking clicks are used for setting corners.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6144_()) {
            EditMode next = getMode(stack).next();
            setMode(stack, next);
            if (!level.m_5776_()) {
                player.m_5661_(Component.m_237113_("Mode: ").m_130940_(ChatFormatting.AQUA)
                        .m_7220_(Component.m_237113_(next.displayName).m_130940_(next.color)), true);
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    /**
     * Sneaking stores the clicked block as corner 1 on both sides and reports it when m_5776_ is
     * false. Without sneaking, the m_5776_ side returns SUCCESS at once, so the rotation runs only
     * on the other side. There the box is sized before any block is touched, so an oversized
     * selection changes nothing and returns FAIL.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        // Without a player there is no one to message, so the click is passed on.
        if (player == null) {
            return InteractionResult.PASS;
        }

        ItemStack stack = context.m_43722_();
        BlockPos clickedPos = context.m_8083_();

        if (player.m_6144_()) {
            setPosition(stack, POS1_TAG, level, clickedPos);
            if (!level.m_5776_()) {
                player.m_5661_(Component.m_237113_("Position 1: ").m_130940_(ChatFormatting.AQUA)
                        .m_7220_(Component.m_237113_(formatPos(clickedPos)).m_130940_(ChatFormatting.YELLOW)), true);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        Selection selection = getSelection(stack, level, clickedPos);
        if (selection.count() > MAX_SELECTED_BLOCKS) {
            player.m_5661_(Component.m_237113_("Selection trop grande: ").m_130940_(ChatFormatting.RED)
                    .m_7220_(Component.m_237113_(selection.count() + " blocs").m_130940_(ChatFormatting.YELLOW))
                    .m_7220_(Component.m_237113_(" / max " + MAX_SELECTED_BLOCKS).m_130940_(ChatFormatting.GRAY)), true);
            return InteractionResult.FAIL;
        }

        EditMode mode = getMode(stack);
        return applyRotation(level, player, clickedPos, selection, mode);
    }

    /**
     * Walks every position from min to max inclusive. It skips states where m_60795_ holds and
     * states the mode leaves unchanged, so only real edits are written, passed to
     * BlockRotationStore and counted. Example: a 3×1×1 box holding one m_60795_ block, one log and
     * one block whose rotation returns the same state counts 1 bloc(s). The sound and message are
     * sent even when the count is 0.
     */
    private static InteractionResult applyRotation(Level level, Player player, BlockPos clickedPos, Selection selection, EditMode mode) {
        int rotated = 0;
        for (BlockPos pos : BlockPos.m_121940_(selection.min, selection.max)) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }

            BlockState editedState = mode == EditMode.ROTATE_HORIZONTAL ? rotateHorizontal(state) : rotateVertical(state);
            if (editedState.equals(state)) {
                continue;
            }

            level.m_7731_(pos, editedState, 3);
            if (mode == EditMode.ROTATE_HORIZONTAL) {
                BlockRotationStore.updateHorizontal(level, pos, editedState);
            } else {
                BlockRotationStore.updateVertical(level, pos, editedState);
            }
            rotated++;
        }

        // The pitch depends on the mode (1.35 horizontal, 0.85 vertical), so the two modes sound
        // different.
        level.m_5594_(null, clickedPos, SoundEvents.f_12495_, SoundSource.PLAYERS, 0.8F, mode == EditMode.ROTATE_HORIZONTAL ? 1.35F : 0.85F);
        player.m_5661_(Component.m_237113_(mode == EditMode.ROTATE_HORIZONTAL ? "Rotation horizontale appliquee: " : "Rotation verticale appliquee: ")
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(Component.m_237113_(rotated + " bloc(s)").m_130940_(ChatFormatting.YELLOW)), true);
        return InteractionResult.CONSUME;
    }

    /**
     * Acts only when the held item is this tool and m_6144_ holds. It cancels the event so the
     * click does no normal block interaction, then stores corner 2 on both sides and messages only
     * when m_5776_ is false.
     */
    @SubscribeEvent
    public static void onShiftLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof EditModeToolItem) || !player.m_6144_()) {
            return;
        }

        event.setCanceled(true);
        BlockPos pos = event.getPos();
        setPosition(stack, POS2_TAG, level, pos);
        if (!level.m_5776_()) {
            player.m_5661_(Component.m_237113_("Position 2: ").m_130940_(ChatFormatting.AQUA)
                    .m_7220_(Component.m_237113_(formatPos(pos)).m_130940_(ChatFormatting.YELLOW)), true);
        }
    }

    /**
     * Checks properties in a fixed order and uses the first one present. The six-way f_61372_
     * facing steps with m_122427_ only when it is horizontal, and vertical values stay. Next comes
     * the f_61374_ facing, then f_61365_, where X and Z swap and Y stays. A state with none of
     * these goes to m_60717_ with CLOCKWISE_90.
     */
    private static BlockState rotateHorizontal(BlockState state) {
        if (state.m_61138_(BlockStateProperties.f_61372_)) {
            Direction direction = state.m_61143_(BlockStateProperties.f_61372_);
            if (direction.m_122434_().m_122479_()) {
                return state.m_61124_(BlockStateProperties.f_61372_, direction.m_122427_());
            }
            return state;
        }

        if (state.m_61138_(BlockStateProperties.f_61374_)) {
            return state.m_61124_(BlockStateProperties.f_61374_, state.m_61143_(BlockStateProperties.f_61374_).m_122427_());
        }

        if (state.m_61138_(BlockStateProperties.f_61365_)) {
            Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);
            if (axis == Direction.Axis.X) {
                return state.m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z);
            }
            if (axis == Direction.Axis.Z) {
                return state.m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X);
            }
            return state;
        }

        return state.m_60717_(Rotation.CLOCKWISE_90);
    }

    /**
     * For f_61372_, north goes to up, up to south, south to down and down to north, while east
     * goes to up and west to down. For f_61365_, X goes to Y, Y to Z and Z to X. Any other state,
     * including one with only f_61374_, comes back unchanged, and applyRotation then skips it.
     */
    private static BlockState rotateVertical(BlockState state) {
        if (state.m_61138_(BlockStateProperties.f_61372_)) {
            Direction current = state.m_61143_(BlockStateProperties.f_61372_);
            Direction next = switch (current) {
                case NORTH -> Direction.UP;
                case UP -> Direction.SOUTH;
                case SOUTH -> Direction.DOWN;
                case DOWN -> Direction.NORTH;
                case EAST -> Direction.UP;
                case WEST -> Direction.DOWN;
            };
            return state.m_61124_(BlockStateProperties.f_61372_, next);
        }

        if (state.m_61138_(BlockStateProperties.f_61365_)) {
            Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);
            Direction.Axis next = switch (axis) {
                case X -> Direction.Axis.Y;
                case Y -> Direction.Axis.Z;
                case Z -> Direction.Axis.X;
            };
            return state.m_61124_(BlockStateProperties.f_61365_, next);
        }

        return state;
    }

    /**
     * Stores a corner as a compound of the dimension id string and integer x, y and z, replacing
     * any earlier value under the same key.
     */
    public static void setPosition(ItemStack stack, String key, Level level, BlockPos pos) {
        CompoundTag positionTag = new CompoundTag();
        positionTag.m_128359_("dimension", level.m_46472_().m_135782_().toString());
        positionTag.m_128405_("x", pos.m_123341_());
        positionTag.m_128405_("y", pos.m_123342_());
        positionTag.m_128405_("z", pos.m_123343_());
        stack.m_41784_().m_128365_(key, positionTag);
    }

    /**
     * Takes the per-axis minimum and maximum, so the corners can be set in either order. Example:
     * (5, 70, -2) and (3, 64, 1) give min (3, 64, -2) and max (5, 70, 1), which is 3×7×4 = 84
     * blocks. If either corner is absent or was set in another dimension, the selection is just
     * the fallback block with isArea false.
     */
    public static Selection getSelection(ItemStack stack, Level level, BlockPos fallback) {
        BlockPos pos1 = readPosition(stack, POS1_TAG, level);
        BlockPos pos2 = readPosition(stack, POS2_TAG, level);
        if (pos1 == null || pos2 == null) {
            return new Selection(fallback, fallback, false);
        }

        BlockPos min = new BlockPos(
                Math.min(pos1.m_123341_(), pos2.m_123341_()),
                Math.min(pos1.m_123342_(), pos2.m_123342_()),
                Math.min(pos1.m_123343_(), pos2.m_123343_()));
        BlockPos max = new BlockPos(
                Math.max(pos1.m_123341_(), pos2.m_123341_()),
                Math.max(pos1.m_123342_(), pos2.m_123342_()),
                Math.max(pos1.m_123343_(), pos2.m_123343_()));
        return new Selection(min, max, true);
    }

    @Nullable
    public static BlockPos readPosition(ItemStack stack, String key, Level level) {
        CompoundTag root = stack.m_41783_();
        // Type 10 is the NBT compound id, so a key holding any other tag type counts as absent.
        if (root == null || !root.m_128425_(key, 10)) {
            return null;
        }

        CompoundTag positionTag = root.m_128469_(key);
        // A corner recorded in another dimension is ignored rather than reused at the same
        // coordinates here.
        if (!level.m_46472_().m_135782_().toString().equals(positionTag.m_128461_("dimension"))) {
            return null;
        }

        return new BlockPos(positionTag.m_128451_("x"), positionTag.m_128451_("y"), positionTag.m_128451_("z"));
    }

    /**
     * Falls back to ROTATE_HORIZONTAL when no string tag (NBT type 8) is stored or the stored name
     * matches no constant, so a bad value does not throw.
     */
    public static EditMode getMode(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_(MODE_TAG, 8)) {
            return EditMode.ROTATE_HORIZONTAL;
        }

        try {
            return EditMode.valueOf(tag.m_128461_(MODE_TAG));
        } catch (IllegalArgumentException ignored) {
            return EditMode.ROTATE_HORIZONTAL;
        }
    }

    private static void setMode(ItemStack stack, EditMode mode) {
        // Stores the constant's name, which getMode reads back with valueOf. Renaming a constant
        // therefore resets old stacks to the default.
        stack.m_41784_().m_128359_(MODE_TAG, mode.name());
    }

    private static String formatPos(BlockPos pos) {
        return pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        EditMode mode = getMode(stack);
        tooltip.add(Component.m_237113_("Mode actuel: " + mode.displayName).m_130940_(mode.color));
        tooltip.add(Component.m_237113_("Clic droit dans l'air: changer de mode").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Shift + clic droit: position 1").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Shift + clic gauche: position 2").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Clic droit sur un bloc: appliquer le mode a la selection").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }

    public enum EditMode {
        ROTATE_HORIZONTAL("Rotation horizontale", ChatFormatting.GOLD),
        ROTATE_VERTICAL("Rotation verticale", ChatFormatting.LIGHT_PURPLE);

        public final String displayName;
        public final ChatFormatting color;

        EditMode(String displayName, ChatFormatting color) {
            this.displayName = displayName;
            this.color = color;
        }

        /**
         * Wraps by ordinal: with two constants, ROTATE_HORIZONTAL goes to ROTATE_VERTICAL and
         * back, and an added constant joins the cycle in declaration order.
         */
        public EditMode next() {
            EditMode[] values = values();
            return values[(ordinal() + 1) % values.length];
        }
    }

    public record Selection(BlockPos min, BlockPos max, boolean isArea) {
        /**
         * Counts each axis inclusively. Casting the first factor makes the whole product long, so
         * a box of 100000×384×100000 is compared against MAX_SELECTED_BLOCKS without int overflow.
         */
        public long count() {
            return (long) (max.m_123341_() - min.m_123341_() + 1)
                    * (max.m_123342_() - min.m_123342_() + 1)
                    * (max.m_123343_() - min.m_123343_() + 1);
        }
    }
}
