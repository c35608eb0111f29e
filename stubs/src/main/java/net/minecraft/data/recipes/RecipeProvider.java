// Stand-in for Minecraft's RecipeProvider: writes a mod's recipes and their unlock advancements, each id once.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.JsonParser;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() {
        Set<Object> ids = new HashSet<>();
        // Only each recipe's own two files are written, while the game's provider also writes the
        // minecraft:recipes/root advancement they name as parent.
        m_245200_(recipe -> {
            if (!ids.add(recipe.id())) throw new IllegalStateException("Duplicate recipe " + recipe.id());
            output.writeJson("data", "recipes", recipe.id(), recipe.recipe());
            output.writeJson("data", "advancements", recipe.advancementId(), recipe.advancement());
        });
    }

    /** getHasName: "has_" and the item's path */
    protected static String m_176602_(ItemLike item) {
        return "has_" + ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_();
    }

    /** has: the player's inventory holds the item */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        String id = ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString();
        return () -> JsonParser.parseString("{\"trigger\":\"minecraft:inventory_changed\",\"conditions\":{\"items\":[{\"items\":[\"" + id + "\"]}]}}").getAsJsonObject();
    }
}
