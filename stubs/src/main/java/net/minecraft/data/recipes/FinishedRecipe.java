// Stand-in for Minecraft's FinishedRecipe: a recipe ready to write, with the advancement that unlocks it.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record FinishedRecipe(ResourceLocation id, JsonObject recipe, ResourceLocation advancementId, JsonObject advancement) {
}
