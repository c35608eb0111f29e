/*
 * Tests what loading the mod leaves in the game's registries and config system. It checks block
 * and item counts under heavy_bunker, the eight registered names of each family, the fifty
 * apocalypse blocks and the creative tab's contents. It also checks how the common config file is
 * read and bounded.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** What loading the mod registers. */
class LoadTest {
    /**
     * Booting the server loads the mod, which is what every assertion here inspects.
     */
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));

    /**
     * Counts only the keys that belong to heavy_bunker, so vanilla entries do not affect the
     * totals.
     */
    static long count(Iterable<ResourceLocation> keys) {
        long n = 0;
        for (ResourceLocation key : keys) if (key.m_135827_().equals("heavy_bunker")) n++;
        return n;
    }

    @Test
    void registersEveryBlockAndItemAndTheTab() {
        // 239 families of eight, four reinforced glasses, 16 stained colours of two, 50 apocalypse blocks, 6 props, core, node, foam
        assertEquals(239 * 8 + 4 + 16 * 2 + 50 + 6 + 3, count(ForgeRegistries.BLOCKS.getKeys()));
        // The blocks sum to 1912 + 4 + 32 + 50 + 6 + 3 = 2007, and the items count four more than
        // that.
        assertEquals(239 * 8 + 4 + 16 * 2 + 50 + 6 + 3 + 4, count(ForgeRegistries.ITEMS.getKeys()));

        for (Heavy_bunker.HeavyBlockFamily family : Heavy_bunker.FAMILIES) {
            String n = family.name;
            // The parts and names lists are in the same order, so index i pairs each registry
            // object with its expected id.
            List<RegistryObject<Block>> parts = List.of(family.block, family.stair, family.slab, family.wall,
                    family.transparentBlock, family.transparentPane, family.transparentStair, family.transparentWall);
            List<String> names = List.of("heavy_" + n, "heavy_" + n + "_stairs", "heavy_" + n + "_slab", "heavy_" + n + "_wall",
                    "reinforced_" + n + "_glass", "reinforced_" + n + "_glass_pane", "reinforced_" + n + "_glass_stairs", "reinforced_" + n + "_glass_wall");
            for (int i = 0; i < 8; i++) {
                ResourceLocation id = new ResourceLocation("heavy_bunker", names.get(i));
                assertSame(parts.get(i).get(), ForgeRegistries.BLOCKS.getValue(id));
                // Both the block registry and the item under the same id must lead to the very
                // same block object.
                assertSame(parts.get(i).get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock());
            }
        }
        assertEquals(239, Heavy_bunker.FAMILIES.size());
        assertEquals(7, Heavy_bunker.LUMINOUS_FAMILIES.size());

        assertEquals(50, Heavy_bunker.APOCALYPSE_BLOCKS.size());
        Heavy_bunker.APOCALYPSE_BLOCKS.forEach((name, block) -> {
            assertInstanceOf(RotatableTextureBlock.class, block.get());
            assertSame(block.get(), ((BlockItem) Heavy_bunker.APOCALYPSE_BLOCK_ITEMS.get(name).get()).getBlock());
        });

        List<ItemStack> shown = Heavy_bunker.BUNKER_TAB.get().getDisplayItems();
        List<Item> registered = Heavy_bunker.ITEMS.getEntries().stream().map(RegistryObject::get).toList();
        // The tab shows every registered item, in registration order and with no extras.
        assertEquals(registered, shown.stream().map(ItemStack::m_41720_).toList());
        assertSame(Heavy_bunker.BUNKER_CORE_ITEM.get(), Heavy_bunker.BUNKER_TAB.get().getIconItem().m_41720_());
        assertEquals("Défenses Heavy Bunker", Heavy_bunker.BUNKER_TAB.get().getDisplayName().getString());
    }

    @Test
    void commonConfigIsReadFromItsFile() throws Exception {
        // Takes the first config registered for heavy_bunker, and orElseThrow fails the test if
        // there is none.
        ModConfig config = ModLoadingContext.CONFIGS.stream().filter(c -> c.modId().equals("heavy_bunker")).findFirst().orElseThrow();
        assertEquals(ModConfig.Type.COMMON, config.type());
        assertSame(Config.SPEC, config.spec());
        Path file = FMLPaths.CONFIGDIR.get().resolve("heavy_bunker-common.toml");
        String written = Files.readString(file);
        try {
            // The replacements only take effect if the file holds these exact default lines, a
            // radius of 24 and a hardness of 250.0.
            Files.writeString(file, written.replace("bunkerCoreRadius = 24", "bunkerCoreRadius = 10")
                    .replace("miningHardness = 250.0", "miningHardness = 0.5"));
            Launcher.loadConfigs();
            assertEquals(10, Config.BUNKER_CORE_RADIUS.get());
            // below its range of 1..10000, so the bound stands, and is saved
            assertEquals(1.0, Config.MINING_HARDNESS.get());
            assertTrue(Files.readString(file).contains("miningHardness = 1.0"));
        } finally {
            // Restoring the file and reloading in finally puts the defaults back for later tests,
            // even when an assertion above fails.
            Files.writeString(file, written);
            Launcher.loadConfigs();
        }
        assertEquals(24, Config.BUNKER_CORE_RADIUS.get());
    }
}
