/*
 * Tests how decorative blocks take their facing when placed, how rotation and mirroring change
 * that facing, and which shapes follow from it, on a server booted from the game directory. Each
 * test either builds block states directly or places item stacks in its own x range, then reads
 * the result back from the level.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Placing, turning and shaping the decorative blocks. */
class DecorativeBlocksTest {
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
    final ServerLevel level = SERVER.m_129783_();

    /** Places one block from the stack while the player looks that way; returns what the level holds. */
    BlockState place(ItemStack stack, BlockPos pos, float yaw, float pitch) {
        // A fresh player for each placement, so the rotation set next is the only thing steering
        // the facing.
        Player player = new Player(level);
        player.setRot(yaw, pitch);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        // The use is aimed at the top face of pos, and the assertions then read the placed block
        // at pos itself.
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, pos)));
        return level.m_8055_(pos);
    }

    @Test
    void rotatableBlockFacesBackAtThePlacerOnEveryAxis() {
        // Six items, one for each look in the table below.
        ItemStack stack = new ItemStack(Heavy_bunker.APOCALYPSE_BLOCK_ITEMS.get("oil_spill").get(), 6);
        // Yaw and pitch pairs that line up with the facing at the same index, for example yaw 90
        // gives EAST and pitch -90, looking up, gives DOWN.
        float[][] looks = {{0, 0}, {90, 0}, {180, 0}, {270, 0}, {0, -90}, {0, 90}};
        Direction[] facing = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.DOWN, Direction.UP};
        for (int i = 0; i < looks.length; i++) {
            // Spacing of three blocks along x keeps each placement clear of the one before.
            BlockState state = place(stack, new BlockPos(1000 + 3 * i, 64, 0), looks[i][0], looks[i][1]);
            assertEquals(Heavy_bunker.APOCALYPSE_BLOCKS.get("oil_spill").get(), state.m_60734_());
            assertEquals(facing[i], state.m_61143_(RotatableTextureBlock.f_52588_));
            assertEquals(0, state.m_61143_(HeavyBlock.CRACK_LEVEL));
        }
    }

    @Test
    void horizontalPropFacesBackOnFourSidesEvenWhenLookingDown() {
        ItemStack stack = new ItemStack(Heavy_bunker.RUINED_CAR_01_ITEM.get(), 5);
        // The last entry repeats yaw 0 but looks straight down, checking that pitch cannot give
        // this prop a vertical facing.
        float[] yaws = {0, 90, 180, 270, 0};
        Direction[] facing = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.NORTH};
        for (int i = 0; i < yaws.length; i++) {
            BlockState state = place(stack, new BlockPos(1100 + 3 * i, 64, 0), yaws[i], i == 4 ? 90 : 0);
            assertEquals(facing[i], state.m_61143_(HorizontalModelPropBlock.f_54117_));
        }
    }

    @Test
    void rotateAndMirrorTurnTheFacingOnly() {
        Block barrel = Heavy_bunker.POST_APOCALYPTIC_BARREL.get();
        // CRACK_LEVEL is set to 2 so each comparison also proves that turning keeps every property
        // other than the facing.
        BlockState north = barrel.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, 2);
        assertEquals(north.m_61124_(ModelPropBlock.f_52588_, Direction.EAST), north.m_60717_(Rotation.CLOCKWISE_90));
        assertEquals(north.m_61124_(ModelPropBlock.f_52588_, Direction.WEST), north.m_60717_(Rotation.COUNTERCLOCKWISE_90));
        BlockState up = north.m_61124_(ModelPropBlock.f_52588_, Direction.UP);
        // A vertical facing is untouched by any turn about the vertical axis.
        assertEquals(up, up.m_60717_(Rotation.CLOCKWISE_180));
        // Mirroring LEFT_RIGHT swaps north and south, while FRONT_BACK leaves a north facing as it
        // is.
        assertEquals(north.m_61124_(ModelPropBlock.f_52588_, Direction.SOUTH), barrel.m_6943_(north, Mirror.LEFT_RIGHT));
        assertEquals(north, barrel.m_6943_(north, Mirror.FRONT_BACK));

        Block car = Heavy_bunker.RUINED_CAR_02.get();
        // For the horizontal car, a clockwise quarter turn moves EAST to SOUTH, FRONT_BACK swaps
        // east and west, and LEFT_RIGHT keeps it.
        BlockState east = car.m_49966_().m_61124_(HorizontalModelPropBlock.f_54117_, Direction.EAST);
        assertEquals(car.m_49966_().m_61124_(HorizontalModelPropBlock.f_54117_, Direction.SOUTH), east.m_60717_(Rotation.CLOCKWISE_90));
        assertEquals(car.m_49966_().m_61124_(HorizontalModelPropBlock.f_54117_, Direction.WEST), car.m_6943_(east, Mirror.FRONT_BACK));
        assertEquals(east, car.m_6943_(east, Mirror.LEFT_RIGHT));
    }

    @Test
    void shapesFollowTheFacingAxis() {
        Block barrel = Heavy_bunker.POST_APOCALYPTIC_BARREL.get();
        Block border = Heavy_bunker.POST_APOCALYPTIC_ROAD_BORDER.get();
        // Barrel shapes in sixteenths: 10 wide and 15.5 tall when upright, or a full-length 10 by
        // 10 column along the facing axis.
        VoxelShape upright = new VoxelShape(3 / 16.0, 0, 3 / 16.0, 13 / 16.0, 15.5 / 16, 13 / 16.0);
        VoxelShape alongZ = new VoxelShape(3 / 16.0, 3 / 16.0, 0, 13 / 16.0, 13 / 16.0, 1);
        VoxelShape alongX = new VoxelShape(0, 3 / 16.0, 3 / 16.0, 1, 13 / 16.0, 13 / 16.0);
        // Indexed by Direction ordinal, in the order DOWN, UP, NORTH, SOUTH, WEST, EAST, so both
        // vertical facings share the upright shape.
        VoxelShape[] barrelShapes = {upright, upright, alongZ, alongZ, alongX, alongX};
        for (Direction d : Direction.values()) {
            BlockState state = barrel.m_49966_().m_61124_(ModelPropBlock.f_52588_, d);
            assertEquals(barrelShapes[d.ordinal()], barrel.m_5940_(state, level, BlockPos.f_121853_, CollisionContext.EMPTY), d.toString());
        }
        // The road border is 12 sixteenths wide and tall and runs the full block along its
        // facing's axis, so north and south share one shape and west and east share the other.
        VoxelShape borderZ = new VoxelShape(2 / 16.0, 0, 0, 14 / 16.0, 12 / 16.0, 1);
        VoxelShape borderX = new VoxelShape(0, 0, 2 / 16.0, 1, 12 / 16.0, 14 / 16.0);
        for (Direction d : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            BlockState state = border.m_49966_().m_61124_(HorizontalModelPropBlock.f_54117_, d);
            assertEquals(d.m_122434_() == Direction.Axis.Z ? borderZ : borderX, border.m_5940_(state, level, BlockPos.f_121853_, CollisionContext.EMPTY));
        }
    }
}
