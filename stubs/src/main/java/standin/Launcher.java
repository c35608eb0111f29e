// Stand-in for the game's start: loads the mods found on the classpath, like Forge, and runs a server.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

public final class Launcher {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** Classes that fill the vanilla registries, and the other mods' ones, before any mod loads. */
    private static final String[] BOOTSTRAP = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "com.tacz.guns.init.ModItems"};

    /** modId to that mod's own event bus, in load order. */
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static final Map<String, Object> MOD_INSTANCES = new LinkedHashMap<>();
    /** The loot tables as they stand after their load event. */
    public static final Map<ResourceLocation, LootTable> LOOT_TABLES = new LinkedHashMap<>();
    private static MinecraftServer server;
    private static boolean loaded;

    private Launcher() {
    }

    /** Loads every mod and starts the server once; later calls return the same server. */
    public static synchronized MinecraftServer start(Path gameDir) {
        if (server != null) return server;
        load(gameDir);
        loadConfigs();
        server = new MinecraftServer();
        loadLootTables();
        return server;
    }

    /** Data mode: loads the mods (once), fires GatherDataEvent on each mod bus and runs the providers into out; throws if one fails. */
    public static synchronized void runData(Path out) {
        load(out.toAbsolutePath().resolveSibling("game"));
        DataGenerator generator = new DataGenerator(out);
        ExistingFileHelper files = new ExistingFileHelper();
        MOD_BUSES.values().forEach(bus -> bus.post(new GatherDataEvent(generator, files)));
        generator.run();
        LOGGER.info("[launcher] wrote generated data to {}", out.toAbsolutePath());
    }

    /** Sets the game folder, loads every mod and fires the registry events, once per JVM. */
    private static void load(Path gameDir) {
        if (loaded) return;
        loaded = true;
        System.setProperty("game.dir", gameDir.toAbsolutePath().toString());
        for (String name : BOOTSTRAP) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        loadMods();
        for (IForgeRegistry<?> registry : List.copyOf(ForgeRegistries.ALL.values())) {
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        for (String modId : MOD_BUSES.keySet()) {
            LOGGER.info("[launcher] {} registered {} block(s) and {} item(s)", modId,
                    count(ForgeRegistries.BLOCKS, modId), count(ForgeRegistries.ITEMS, modId));
        }
    }

    public static MinecraftServer server() {
        return server;
    }

    /** Reads every registered config file again, writing defaults where a value is missing or refused. */
    public static void loadConfigs() {
        // Every config type is read here at once, after all mods are built, while Forge loads
        // server configs only when a server starts.
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            Path file = FMLPaths.CONFIGDIR.get().resolve(config.fileName());
            config.spec().load(file);
            LOGGER.info("[launcher] loaded config {}", file);
        }
    }

    private static long count(IForgeRegistry<?> registry, String modId) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).count();
    }

    private static void loadMods() {
        // Mods are constructed in modId order here, not in the dependency order Forge sorts them
        // by.
        Map<String, Class<?>> modClasses = new TreeMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                List<String> ids = new ArrayList<>();
                try (InputStream in = url.openStream()) {
                    Config toml = new TomlParser().parse(in);
                    List<Config> mods = toml.get("mods");
                    for (Config mod : mods) ids.add(mod.get("modId"));
                }
                for (Class<?> type : classesBeside(url)) {
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && ids.contains(mod.value())) modClasses.put(mod.value(), type);
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, Class<?>> entry : modClasses.entrySet()) {
            IEventBus bus = IEventBus.create();
            MOD_BUSES.put(entry.getKey(), bus);
            FMLJavaModLoadingContext.activeBus = bus;
            ModLoadingContext.activeModId = entry.getKey();
            try {
                MOD_INSTANCES.put(entry.getKey(), entry.getValue().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + entry.getKey(), e.getCause() != null ? e.getCause() : e);
            }
            LOGGER.info("[launcher] loaded mod {} ({})", entry.getKey(), entry.getValue().getName());
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Each subscriber is registered whatever its Dist values, where Forge skips those not
            // meant for the running side; a MOD-bus subscriber with an empty modid finds no bus
            // here and is skipped, where Forge uses the id of its own mod.
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(sub.modid()) : MinecraftForge.EVENT_BUS;
            if (bus != null) bus.register(type);
        }
    }

    /** Every class in the folder or jar that holds the given mods.toml. */
    private static List<Class<?>> classesBeside(URL modsToml) throws IOException {
        URI uri = URI.create(modsToml.toString());
        Path root;
        FileSystem jar = null;
        if ("jar".equals(uri.getScheme())) {
            jar = FileSystems.newFileSystem(URI.create(uri.toString().substring(0, uri.toString().indexOf("!/"))), Map.of());
            root = jar.getPath("/");
        } else {
            root = Path.of(uri).getParent().getParent();
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                name = name.substring(0, name.length() - ".class".length());
                try {
                    classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError ignored) {
                }
            }
        } finally {
            if (jar != null) jar.close();
        }
        return classes;
    }

    /** A few vanilla chest tables and one entity table, each loaded through LootTableLoadEvent. */
    private static void loadLootTables() {
        // These four tables, built in code, take the place of the data-pack tables Forge loads; an
        // item the item registry lacks is left out of its pool, because the stub registry gives
        // null rather than air.
        Map<String, String[]> tables = new LinkedHashMap<>();
        tables.put("minecraft:chests/simple_dungeon", new String[]{"minecraft:iron_ingot", "minecraft:paper", "minecraft:redstone"});
        tables.put("minecraft:chests/abandoned_mineshaft", new String[]{"minecraft:iron_ingot", "minecraft:stick", "minecraft:cobblestone"});
        tables.put("minecraft:chests/village/village_weaponsmith", new String[]{"minecraft:iron_ingot", "minecraft:book"});
        tables.put("minecraft:entities/zombie", new String[]{"minecraft:iron_ingot"});
        for (Map.Entry<String, String[]> entry : tables.entrySet()) {
            LootPool.Builder pool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 3));
            for (String id : entry.getValue()) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item != null) pool.m_79076_(LootItem.m_79579_(item).m_79707_(10));
            }
            pool.m_79076_(EmptyLootItem.m_79533_().m_79707_(5));
            ResourceLocation name = new ResourceLocation(entry.getKey());
            LootTable table = new LootTable(List.of(pool.m_79082_()));
            int before = table.getPools().size();
            LootTableLoadEvent event = new LootTableLoadEvent(name, table);
            // A canceled table is left out of LOOT_TABLES, where Forge puts an empty table in its
            // place.
            if (MinecraftForge.EVENT_BUS.post(event)) continue;
            LOOT_TABLES.put(name, event.getTable());
            LOGGER.info("[launcher] loot table {}: {} pool(s), {} after its load event", name, before, event.getTable().getPools().size());
        }
    }

    /** Arguments: [--game-dir DIR] [--ticks N], or --data DIR to run data generation into DIR. */
    public static void main(String[] args) {
        Path gameDir = Path.of(".");
        Path data = null;
        int ticks = 100;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--game-dir" -> gameDir = Path.of(args[i + 1]);
                case "--ticks" -> ticks = Integer.parseInt(args[i + 1]);
                case "--data" -> data = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        if (data != null) {
            runData(data);
            return;
        }
        MinecraftServer started = start(gameDir);
        started.runTicks(ticks);
        LOGGER.info("[launcher] ran {} tick(s); stopping", started.m_129921_());
    }
}
