/*
 * Registers the mod's data providers when Forge's data-gathering event fires: block states, item
 * models, two language files, recipes and block loot tables. Each provider is given as a factory
 * that receives the generator's pack output. The block-state and item-model providers share the
 * event's existing-file helper, which they use to check the resources they refer to.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the five providers to the data generator. They run in this order, so the block models exist
 * before the item models name them as parents.
 */
@Mod.EventBusSubscriber(modid = Heavy_bunker.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        ExistingFileHelper files = event.getExistingFileHelper();
        generator.addProvider(true, output -> new ModBlockStateProvider(output, files));
        generator.addProvider(true, output -> new ModItemModelProvider(output, files));
        // One provider class writes both languages, and the locale code passed in picks which file
        // it fills.
        generator.addProvider(true, output -> new ModLanguageProvider(output, "en_us"));
        generator.addProvider(true, output -> new ModLanguageProvider(output, "fr_fr"));
        generator.addProvider(true, ModRecipeProvider::new);
        // No required table names are passed, and all the tables come from the single
        // ModBlockLootTables sub-provider.
        generator.addProvider(true, output -> new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
    }
}
