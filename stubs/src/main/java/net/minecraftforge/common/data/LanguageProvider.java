// Stand-in for Forge's LanguageProvider: one locale's lang file of a mod, each key given once.
package net.minecraftforge.common.data;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() {
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        output.writeJson("assets", "lang", new ResourceLocation(modid, locale), json);
    }

    public void add(Block block, String name) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        // Builds the key from the registry name, while Forge uses the block's getDescriptionId,
        // which differs where a block overrides it.
        add("block." + id.m_135827_() + "." + id.m_135815_(), name);
    }

    public void add(Item item, String name) {
        add(item.m_5524_(), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
