// Stand-in for Minecraft's RecipeCategory: a recipe book tab and its crafting book category.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks", "building"),
    TOOLS("tools", "equipment"),
    REDSTONE("redstone", "redstone"),
    MISC("misc", "misc");

    final String folder;
    final String craftingBook;

    RecipeCategory(String folder, String craftingBook) {
        this.folder = folder;
        this.craftingBook = craftingBook;
    }
}
