// Stand-in for Minecraft's ShapedRecipeBuilder: a shaped crafting recipe with its pattern, keys and unlock criterion.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** shaped */
    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    /** pattern: one row, all rows of one width */
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line");
        rows.add(row);
        return this;
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(char symbol, ItemLike item) {
        if (symbol == ' ' || key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is reserved or already defined");
        key.put(symbol, item.m_5456_());
        return this;
    }

    /** unlockedBy */
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** save, under the result item's id */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
        String used = String.join("", rows);
        for (char symbol : used.toCharArray()) {
            if (symbol != ' ' && !key.containsKey(symbol)) throw new IllegalStateException("Pattern of " + id + " uses undefined symbol '" + symbol + "'");
        }
        for (char symbol : key.keySet()) {
            if (used.indexOf(symbol) < 0) throw new IllegalStateException("Symbol '" + symbol + "' of " + id + " is defined but not used");
        }
        // Unlike the game's builder, a one-row, one-symbol pattern is accepted here, where the
        // game asks for a shapeless recipe.
        if (rows.isEmpty() || criteria.isEmpty()) throw new IllegalStateException("No pattern or no way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.craftingBook);
        JsonObject keys = new JsonObject();
        key.forEach((symbol, item) -> {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", ForgeRegistries.ITEMS.getKey(item).toString());
            keys.add(String.valueOf(symbol), ingredient);
        });
        recipe.add("key", keys);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        recipe.add("pattern", pattern);
        JsonObject out = new JsonObject();
        out.addProperty("item", id.toString());
        // The result always gets a count, even 1, while the game writes count only when it is
        // above 1.
        out.addProperty("count", count);
        recipe.add("result", out);

        String recipeId = "\"" + id + "\"";
        JsonObject advancement = JsonParser.parseString("{\"parent\":\"minecraft:recipes/root\",\"criteria\":{\"has_the_recipe\":{\"trigger\":\"minecraft:recipe_unlocked\",\"conditions\":{\"recipe\":"
                + recipeId + "}}},\"requirements\":[[\"has_the_recipe\"]],\"rewards\":{\"recipes\":[" + recipeId + "]}}").getAsJsonObject();
        criteria.forEach((name, criterion) -> {
            advancement.getAsJsonObject("criteria").add(name, criterion.toJson());
            advancement.getAsJsonArray("requirements").get(0).getAsJsonArray().add(name);
        });
        writer.accept(new FinishedRecipe(id, recipe, new ResourceLocation(id.m_135827_(), "recipes/" + category.folder + "/" + id.m_135815_()), advancement));
    }
}
