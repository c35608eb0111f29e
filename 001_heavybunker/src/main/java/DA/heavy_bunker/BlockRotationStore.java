/*
 * Records yaw and pitch turns applied to block positions and saves them as JSON in the Forge
 * config directory. Each public call adds a quarter turn on one axis. It reads the file into a
 * shared static map the first time it is needed, then changes or creates that position's entry and
 * rewrites the whole file. The map and the loaded flag are guarded by the class lock that the
 * public methods take.
 */
package DA.heavy_bunker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockRotationStore {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("heavy_bunker_edit_rotations.json");
    /**
     * Keyed by the string from key(); insertion order keeps saved entries in the order they were
     * first added or loaded.
     */
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();
    private static boolean loaded = false;

    private BlockRotationStore() {}

    public static synchronized Entry updateHorizontal(Level level, BlockPos pos, BlockState state) {
        return update(level, pos, state, "horizontal", 90.0F, 0.0F);
    }

    public static synchronized Entry updateVertical(Level level, BlockPos pos, BlockState state) {
        return update(level, pos, state, "vertical", 0.0F, 90.0F);
    }

    private static Entry update(Level level, BlockPos pos, BlockState state, String mode, float yawDelta, float pitchDelta) {
        load();
        String key = key(level, pos);
        // A position with no entry starts from a fresh Entry with yaw and pitch 0, so the first
        // horizontal call gives yaw 90, and four calls bring it back to 0.
        Entry entry = ENTRIES.getOrDefault(key, new Entry());
        entry.dimension = level.m_46472_().m_135782_().toString();
        entry.x = pos.m_123341_();
        entry.y = pos.m_123342_();
        entry.z = pos.m_123343_();
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // Falls back to "unknown" when the registry returns no key for the block, so the saved
        // block field is never null.
        entry.block = blockId == null ? "unknown" : blockId.toString();
        entry.mode = mode;
        entry.yaw = wrap(entry.yaw + yawDelta, 360.0F);
        entry.pitch = wrap(entry.pitch + pitchDelta, 360.0F);
        entry.roll = 0.0F;
        entry.updatedAt = Instant.now().toString();
        ENTRIES.put(key, entry);
        save();
        return entry;
    }

    // Keeps the value within [0, max).
    private static float wrap(float value, float max) {
        // Java's % keeps the sign of the dividend, so -90 % 360 is -90, which becomes 270, while
        // 450 gives 90.
        float result = value % max;
        return result < 0.0F ? result + max : result;
    }

    /**
     * Must match the key that load rebuilds from the stored dimension and coordinates. Otherwise
     * loaded entries would not be found, and a second entry would be saved for the same position.
     */
    private static String key(Level level, BlockPos pos) {
        return level.m_46472_().m_135782_() + ":" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    private static void load() {
        if (loaded) return;
        // The flag is set before reading, so a missing or malformed file is tried only once; a
        // swallowed exception keeps whatever entries were read before it.
        loaded = true;
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root == null || !root.has("entries") || !root.get("entries").isJsonArray()) return;
            for (JsonElement element : root.getAsJsonArray("entries")) {
                Entry entry = GSON.fromJson(element, Entry.class);
                if (entry != null) ENTRIES.put(entry.dimension + ":" + entry.x + "," + entry.y + "," + entry.z, entry);
            }
        } catch (Exception ignored) {
        }
    }

    private static void save() {
        try {
            // An IOException here or while writing is ignored, and update still returns the
            // changed in-memory entry.
            Files.createDirectories(FILE.getParent());
            JsonObject root = new JsonObject();
            root.addProperty("format", 1);
            root.addProperty("backend", "json");
            JsonArray entries = new JsonArray();
            for (Entry entry : ENTRIES.values()) entries.add(GSON.toJsonTree(entry));
            root.add("entries", entries);
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(root, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Gson maps these public fields by name, so their names are the JSON keys of each saved entry.
     */
    public static class Entry {
        public String dimension;
        public int x;
        public int y;
        public int z;
        public String block;
        public String mode;
        public float yaw;
        public float pitch;
        public float roll;
        public String updatedAt;
    }
}
