// Stand-in for Forge's ItemModelProvider: a mod's item models, run after the block models they may name.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider implements DataProvider {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "item", existingFileHelper);
    }

    protected abstract void registerModels();

    @Override
    public void run() {
        registerModels();
        write();
    }
}
