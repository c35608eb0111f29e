/*
 * Checks the pillager gun mod end to end on one server that Launcher starts for the whole class.
 * Each test rewrites the common config file and reloads it, opens a fresh level and spawns
 * pillagers into it. It then advances the server tick by tick and inspects the gun stack, the AI
 * goal list, the shots the IGunOperator recorded and the items on the ground. The server, the
 * config file and the level counter are shared, so every test sets the config it needs first and
 * works only in its own level. Keys a test leaves out are expected to come back at their defaults.
 */
package com.miriza.pillagerguns;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.miriza.pillagerguns.ai.GunAttackGoal;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.builder.GunItemBuilder;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class PillagerGunsTest {
    /**
     * Started once, when the class loads, and shared by every test; the relative path resolves
     * against the working directory.
     */
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("pillagerguns-common.toml");
    /**
     * The two gun ids the tests arm pillagers with; guns() registers both before any test runs.
     */
    static final ResourceLocation RIFLE = new ResourceLocation("tacz", "rifle"), SNIPER = new ResourceLocation("tacz", "sniper");
    /**
     * Counts the levels made so far and is never reset, so each level() call gets a new dimension
     * name: test:level0, then test:level1 and so on.
     */
    static int levels;

    @BeforeAll
    static void guns() {
        // A 30-round rifle whose mode list starts with UNKNOWN, so the arming test can check that
        // the first usable mode, AUTO, is the one set.
        TimelessAPI.registerGun(RIFLE, 30, List.of(FireMode.UNKNOWN, FireMode.AUTO, FireMode.SEMI), new ResourceLocation("tacz", "762x39"), false);
        // A five-round, semi-only gun registered with the last flag true; the bolt-action test
        // uses it and expects a bolt tick before every shot.
        TimelessAPI.registerGun(SNIPER, 5, List.of(FireMode.SEMI), new ResourceLocation("tacz", "308"), true);
    }

    /** Writes the config file as a player would and has the game read it again. */
    static void config(String... lines) throws IOException {
        // The whole file is replaced, so nothing from an earlier call survives in it; config("a =
        // 1", "b = 2") writes "[pillager_guns]", "a = 1" and "b = 2" on three lines, ending with a
        // newline.
        Files.writeString(CONFIG, "[pillager_guns]\n" + String.join("\n", lines) + "\n");
        Launcher.loadConfigs();
    }

    /**
     * A level no earlier call has used, so each test sees only its own entities and itemsOnGround
     * counts only its own drops.
     */
    static ServerLevel level() {
        return SERVER.m_129880_(ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("test", "level" + levels++)));
    }

    /**
     * Puts a new pillager at (x, 64, 0) and adds it to the level. The tests expect arming to
     * happen on this join, so the gun can be read as soon as this returns. Callers space pillagers
     * along x, for example a shooter at 0 and a target at 8.
     */
    static Pillager pillager(ServerLevel level, double x) {
        Pillager pillager = new Pillager(level);
        pillager.setPos(x, 64, 0);
        level.m_7967_(pillager);
        return pillager;
    }

    /**
     * Counts the goals whose m_26015_ is a GunAttackGoal; the tests expect one after the first
     * join and still one after a rejoin, so a second join must not add a copy.
     */
    static long gunGoals(Pillager pillager) {
        return pillager.f_21345_.m_148105_().stream().filter(g -> g.m_26015_() instanceof GunAttackGoal).count();
    }

    /**
     * Gathers the stack of every ItemEntity in the level, in the order m_142273_ gives them; the
     * drop test relies on the gun coming before the ammo.
     */
    static List<ItemStack> itemsOnGround(ServerLevel level) {
        List<ItemStack> items = new ArrayList<>();
        for (Entity e : level.m_142646_().m_142273_()) if (e instanceof ItemEntity item) items.add(item.getItem());
        return items;
    }

    /**
     * One step is one server tick; the firing tests count on one rifle shot per tick.
     */
    static void tick(int ticks) {
        SERVER.runTicks(ticks);
    }

    @Test
    void loadWritesTheCommonConfigWithDefaults() throws IOException {
        assertTrue(Launcher.MOD_INSTANCES.containsKey(PillagerGuns.MODID));
        // Deleting the file first makes the reload write it from scratch, so every line checked
        // below is a default, not a value an earlier test left.
        Files.deleteIfExists(CONFIG);
        Launcher.loadConfigs();
        String file = Files.readString(CONFIG);
        // ammoDropAmount is a quoted string because it also takes a range such as "16-12", as the
        // last test shows.
        for (String line : List.of("spawnChance = 100", "dropChance = 2", "ammoDropChance = 0", "ammoDropAmount = \"16\"", "spreadDegrees = 15.0", "guns = []")) {
            assertTrue(file.contains(line), line + " in\n" + file);
        }
    }

    @Test
    void joiningPillagerIsArmedOnceWithAFullGunAndOneGunGoal() throws IOException {
        config("spawnChance = 100", "guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        Pillager pillager = pillager(level, 0);
        ItemStack gun = pillager.m_21205_();
        IGun iGun = IGun.getIGunOrNull(gun);
        assertNotNull(iGun);
        // Every gun is the same kinetic gun item; which gun it is lives in the stack's gun id.
        assertSame(ModItems.MODERN_KINETIC_GUN, gun.m_41720_());
        assertEquals(RIFLE, iGun.getGunId(gun));
        // A full magazine: 30 is the capacity the rifle was registered with in guns().
        assertEquals(30, iGun.getCurrentAmmoCount(gun));
        assertEquals(9999, iGun.getDummyAmmoAmount(gun));
        assertEquals(FireMode.AUTO, iGun.getFireMode(gun), "first usable fire mode");
        assertEquals(1, gunGoals(pillager));

        // Discarding the entity and adding it again replays the join; the same stack instance and
        // a single goal show the arming is not repeated.
        pillager.discard();
        level.m_7967_(pillager);
        assertSame(gun, pillager.m_21205_(), "no second roll");
        assertEquals(1, gunGoals(pillager));
    }

    @Test
    void unregisteredListFallsBackToAllGunsAndChanceZeroArmsNoneEvenOnRejoin() throws IOException {
        // Neither id is registered, so the mod falls back to any registered gun. With only the
        // rifle and the sniper registered, 20 pillagers at x 0, 3, ..., 57 should not all get the
        // same gun. If the pick were even, that would happen with odds of about 2 in a million.
        config("spawnChance = 100", "guns = [\"tacz:nothing\", \"tacz:missing\"]");
        ServerLevel level = level();
        Set<ResourceLocation> picked = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            ItemStack gun = pillager(level, i * 3).m_21205_();
            ResourceLocation id = IGun.getIGunOrNull(gun).getGunId(gun);
            assertTrue(TimelessAPI.getCommonGunIndex(id).isPresent(), id + " is registered");
            picked.add(id);
        }
        assertTrue(picked.size() > 1, "picked from all guns: " + picked);

        // With spawnChance 0 the pillager spawns without a gun and gets no gun goal.
        config("spawnChance = 0");
        Pillager unarmed = pillager(level, 100);
        assertTrue(unarmed.m_21205_().m_41619_());
        assertEquals(0, gunGoals(unarmed));
        // Raising the chance and rejoining must leave it unarmed: a lost roll is remembered just
        // like a won one.
        config("spawnChance = 100");
        unarmed.discard();
        level.m_7967_(unarmed);
        assertTrue(unarmed.m_21205_().m_41619_(), "the roll is made once per pillager");
    }

    @Test
    void firesAtAVisibleTargetUntilEmptyThenReloads() throws IOException {
        // Zero spread makes every shot point exactly at the target, so the angles below can be
        // checked to 1e-3.
        config("spreadDegrees = 0.0", "guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        // The target stands 8 blocks along +x at the same height, inside the 12-block range where
        // the shooter stays put.
        Pillager shooter = pillager(level, 0), target = pillager(level, 8);
        shooter.setTarget(target);
        ItemStack gun = shooter.m_21205_();
        IGun iGun = IGun.getIGunOrNull(gun);
        IGunOperator operator = IGunOperator.fromLivingEntity(shooter);
        // AUTO fire spends one round per tick, so after tick i the magazine holds 30 - i, reaching
        // 0 on tick 30.
        for (int i = 1; i <= 30; i++) {
            tick(1);
            assertEquals(30 - i, iGun.getCurrentAmmoCount(gun));
        }
        // Tick 31 reloads instead of firing: the magazine is back at 30, and those 30 rounds come
        // out of the 9999 dummy reserve.
        tick(1);
        assertEquals(30, iGun.getCurrentAmmoCount(gun), "reloaded");
        assertEquals(9999 - 30, iGun.getDummyAmmoAmount(gun));
        assertEquals(30, operator.shots.size());
        // Each recorded shot is {pitch, yaw}; eyes at the same height give pitch 0, and yaw -90
        // points along +x.
        assertArrayEquals(new float[]{0, -90}, operator.shots.get(29), 1e-3F, "aimed along +x at the target's eyes");
        assertEquals(1, shooter.m_20156_().f_82479_, 1e-3, "looks at the target");
        assertTrue(operator.isAiming() && shooter.isAggressive());
        assertEquals(0, shooter.m_20185_(), "holds its ground within 12 blocks");

        // Against the same target, 20 more ticks fire shots 30 to 49. Each must stay within 10
        // degrees of pitch 0 and yaw -90, and more than one distinct yaw in the TreeSet shows the
        // spread varies.
        config("spreadDegrees = 10.0", "guns = [\"tacz:rifle\"]");
        tick(20);
        Set<Float> yaws = new TreeSet<>();
        for (float[] shot : operator.shots.subList(30, 50)) {
            assertTrue(Math.abs(shot[0]) <= 10 && Math.abs(shot[1] + 90) <= 10, shot[0] + ", " + shot[1]);
            yaws.add(shot[1]);
        }
        assertTrue(yaws.size() > 1, "spread scatters the shots");
    }

    @Test
    void pathsTowardAFarOrHiddenTargetAndNeverFiresBlind() throws IOException {
        config("guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        // A target 30 blocks away is out of range, so the first tick starts a path and moves the
        // shooter along +x.
        Pillager shooter = pillager(level, 0), target = pillager(level, 30);
        shooter.setTarget(target);
        tick(1);
        assertFalse(shooter.m_21573_().isDone());
        assertTrue(shooter.m_20185_() > 0, "moved toward the target");
        // After 100 more ticks it must have stopped just inside range, more than 11.5 and at most
        // 12 blocks away, with the path finished.
        tick(100);
        double distance = Math.sqrt(shooter.m_20280_(target));
        assertTrue(distance <= 12 && distance > 11.5, "stopped at " + distance);
        assertTrue(shooter.m_21573_().isDone());

        // A block at x 24, y 65 goes between the target at x 30 and the shooter, which stopped
        // about 12 blocks short of it.
        level.m_7731_(new BlockPos(24, 65, 0), Blocks.f_50652_.m_49966_(), 3);
        int shots = IGunOperator.fromLivingEntity(shooter).shots.size();
        double x = shooter.m_20185_();
        // For three ticks with sight blocked, no new shot is recorded, yet the shooter keeps
        // walking toward the target.
        tick(3);
        assertEquals(shots, IGunOperator.fromLivingEntity(shooter).shots.size(), "a wall between: no shot");
        assertTrue(shooter.m_20185_() > x, "walks on toward the hidden target");
    }

    @Test
    void boltActionGunIsBoltedBetweenShotsAndASwappedGunIsRedrawn() throws IOException {
        config("guns = [\"tacz:sniper\"]");
        ServerLevel level = level();
        Pillager shooter = pillager(level, 0), target = pillager(level, 8);
        shooter.setTarget(target);
        ItemStack sniper = shooter.m_21205_();
        IGun iGun = IGun.getIGunOrNull(sniper);
        IGunOperator operator = IGunOperator.fromLivingEntity(shooter);
        // Each shot takes two ticks, one to work the bolt and one to fire, so 10 ticks fire all
        // five rounds and the 11th reloads.
        tick(10);
        assertEquals(5, operator.shots.size(), "bolt, shoot, five times");
        assertEquals(0, iGun.getCurrentAmmoCount(sniper));
        tick(1);
        assertEquals(5, iGun.getCurrentAmmoCount(sniper), "reloaded");

        // A fresh rifle stack goes into MAINHAND; the first tick redraws it and does not fire, and
        // the second fires one round, taking it from 30 to 29.
        ItemStack rifle = GunItemBuilder.create().setId(RIFLE).setAmmoCount(30).setFireMode(FireMode.AUTO).build();
        shooter.m_8061_(EquipmentSlot.MAINHAND, rifle);
        tick(1);
        assertEquals(30, iGun.getCurrentAmmoCount(rifle), "not drawn yet: redraws instead of firing");
        tick(1);
        assertEquals(29, iGun.getCurrentAmmoCount(rifle));
    }

    @Test
    void losingTheTargetClearsAimAggressionAndPath() throws IOException {
        config("guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        // The far target keeps the shooter pathing, so the test can see the path being cleared.
        Pillager shooter = pillager(level, 0), target = pillager(level, 30);
        shooter.setTarget(target);
        IGunOperator operator = IGunOperator.fromLivingEntity(shooter);
        tick(2);
        assertTrue(operator.isAiming() && shooter.isAggressive() && !shooter.m_21573_().isDone());
        // Once the target dies, one tick must clear aiming, aggression and the path, and five more
        // ticks must leave x unchanged.
        target.kill();
        tick(1);
        assertFalse(operator.isAiming() || shooter.isAggressive());
        assertTrue(shooter.m_21573_().isDone());
        double x = shooter.m_20185_();
        tick(5);
        assertEquals(x, shooter.m_20185_(), "stands still");
    }

    @Test
    void deathDropsTheGunAsItIsAndAnAmmoStack() throws IOException {
        // Both drop chances are 100 and spread is 0, so the five ticks fire five rifle rounds, 30
        // down to 25, before the kill.
        config("dropChance = 100", "ammoDropChance = 100", "spreadDegrees = 0.0", "guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        Pillager pillager = pillager(level, 0), target = pillager(level, 8);
        pillager.setTarget(target);
        tick(5);
        pillager.kill();
        assertTrue(pillager.m_213877_());
        // Exactly two stacks must land: the gun first, then the ammo.
        List<ItemStack> drops = itemsOnGround(level);
        assertEquals(2, drops.size(), drops.toString());
        ItemStack gun = drops.get(0);
        IGun iGun = IGun.getIGunOrNull(gun);
        assertEquals(RIFLE, iGun.getGunId(gun));
        // The gun drops as it was carried, with 25 rounds and AUTO, but its 9999 dummy reserve is
        // cleared to 0.
        assertEquals(25, iGun.getCurrentAmmoCount(gun));
        assertEquals(FireMode.AUTO, iGun.getFireMode(gun));
        assertEquals(0, iGun.getDummyAmmoAmount(gun), "the dummy reserve stays behind");
        ItemStack ammo = drops.get(1);
        assertSame(ModItems.AMMO, ammo.m_41720_());
        // The ammo id matches the rifle's registered ammo, and the count is the default
        // ammoDropAmount of 16.
        assertEquals("tacz:762x39", ammo.m_41783_().m_128461_("AmmoId"));
        assertEquals(16, ammo.m_41613_());
    }

    @Test
    void nothingExtraDropsAtChanceZeroOrWithoutAGun() throws IOException {
        // First case: the pillager carries a rifle, but both chances are 0.
        config("dropChance = 0", "ammoDropChance = 0", "guns = [\"tacz:rifle\"]");
        ServerLevel level = level();
        pillager(level, 0).kill();
        // Second case: the chances are 100, but spawnChance 0 leaves the pillager without a gun,
        // and no ammo drops either. Both pillagers die in one level, so the single check covers
        // both cases.
        config("spawnChance = 0", "dropChance = 100", "ammoDropChance = 100");
        pillager(level, 5).kill();
        assertEquals(List.of(), itemsOnGround(level));
    }

    @Test
    void configRefusesBadAmountsAndIdsAndTakesAReversedRange() throws IOException {
        // Neither "0-5" nor "abc" is accepted: the value reverts to the default "16" and the file
        // is rewritten with it.
        for (String bad : List.of("0-5", "abc")) {
            config("ammoDropAmount = \"" + bad + "\"");
            assertEquals("16", Config.AMMO_DROP_AMOUNT.get());
            assertTrue(Files.readString(CONFIG).contains("ammoDropAmount = \"16\""), "file corrected");
        }
        // The reversed range "16-12" is accepted. One bad id makes the whole guns list be refused,
        // leaving the empty default, so pillagers fall back to all guns. dropChance 0 leaves only
        // ammo stacks on the ground.
        config("ammoDropAmount = \"16-12\"", "ammoDropChance = 100", "dropChance = 0", "guns = [\"tacz:rifle\", \"Not A Gun!\"]");
        assertEquals(List.of(), Config.GUNS.get(), "a list with an unparsable id is refused");
        ServerLevel level = level();
        // 40 kills should show every count from 12 to 16 inclusive; if the counts were even, one
        // value would be missing with odds of about 5 x 0.8^40, under 1 in 1000.
        for (int i = 0; i < 40; i++) pillager(level, i * 3).kill();
        Set<Integer> amounts = new TreeSet<>();
        for (ItemStack stack : itemsOnGround(level)) amounts.add(stack.m_41613_());
        assertEquals(Set.of(12, 13, 14, 15, 16), amounts);
    }
}
