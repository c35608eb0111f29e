// Stand-in for Forge's BlockStateProvider: a mod's blockstates and the block models they name.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    /** Sides in the order of a quarter turn each, from the models' north. */
    private static final String[] SIDES = {"north", "east", "south", "west"};
    private final PackOutput output;
    private final ModelProvider models;
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.models = new ModelProvider(output, modid, "block", exFileHelper);
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run() {
        registerStatesAndModels();
        models.write();
        states.forEach((id, json) -> output.writeJson("assets", "blockstates", id, json));
    }

    public ModelProvider models() {
        return models;
    }

    public ResourceLocation mcLoc(String path) {
        return models.mcLoc(path);
    }

    public ResourceLocation modLoc(String path) {
        return models.modLoc(path);
    }

    private <T extends JsonElement> T put(Block block, String kind, T body) {
        JsonObject json = new JsonObject();
        json.add(kind, body);
        states.put(ForgeRegistries.BLOCKS.getKey(block), json);
        return body;
    }

    private static String name(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        // Each block method here replaces whatever blockstate was put before for the same block,
        // so a second call drops the first one's entries; Forge's getVariantBuilder instead hands
        // back the variant builder the block already has.
        return new VariantBlockStateBuilder(block, put(block, "variants", new JsonObject()));
    }

    public void simpleBlock(Block block, ModelFile model) {
        put(block, "variants", new JsonObject()).add("", new ConfiguredModel(model, 0, 0, false).toJson());
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String name = name(block);
        stairsBlock(block, models.stairs(name, texture, texture, texture), models.stairsInner(name + "_inner", texture, texture, texture),
                models.stairsOuter(name + "_outer", texture, texture, texture));
    }

    /** The stair models step up to the east; left shapes turn a quarter back, and upside-down corners a quarter on. */
    public void stairsBlock(StairBlock block, ModelFile stairs, ModelFile inner, ModelFile outer) {
        JsonObject variants = put(block, "variants", new JsonObject());
        for (int side = 0; side < 4; side++) {
            for (String half : new String[]{"bottom", "top"}) {
                for (String shape : new String[]{"straight", "inner_left", "inner_right", "outer_left", "outer_right"}) {
                    boolean top = half.equals("top");
                    int y = ((side + 3) * 90 + (shape.endsWith("left") ? 270 : 0) + (top && !shape.equals("straight") ? 90 : 0)) % 360;
                    ModelFile model = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : stairs;
                    variants.add("facing=" + SIDES[side] + ",half=" + half + ",shape=" + shape, new ConfiguredModel(model, top ? 180 : 0, y, top || y != 0).toJson());
                }
            }
        }
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        String name = name(block);
        JsonObject variants = put(block, "variants", new JsonObject());
        variants.add("type=bottom", new ConfiguredModel(models.sides(name, "slab", side, bottom, top), 0, 0, false).toJson());
        variants.add("type=double", new ConfiguredModel(models.getExistingFile(doubleslab), 0, 0, false).toJson());
        variants.add("type=top", new ConfiguredModel(models.sides(name + "_top", "slab_top", side, bottom, top), 0, 0, false).toJson());
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String name = name(block);
        wallBlock(block, models.wallPost(name + "_post", texture), models.wallSide(name + "_side", texture), models.wallSideTall(name + "_side_tall", texture));
    }

    public void wallBlock(WallBlock block, ModelFile post, ModelFile side, ModelFile sideTall) {
        JsonArray parts = put(block, "multipart", new JsonArray());
        part(parts, "up", "true", post, 0, false);
        for (int i = 0; i < 4; i++) {
            part(parts, SIDES[i], "low", side, i * 90, true);
            part(parts, SIDES[i], "tall", sideTall, i * 90, true);
        }
    }

    public void paneBlockWithRenderType(IronBarsBlock block, ResourceLocation pane, ResourceLocation edge, String renderType) {
        String name = name(block);
        ModelFile side = models.pane(name + "_side", "side", pane, edge).renderType(renderType);
        ModelFile sideAlt = models.pane(name + "_side_alt", "side_alt", pane, edge).renderType(renderType);
        ModelFile noSide = models.pane(name + "_noside", "noside", pane, null).renderType(renderType);
        ModelFile noSideAlt = models.pane(name + "_noside_alt", "noside_alt", pane, null).renderType(renderType);
        JsonArray parts = put(block, "multipart", new JsonArray());
        part(parts, null, null, models.pane(name + "_post", "post", pane, edge).renderType(renderType), 0, false);
        part(parts, "north", "true", side, 0, false);
        part(parts, "east", "true", side, 90, false);
        part(parts, "south", "true", sideAlt, 0, false);
        part(parts, "west", "true", sideAlt, 90, false);
        part(parts, "north", "false", noSide, 0, false);
        part(parts, "east", "false", noSideAlt, 0, false);
        part(parts, "south", "false", noSideAlt, 90, false);
        part(parts, "west", "false", noSide, 270, false);
    }

    /** A multipart case: the model, turned by y, applies when the property has the value (always when none is given). */
    private static void part(JsonArray parts, String property, String value, ModelFile model, int y, boolean uvLock) {
        JsonObject part = new JsonObject();
        if (property != null) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            part.add("when", when);
        }
        part.add("apply", new ConfiguredModel(model, 0, y, uvLock).toJson());
        parts.add(part);
    }
}
