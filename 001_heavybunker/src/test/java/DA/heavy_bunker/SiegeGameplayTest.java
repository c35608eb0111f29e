/*
 * Drives the bunker mod's gameplay through one server started by Launcher, and gives each test its
 * own new level by naming a new dimension from a static counter. Helpers place blocks, set or read
 * crack levels, equip the player and click blocks. said() drains the messages the player received,
 * so each assertion sees only the lines from the steps just before it. Tests that change settings
 * rewrite the common config file through config(), which reloads it, and restoreConfig puts the
 * saved text back after every test.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Cracks, the Siege Core, foam, the Repair Node and the tools, in a fresh level per test. */
class SiegeGameplayTest {
    /**
     * Started once for the whole class, so the tickServer and runTicks calls in every test advance
     * this single server.
     */
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("heavy_bunker-common.toml");
    /**
     * The cast to HeavyBlock lets tests call onBlockExploded and the dig-progress method directly
     * on the block.
     */
    static final HeavyBlock HEAVY = (HeavyBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("heavy_bunker", "heavy_cobblestone"));
    static final Block CORE = Heavy_bunker.BUNKER_CORE.get(), FOAM = Heavy_bunker.EMERGENCY_FOAM.get(), DIRT = Blocks.f_50493_;
    /**
     * Exact lines expected from a sneaking right-click on the Core and, followed by one tip line,
     * from using the manual, so both tests share one list.
     */
    static final List<String> GUIDE = List.of("=== AIDE RAPIDE / SIEGE CORE ===",
            "1. Place le Bunker Core au centre de ta base.",
            "2. Construis les murs avec des blocs Heavy dans son rayon.",
            "3. Place un Repair Node pres des murs a reparer.",
            "4. Colle un coffre/barrel au Repair Node.",
            "5. Mets dans le coffre le bloc de base correspondant : cobble pour Heavy Cobblestone, iron block pour Heavy Iron Block, etc.",
            "6. Clic droit Core = scan | Clic droit Node = diagnostic | Pioche de fissuration = test offensif.");
    /**
     * Each test instance takes the next number, so dimensions are named siege_0, siege_1 and so
     * on, and no test sees another test's blocks.
     */
    static int levels;
    static String defaults;

    final ServerLevel level = SERVER.m_129880_(ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("heavy_bunker", "siege_" + levels++)));
    final Player player = new Player(level);

    @BeforeAll
    static void keepConfig() throws IOException {
        // Read before any test runs, while the file still holds the settings the game started
        // with; restoreConfig writes this text back.
        defaults = Files.readString(CONFIG);
    }

    static void config(String key, Object value) throws IOException {
        // The regex replaces everything after "key = " on the matching line, so
        // config("miningHardness", 500.0) turns that line into "miningHardness = 500.0". The
        // reload is what lets Config values see the change.
        Files.writeString(CONFIG, Files.readString(CONFIG).replaceAll(key + " = .*", key + " = " + value));
        Launcher.loadConfigs();
    }

    @AfterEach
    void restoreConfig() throws IOException {
        // Runs after every test, including ones that never called config, so a failed test cannot
        // leave a changed value behind.
        Files.writeString(CONFIG, defaults);
        Launcher.loadConfigs();
    }

    static BlockPos p(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    void set(BlockPos pos, Block block) {
        // Every helper places with flag 3, and set always uses the block's default state.
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    void heavy(BlockPos pos, int crack) {
        // Only CRACK_LEVEL differs from the default state, so crack must be a value the property
        // accepts, 0 to 3 in these tests.
        level.m_7731_(pos, HEAVY.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, crack), 3);
    }

    int crack(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(HeavyBlock.CRACK_LEVEL);
    }

    Block block(BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    ItemStack hold(ItemStack stack) {
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    InteractionResult click(BlockPos pos) {
        return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, pos));
    }

    /** What the player was shown since last asked, action-bar lines marked. */
    List<String> said() {
        // Action-bar lines get the "bar: " prefix, so tests can tell them apart from chat lines
        // with the same text.
        List<String> lines = player.messages.stream().map(m -> (m.actionBar() ? "bar: " : "") + m.text().getString()).toList();
        // Clearing makes each call return only what arrived since the previous call.
        player.messages.clear();
        return lines;
    }

    Container chest(BlockPos pos, ItemStack stack) {
        set(pos, Blocks.f_50087_);
        // The placed chest's block entity is used as a Container. Slot 0 gets the stack, and
        // callers can fill more slots on the returned container.
        Container chest = (Container) level.m_7702_(pos);
        chest.setItem(0, stack);
        return chest;
    }

    /** A heavy wall on x = 5, z -2..2, with dirt against its west face, and maybe a core four blocks away. */
    void wall(boolean core) {
        // The core sits at the origin, so in tests that pass true the wall at x = 5 is within its
        // reach.
        if (core) set(p(0, 64, 0), CORE);
        for (int z = -2; z <= 2; z++) {
            heavy(p(5, 64, z), 0);
            set(p(4, 64, z), DIRT);
        }
    }

    void blastAtTheMiddleDirt() {
        // The blast is centred on the middle dirt block at 4, 64, 0 with power 4, so it clears all
        // five dirt blocks that face the wall.
        new Explosion(level, 4.5, 64.5, 0.5, 4).explode();
    }

    List<Integer> wallCracks() {
        return IntStream.rangeClosed(-2, 2).mapToObj(z -> crack(p(5, 64, z))).toList();
    }

    List<Block> dirtRow() {
        return IntStream.rangeClosed(-2, 2).mapToObj(z -> block(p(4, 64, z))).toList();
    }

    @Test
    void explosionHookCracksAStandingHeavyBlockUpToThree() {
        BlockPos pos = p(0, 64, 0);
        heavy(pos, 0);
        Explosion explosion = new Explosion(level, 0.5, 66.5, 0.5, 2);
        // Each call adds one crack: 0 becomes 1, then 2, then 3. The fourth call leaves 3, so the
        // level holds at its maximum.
        for (int expected : new int[]{1, 2, 3, 3}) {
            HEAVY.onBlockExploded(level.m_8055_(pos), level, pos, explosion);
            assertEquals(expected, crack(pos));
        }
    }

    @Test
    void digProgressFollowsTheConfiguredHardness() throws IOException {
        BlockPos pos = p(0, 64, 0);
        heavy(pos, 0);
        BlockState state = level.m_8055_(pos);
        float speed = player.getDigSpeed(state, pos);
        // With the default hardness of 250 the progress is speed / 250 / 100, so a speed of 5
        // would give 0.0002. Raising the hardness to 500 halves it.
        assertEquals(speed / 250 / 100, HEAVY.m_5880_(state, player, level, pos), 1e-12);
        config("miningHardness", 500.0);
        assertEquals(speed / 500 / 100, HEAVY.m_5880_(state, player, level, pos), 1e-12);
        // -1 lies outside the file's range of 1..10000, so only code can set it
        Config.MINING_HARDNESS.set(-1.0);
        // A negative hardness gives no progress at all rather than a negative one.
        assertEquals(0, HEAVY.m_5880_(state, player, level, pos));
    }

    @Test
    void coreTurnsABlastBesideAHeavyWallIntoCracksAndFoam() {
        wall(true);
        blastAtTheMiddleDirt();
        // With a Core nearby, every wall block gets exactly one crack and the dirt between the
        // blast and the wall is gone.
        assertEquals(List.of(1, 1, 1, 1, 1), wallCracks());
        assertEquals(Collections.nCopies(5, Blocks.AIR), dirtRow());
        // Foam fills the blown-out positions only on the next server tick, not during the
        // explosion itself.
        SERVER.tickServer();
        assertEquals(Collections.nCopies(5, FOAM), dirtRow());
    }

    @Test
    void heavyBlockTheBlastReachesGetsOneMoreCrackAndFoamStopsAtItsMaximum() throws IOException {
        // A resistance of 10 lets the blast reach the middle wall block at z = 0. That block gets
        // a second crack on top of the one the Core gives every block.
        config("blastResistance", 10.0);
        config("emergencyFoamMaxBlocks", 2);
        wall(true);
        blastAtTheMiddleDirt();
        assertEquals(List.of(1, 1, 2, 1, 1), wallCracks());
        SERVER.tickServer();
        // With at most two foam blocks, foam fills z = -2 and z = -1 and the other three positions
        // stay air.
        assertEquals(List.of(FOAM, FOAM, Blocks.AIR, Blocks.AIR, Blocks.AIR), dirtRow());
    }

    @Test
    void withoutACoreTheBlastBreaksWhatItReachesAndOnlyTheHeavyBlockItReachesCracks() throws IOException {
        wall(false);
        blastAtTheMiddleDirt();
        // At the default resistance, the blast does not crack the wall when there is no Core.
        assertEquals(List.of(0, 0, 0, 0, 0), wallCracks());
        config("blastResistance", 10.0);
        blastAtTheMiddleDirt();
        // the wall block the blast now reaches stays standing, one crack higher
        assertEquals(List.of(0, 0, 1, 0, 0), wallCracks());
        SERVER.tickServer();
        // Without a Core no foam appears, so the dirt positions stay empty.
        assertEquals(Collections.nCopies(5, Blocks.AIR), dirtRow());
    }

    @Test
    void foamGoesAwayAfterItsLifetime() throws IOException {
        config("emergencyFoamLifetimeTicks", 50);
        BlockPos pos = p(0, 64, 0);
        set(pos, FOAM);
        // After 49 ticks the foam is still there; the 50th tick, matching the configured lifetime,
        // removes it.
        SERVER.runTicks(49);
        assertSame(FOAM, block(pos));
        SERVER.tickServer();
        assertSame(Blocks.AIR, block(pos));
    }

    @Test
    void coreScanReportsTheBunkerAndSneakingGivesTheGuide() {
        hold(new ItemStack(Heavy_bunker.BUNKER_CORE_ITEM.get()));
        // Clicking while holding the Core item places the Core where the later clicks find it, and
        // only prints the hint line.
        click(p(0, 64, 0));
        assertEquals(List.of("Siege Core actif. Clic droit = scan du bunker | Sneak + clic droit = aide rapide."), said());
        // Four heavy blocks at cracks 3, 1, 0 and 0 give 4 detected, 2 cracked and 1 critical. The
        // expected 67% equals (12 - 4) / 12 rounded, where 12 is four blocks at level 3 and 4 is
        // their summed cracks. Both cracked blocks lie toward positive x, which the scan reports
        // as Est.
        heavy(p(5, 64, 0), 3);
        heavy(p(6, 65, 1), 1);
        heavy(p(0, 64, -5), 0);
        heavy(p(-5, 64, 0), 0);
        click(p(0, 64, 0));
        assertEquals(List.of("=== SIEGE CORE / SCAN DU BUNKER ===", "Integrite globale : 67%", "Blocs Heavy detectes : 4",
                "Blocs fissures : 2 | Critiques : 1", "Cote le plus touche : Est", "Repair Nodes : 0 | Mousse active : 0",
                "Action : ajoute un Repair Node + un coffre colle au node avec les materiaux de base."), said());
        // Sneaking switches the click from the scan to the guide.
        player.setShiftKeyDown(true);
        click(p(0, 64, 0));
        assertEquals(GUIDE, said());
    }

    @Test
    void scanActionLineFollowsWhatTheBunkerLacks() {
        BlockPos core = p(0, 64, 0);
        set(core, CORE);
        click(core);
        List<String> empty = said();
        // With no heavy blocks, integrity reads 100%, no side is named and the action line asks
        // for walls.
        assertEquals(List.of("Integrite globale : 100%", "Cote le plus touche : Aucun", "Action : construis tes murs avec des blocs Heavy dans le rayon du Core."),
                List.of(empty.get(1), empty.get(4), empty.get(6)));
        // A crack toward +z is reported as Sud. Once a node exists, the action line points to its
        // diagnostic instead of asking for one.
        heavy(p(0, 64, 5), 2);
        set(p(2, 64, 2), Heavy_bunker.REPAIR_NODE.get());
        set(p(2, 66, 2), FOAM);
        click(core);
        List<String> withNode = said();
        assertEquals(List.of("Cote le plus touche : Sud", "Repair Nodes : 1 | Mousse active : 1", "Action : clic droit sur un Repair Node pour voir quel materiau il attend."),
                withNode.subList(4, 7));
        heavy(p(0, 64, 5), 0);
        click(core);
        // With the only heavy block back at 0, the seventh line becomes the stable-state message.
        assertEquals("Etat : bunker stable. Sneak + clic droit sur le Core = aide rapide.", said().get(6));
    }

    @Test
    void repairNodeDiagnosesThenRepairsOneLevelEachInterval() {
        set(p(0, 64, 0), CORE);
        BlockPos node = p(10, 64, 0);
        hold(new ItemStack(Heavy_bunker.REPAIR_NODE_ITEM.get()));
        // Clicking with the node item places the node and prints its placement hint.
        click(node);
        assertEquals(List.of("Repair Node place. Colle un coffre/barrel contre lui avec les materiaux de base, puis clic droit pour le diagnostic."), said());
        ItemStack cobblestone = new ItemStack(Blocks.f_50652_, 5);
        chest(p(10, 65, 0), cobblestone);
        heavy(p(12, 64, 0), 2);
        heavy(p(8, 64, 0), 1);
        click(node);
        // The 5.0s cycle is 100 ticks, and the crack-2 block at x = 12 is chosen ahead of the
        // crack-1 block at x = 8.
        assertEquals(List.of("=== DIAGNOSTIC REPAIR NODE ===", "Core connecte : OUI a 0 64 0", "Rayon de reparation : 6 blocs | Cycle : 5.0s",
                "Stockage colle au node : 1 detecte(s)", "Cible prioritaire : 12 64 0 | fissure 2/3",
                "Materiau demande : block.minecraft.cobblestone | disponible : 5",
                "Etat : pret. Le node va reparer automatiquement au prochain cycle."), said());
        // 99 ticks leave everything unchanged; the 100th tick runs the first cycle.
        SERVER.runTicks(99);
        assertEquals(2, crack(p(12, 64, 0)));
        SERVER.tickServer();
        // One cycle repairs only the chosen block, by one level, and takes one cobblestone. The
        // block at x = 8 keeps its crack and the stack drops from 5 to 4.
        assertEquals(List.of(1, 1, 4), List.of(crack(p(12, 64, 0)), crack(p(8, 64, 0)), cobblestone.m_41613_()));
    }

    @Test
    void repairNodeRepairsTheBlockAndMaterialItsDiagnosticNames() {
        Block sandbags = Heavy_bunker.APOCALYPSE_BLOCKS.get("sandbag_barricade").get();
        Block granite = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("heavy_bunker", "heavy_granite"));
        Block bricks = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("heavy_bunker", "heavy_bricks"));
        // a decorative block at 3/3 beside a family block at 1/3; then two at 2/3, the granite first in scan order
        BlockPos[] nodes = {p(0, 64, 0), p(100, 64, 0)}, targets = {p(2, 64, 0), p(102, 64, 0)}, others = {p(-2, 64, 0), p(96, 64, 0)};
        level.m_7731_(targets[0], sandbags.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, 3), 3);
        level.m_7731_(others[0], granite.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, 1), 3);
        level.m_7731_(targets[1], bricks.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, 2), 3);
        level.m_7731_(others[1], granite.m_49966_().m_61124_(HeavyBlock.CRACK_LEVEL, 2), 3);
        // Slot 0 holds another material and slot 1 holds the sandbags, so the asserted counts show
        // which slot paid.
        Container first = chest(p(0, 65, 0), new ItemStack(Blocks.f_50122_, 5));
        first.setItem(1, new ItemStack(sandbags, 5));
        Container second = chest(p(100, 65, 0), new ItemStack(Blocks.f_50076_, 5));
        // Each node gets its own Core ten blocks along +z and is clicked. said() then holds two
        // seven-line diagnostics, the second starting at index 7.
        for (BlockPos node : nodes) {
            set(node.m_7918_(0, 0, 10), CORE);
            set(node, Heavy_bunker.REPAIR_NODE.get());
            click(node);
        }
        List<String> lines = said();
        // The sandbags at 3/3 win over the granite at 1/3 and are paid with their own item. Of the
        // two 2/3 blocks, the bricks are named, with bricks as the material.
        assertEquals(List.of("Cible prioritaire : 2 64 0 | fissure 3/3", "Materiau demande : " + sandbags.m_5456_().m_41466_().getString() + " | disponible : 5",
                "Cible prioritaire : 102 64 0 | fissure 2/3", "Materiau demande : block.minecraft.bricks | disponible : 5"),
                List.of(lines.get(4), lines.get(5), lines.get(11), lines.get(12)));
        // After one 100-tick cycle, each node lowers only its named target by one and takes one
        // item. The sandbags and the second chest drop from 5 to 4, while slot 0 of the first
        // chest stays at 5.
        SERVER.runTicks(100);
        assertEquals(List.of(2, 1, 1, 2, 5, 4, 4), List.of(crack(targets[0]), crack(others[0]), crack(targets[1]), crack(others[1]),
                first.m_8020_(0).m_41613_(), first.m_8020_(1).m_41613_(), second.m_8020_(0).m_41613_()));
    }

    @Test
    void repairNodeWithoutACoreOrWithoutTheMaterialChangesNothing() {
        BlockPos lone = p(0, 64, 0), unpaid = p(100, 64, 0);
        set(lone, Heavy_bunker.REPAIR_NODE.get());
        // The stack is read back from the chest's slot 0 so its count can be checked after the
        // ticks.
        ItemStack cobblestone = chest(p(0, 65, 0), new ItemStack(Blocks.f_50652_, 5)).m_8020_(0);
        heavy(p(2, 64, 0), 2);
        set(p(100, 64, 10), CORE);
        set(unpaid, Heavy_bunker.REPAIR_NODE.get());
        chest(p(100, 65, 0), new ItemStack(DIRT, 5));
        heavy(p(102, 64, 0), 2);
        // 200 ticks are two full cycles, yet neither node repairs: one has no Core connected and
        // the other's chest holds only dirt.
        SERVER.runTicks(200);
        assertEquals(List.of(2, 2, 5), List.of(crack(p(2, 64, 0)), crack(p(102, 64, 0)), cobblestone.m_41613_()));
        click(lone);
        List<String> lines = said();
        assertEquals(List.of("Core connecte : NON", "Action : rapproche ce node d'un Bunker Core."), List.of(lines.get(1), lines.get(4)));
        click(unpaid);
        // The unpaid node still names cobblestone, reports 0 available and asks for that material.
        assertEquals(List.of("Materiau demande : block.minecraft.cobblestone | disponible : 0", "Action : mets ce materiau dans le coffre/barrel colle au node."),
                said().subList(5, 7));
    }

    @Test
    void repairAxeLowersTheCrackForOneMaterialAndWears() {
        BlockPos pos = p(0, 64, 0);
        heavy(pos, 2);
        ItemStack axe = hold(new ItemStack(Heavy_bunker.REPAIR_AXE.get()));
        ItemStack cobblestone = new ItemStack(Blocks.f_50652_, 3);
        player.m_150109_().f_35974_.set(5, cobblestone);
        // The repair goes through: crack 2 becomes 1, the inventory stack drops from 3 to 2 and
        // the axe takes one point of damage.
        assertEquals(InteractionResult.CONSUME, click(pos));
        assertEquals(List.of(1, 2, 1), List.of(crack(pos), cobblestone.m_41613_(), axe.m_41773_()));
        assertEquals(List.of("bar: Fissure reparee : niveau 1/3"), said());
    }

    @Test
    void repairAxeNamesMissingMaterialPaysInventoryThenOffHandAndIsFreeInCreative() {
        BlockPos pos = p(0, 64, 0);
        heavy(pos, 3);
        ItemStack axe = hold(new ItemStack(Heavy_bunker.REPAIR_AXE.get()));
        // Without any cobblestone the click changes nothing, not even the axe damage, and only
        // names the missing material.
        click(pos);
        assertEquals(List.of(3, 0), List.of(crack(pos), axe.m_41773_()));
        assertEquals(List.of("bar: Materiau requis : block.minecraft.cobblestone"), said());
        ItemStack offHand = new ItemStack(Blocks.f_50652_, 1), inventory = new ItemStack(Blocks.f_50652_, 1);
        player.m_8061_(EquipmentSlot.OFFHAND, offHand);
        player.m_150109_().f_35974_.set(9, inventory);
        // With one cobblestone in the inventory and one in the off hand, the inventory stack is
        // spent first and the off-hand one on the next click.
        click(pos);
        assertEquals(List.of(2, 0, 1), List.of(crack(pos), inventory.m_41613_(), offHand.m_41613_()));
        click(pos);
        assertEquals(List.of(1, 0, 2), List.of(crack(pos), offHand.m_41613_(), axe.m_41773_()));
        // In creative the repair needs no material and the axe takes no more damage, so damage
        // stays at 2 while the crack drops to 0.
        player.m_150110_().f_35937_ = true;
        click(pos);
        assertEquals(List.of(0, 2), List.of(crack(pos), axe.m_41773_()));
    }

    @Test
    void resonanceHammerAddsOneCrack() {
        BlockPos pos = p(0, 64, 0);
        heavy(pos, 0);
        ItemStack hammer = hold(new ItemStack(Heavy_bunker.RESONANCE_HAMMER.get()));
        assertEquals("Pioche de fissuration", hammer.m_41720_().m_7626_(hammer).getString());
        click(pos);
        // A single hit gives one crack, one point of hammer damage, one particle record and two
        // sound records.
        assertEquals(List.of(1, 1, 1, 2), List.of(crack(pos), hammer.m_41773_(), level.particles.size(), level.sounds.size()));
        assertEquals(List.of("bar: Fissure appliquee : niveau 1/3"), said());
    }

    @Test
    void resonanceHammerSneakWaveAndTheBlocksItRefuses() {
        BlockPos clicked = p(0, 64, 0), corner = p(2, 62, 2), outside = p(3, 64, 0), maxed = p(0, 65, 0), dirt = p(1, 64, 0);
        heavy(clicked, 0);
        heavy(corner, 0);
        heavy(outside, 0);
        heavy(maxed, 3);
        set(dirt, DIRT);
        ItemStack hammer = hold(new ItemStack(Heavy_bunker.RESONANCE_HAMMER.get()));
        player.setShiftKeyDown(true);
        click(clicked);
        // The wave reaches the corner two blocks off on every axis but not the block three blocks
        // off on x. It leaves the maxed block at 3, so it counts 2 blocks.
        assertEquals(List.of(1, 1, 0, 3), List.of(crack(clicked), crack(corner), crack(outside), crack(maxed)));
        click(dirt);
        player.setShiftKeyDown(false);
        click(maxed);
        assertEquals(List.of("bar: Onde de fissuration : 2 bloc(s)", "bar: Ce bloc ne peut pas recevoir de fissure.",
                "bar: Ce bloc est deja fissure au maximum : 3/3."), said());
        // After the wave and both refusals, the hammer has taken one point of damage and two
        // sounds were recorded in all.
        assertEquals(List.of(1, 3, 2), List.of(hammer.m_41773_(), crack(maxed), level.sounds.size()));
    }

    @Test
    void siegeManualPrintsTheGuideAndTheTip() {
        ItemStack manual = hold(new ItemStack(Heavy_bunker.SIEGE_MANUAL.get()));
        // Using the manual hands back the same stack and prints the guide followed by one tip
        // line.
        assertSame(manual, manual.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).object());
        List<String> expected = new ArrayList<>(GUIDE);
        expected.add("Astuce : clic droit sur le Repair Node donne le materiau exact qu'il faut mettre dans son coffre.");
        assertEquals(expected, said());
    }
}
