/*
 * Tests the Edit Mode Tool end to end on a booted server. Uses in the air cycle its mode, and
 * sneaking right and left clicks store two corners. A plain right click then turns either the box
 * between the corners or the clicked block alone, and each turn is written to a rotation file in
 * the config directory. JUnit builds a fresh instance, and so a fresh tool stack, for each test,
 * so every test starts in the default horizontal mode with no corners stored. Chat replies are
 * checked through the player's last message.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** The Edit Mode Tool's mode, selection, rotations and rotation file. */
class EditModeToolTest {
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
    static final Direction N = Direction.NORTH, E = Direction.EAST, S = Direction.SOUTH, W = Direction.WEST, U = Direction.UP, D = Direction.DOWN;
    static final Direction.Axis X = Direction.Axis.X, Y = Direction.Axis.Y, Z = Direction.Axis.Z;
    final ServerLevel level = SERVER.m_129783_();
    final Player player = new Player(level);
    final ItemStack tool = new ItemStack(Heavy_bunker.EDIT_MODE_TOOL.get());
    /**
     * plain is the base block of the first family, which has no facing or axis property to turn.
     */
    final Block barrel = Heavy_bunker.POST_APOCALYPTIC_BARREL.get(), car = Heavy_bunker.RUINED_CAR_02.get(), plain = Heavy_bunker.FAMILIES.get(0).block.get();

    EditModeToolTest() {
        player.m_8061_(EquipmentSlot.MAINHAND, tool);
    }

    void air() {
        player.setShiftKeyDown(false);
        // Using the tool in the air without sneaking advances the mode by one step.
        tool.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /**
     * Cycles with air() until the tool reports the wanted mode, and returns at once if the tool is
     * already in it.
     */
    void mode(EditModeToolItem.EditMode mode) {
        while (EditModeToolItem.getMode(tool) != mode) air();
    }

    InteractionResult click(Player who, BlockPos pos, boolean sneak) {
        who.setShiftKeyDown(sneak);
        return who.m_21205_().m_41720_().m_6225_(new UseOnContext(who, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, pos)));
    }

    /** A left click as the game fires it; true when cancelled. */
    boolean leftClick(Player who, BlockPos pos, boolean sneak) {
        who.setShiftKeyDown(sneak);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(who, pos));
    }

    String lastMessage() {
        return player.messages.get(player.messages.size() - 1).text().getString();
    }

    BlockState facing(Block block, Direction d) {
        // The car takes a different facing property from the barrel and other blocks, so the state
        // is built with the property that block has.
        return block.m_49966_().m_61124_(block == car ? BlockStateProperties.f_61374_ : BlockStateProperties.f_61372_, d);
    }

    BlockState log(Direction.Axis axis) {
        return Blocks.f_49999_.m_49966_().m_61124_(BlockStateProperties.f_61365_, axis);
    }

    /** Sets each state in a row at x, clicks each alone once, returns what each became. */
    BlockState[] turnEach(int x, BlockState... states) {
        BlockState[] out = new BlockState[states.length];
        for (int i = 0; i < states.length; i++) {
            // Even z values leave a gap between blocks, and with no corners stored each click
            // turns only the clicked block.
            BlockPos pos = new BlockPos(x, 64, 2 * i);
            level.m_7731_(pos, states[i], 3);
            click(player, pos, false);
            out[i] = level.m_8055_(pos);
        }
        return out;
    }

    @Test
    void cyclesModeSelectsTwoCornersAndTurnsTheBox() {
        // From the default horizontal mode, one step lands on vertical rotation.
        air();
        assertEquals(EditModeToolItem.EditMode.ROTATE_VERTICAL, EditModeToolItem.getMode(tool));
        assertEquals("Mode: Rotation verticale", lastMessage());
        BlockPos a = new BlockPos(5000, 64, 0), b = new BlockPos(5001, 65, 0), outside = new BlockPos(5002, 64, 0);
        // Two barrels at the corners and one just outside the box, all at the default north
        // facing.
        for (BlockPos p : new BlockPos[]{a, b, outside}) level.m_7731_(p, barrel.m_49966_(), 3);

        assertEquals(InteractionResult.CONSUME, click(player, a, true));
        assertEquals("Position 1: 5000, 64, 0", lastMessage());
        assertEquals(barrel.m_49966_(), level.m_8055_(a));
        // The cancelled sneaking left click is what stores the second corner.
        assertTrue(leftClick(player, b, true));
        assertEquals("Position 2: 5001, 65, 0", lastMessage());

        // A plain click inside the 2 by 2 by 1 box turns both barrels from north to up and leaves
        // the outside one alone, and the reply counts the two blocks turned.
        assertEquals(InteractionResult.CONSUME, click(player, a, false));
        assertEquals(facing(barrel, U), level.m_8055_(a));
        assertEquals(facing(barrel, U), level.m_8055_(b));
        assertEquals(barrel.m_49966_(), level.m_8055_(outside));
        assertEquals("Rotation verticale appliquee: 2 bloc(s)", lastMessage());
    }

    @Test
    void horizontalModeTurnsEachPropertyKindOnce() {
        // Horizontal turns go a quarter clockwise: N to E, W to N, and S to W for the car, while
        // log axes swap X and Z. UP, axis Y and the plain block stay as they were.
        BlockState[] out = turnEach(5100, facing(barrel, N), facing(barrel, W), facing(barrel, U), facing(car, S),
                log(X), log(Z), log(Y), plain.m_49966_());
        BlockState[] want = {facing(barrel, E), facing(barrel, N), facing(barrel, U), facing(car, W),
                log(Z), log(X), log(Y), plain.m_49966_()};
        assertArrayEquals(want, out);
        // The reply is for the last click alone, on the plain block, which nothing changed, so the
        // count is 0.
        assertEquals("Rotation horizontale appliquee: 0 bloc(s)", lastMessage());
    }

    @Test
    void verticalModeCyclesFacingAndAxisAndLeavesHorizontalFacing() {
        mode(EditModeToolItem.EditMode.ROTATE_VERTICAL);
        // Vertical turns cycle N, U, S, D and back to N, send E up and W down, step the log axis X
        // to Y to Z to X, and leave the car's horizontal facing as it was.
        BlockState[] out = turnEach(5200, facing(barrel, N), facing(barrel, U), facing(barrel, S), facing(barrel, D),
                facing(barrel, E), facing(barrel, W), log(X), log(Y), log(Z), facing(car, E));
        BlockState[] want = {facing(barrel, U), facing(barrel, S), facing(barrel, D), facing(barrel, N),
                facing(barrel, U), facing(barrel, D), log(Y), log(Z), log(X), facing(car, E)};
        assertArrayEquals(want, out);
    }

    @Test
    void selectionCornersInAnyOrderAnotherDimensionAndOtherLeftClicks() {
        BlockPos min = new BlockPos(5300, 64, 0), max = new BlockPos(5302, 66, 2);
        // A 3 by 3 by 3 box of X logs with its middle layer, y 65, left as air.
        for (BlockPos p : BlockPos.m_121940_(min, max)) level.m_7731_(p.m_7949_(), p.m_123342_() == 65 ? Blocks.AIR.m_49966_() : log(X), 3);
        // Corners are stored with the maximum first and the minimum second, to show that order
        // does not matter.
        click(player, max, true);
        leftClick(player, min, true);
        click(player, new BlockPos(5301, 64, 1), false);
        for (BlockPos p : BlockPos.m_121940_(min, max))
            assertEquals(p.m_123342_() == 65 ? Blocks.AIR.m_49966_() : log(Z), level.m_8055_(p));
        // The 27 positions less the 9 air ones give 18 turned logs.
        assertEquals("Rotation horizontale appliquee: 18 bloc(s)", lastMessage());

        // position 2 taken in the nether: the clicked block alone turns
        Player netherPlayer = new Player(new ServerLevel(SERVER, Level.f_46429_));
        // The nether player holds the same tool stack, so its left click replaces the stored
        // second corner while the first is still max.
        netherPlayer.m_8061_(EquipmentSlot.MAINHAND, tool);
        assertTrue(leftClick(netherPlayer, min, true));
        click(player, max, false);
        // max was Z after the box turn, so it goes back to X, and min stays Z.
        assertEquals(log(X), level.m_8055_(max));
        assertEquals(log(Z), level.m_8055_(min));

        // without sneaking, or with another item, a left click goes on and stores nothing
        ItemStack before = tool.m_41777_();
        assertFalse(leftClick(player, new BlockPos(0, 64, 0), false));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Heavy_bunker.SIEGE_MANUAL.get()));
        assertFalse(leftClick(player, new BlockPos(0, 64, 0), true));
        assertEquals(before.m_41783_(), tool.m_41783_());
    }

    @Test
    void selectionOver32768BlocksIsRefusedAndOneAtTheLimitTurns() {
        BlockPos min = new BlockPos(5400, 0, 0), inside = new BlockPos(5410, 10, 10);
        level.m_7731_(inside, facing(barrel, N), 3);
        click(player, min, true);
        // The box from min to this corner spans 33 by 32 by 32 = 33792 positions, which is over
        // the 32768 limit, so the click fails and inside keeps its facing.
        leftClick(player, new BlockPos(5432, 31, 31), true);
        assertEquals(InteractionResult.FAIL, click(player, inside, false));
        assertEquals("Selection trop grande: 33792 blocs / max 32768", lastMessage());
        assertEquals(facing(barrel, N), level.m_8055_(inside));

        // Moving the second corner one block in gives 32 by 32 by 32 = 32768, exactly the limit,
        // which is accepted and turns inside from N to E.
        leftClick(player, new BlockPos(5431, 31, 31), true);
        assertEquals(InteractionResult.CONSUME, click(player, inside, false));
        assertEquals(facing(barrel, E), level.m_8055_(inside));
    }

    @Test
    void rotationFileKeepsOneEntryPerBlockAcrossARestart() throws Exception {
        // Start from an unloaded, empty store and no file, so only this test's entries appear.
        restartStore();
        Files.deleteIfExists(FMLPaths.CONFIGDIR.get().resolve("heavy_bunker_edit_rotations.json"));
        BlockPos p = new BlockPos(5500, 64, 0), q = new BlockPos(5502, 64, 0);
        level.m_7731_(p, facing(barrel, N), 3);
        level.m_7731_(q, log(X), 3);
        // Two horizontal clicks on one block leave a single entry whose yaw has gone up by 90
        // twice, to 180.0, and q has no entry because it is not clicked yet.
        click(player, p, false);
        click(player, p, false);
        assertEquals(List.of("minecraft:overworld 5500,64,0 heavy_bunker:post_apocalyptic_barrel horizontal 180.0 0.0"), savedEntries());

        // After the restart, clicking p keeps the yaw of 180.0 written before, so the store reads
        // the file back, while the mode becomes vertical and the pitch 90.0. q gains its own
        // entry.
        restartStore();
        mode(EditModeToolItem.EditMode.ROTATE_VERTICAL);
        click(player, q, false);
        click(player, p, false);
        assertEquals(List.of("minecraft:overworld 5500,64,0 heavy_bunker:post_apocalyptic_barrel vertical 180.0 90.0",
                "minecraft:overworld 5502,64,0 minecraft:oak_log vertical 0.0 90.0"), savedEntries());
    }

    static List<String> savedEntries() throws Exception {
        // Reads the rotation file as JSON and flattens each object in its entries array into one
        // line: dimension, x,y,z, block id, mode, yaw and pitch.
        JsonObject root = JsonParser.parseString(Files.readString(FMLPaths.CONFIGDIR.get().resolve("heavy_bunker_edit_rotations.json"))).getAsJsonObject();
        List<String> rows = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("entries")) {
            JsonObject o = e.getAsJsonObject();
            // x, y and z are written as their JSON text, while yaw and pitch go through float
            // parsing, so 180 prints as 180.0.
            rows.add(String.join(" ", o.get("dimension").getAsString(), o.get("x") + "," + o.get("y") + "," + o.get("z"),
                    o.get("block").getAsString(), o.get("mode").getAsString(), o.get("yaw").getAsFloat() + " " + o.get("pitch").getAsFloat()));
        }
        return rows;
    }

    /** A new game run starts with the store unloaded and empty, as a fresh JVM would. */
    static void restartStore() throws Exception {
        Field loaded = BlockRotationStore.class.getDeclaredField("loaded"), entries = BlockRotationStore.class.getDeclaredField("ENTRIES");
        loaded.setAccessible(true);
        entries.setAccessible(true);
        loaded.setBoolean(null, false);
        ((Map<?, ?>) entries.get(null)).clear();
    }
}
