// Stand-in for Forge's ModelProvider: models under one folder of a mod, each parent checked to exist.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelProvider {
    protected final String modid;
    private final String folder;
    private final PackOutput output;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ModelBuilder> generated = new LinkedHashMap<>();

    ModelProvider(PackOutput output, String modid, String folder, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.existingFileHelper = existingFileHelper;
    }

    public ResourceLocation mcLoc(String path) {
        return new ResourceLocation(path);
    }

    public ResourceLocation modLoc(String path) {
        return new ResourceLocation(modid, path);
    }

    /** A bare path goes under this provider's folder. */
    private ResourceLocation extendWithFolder(ResourceLocation loc) {
        return loc.m_135815_().contains("/") ? loc : new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
    }

    /** A model that must already exist: vanilla, among the mods' resources, or generated earlier in this run. */
    ModelFile getExistingFile(ResourceLocation path) {
        ResourceLocation loc = extendWithFolder(path);
        if (!existingFileHelper.exists(loc)) throw new IllegalStateException("Model at " + loc + " does not exist");
        return new ModelFile(loc);
    }

    public ModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ResourceLocation loc = extendWithFolder(name.contains(":") ? new ResourceLocation(name) : modLoc(name));
        ModelBuilder model = new ModelBuilder(loc, getExistingFile(parent).getLocation());
        // A name used twice gets a fresh builder that replaces the first, losing its textures;
        // Forge's getBuilder returns the builder already made for that location.
        generated.put(loc, model);
        existingFileHelper.trackGenerated(loc);
        return model;
    }

    ModelBuilder sides(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, mcLoc("block/" + parent)).texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    /** A glass pane part: post, side, side_alt, noside or noside_alt; the noside parts have no edge. */
    ModelBuilder pane(String name, String parent, ResourceLocation pane, ResourceLocation edge) {
        ModelBuilder model = withExistingParent(name, mcLoc("block/template_glass_pane_" + parent)).texture("pane", pane);
        return edge == null ? model : model.texture("edge", edge);
    }

    public ModelBuilder cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, mcLoc("block/cube_all")).texture("all", texture);
    }

    public ModelBuilder stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sides(name, "stairs", side, bottom, top);
    }

    public ModelBuilder stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sides(name, "inner_stairs", side, bottom, top);
    }

    public ModelBuilder stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sides(name, "outer_stairs", side, bottom, top);
    }

    public ModelBuilder wallPost(String name, ResourceLocation wall) {
        return withExistingParent(name, mcLoc("block/template_wall_post")).texture("wall", wall);
    }

    public ModelBuilder wallSide(String name, ResourceLocation wall) {
        return withExistingParent(name, mcLoc("block/template_wall_side")).texture("wall", wall);
    }

    public ModelBuilder wallSideTall(String name, ResourceLocation wall) {
        return withExistingParent(name, mcLoc("block/template_wall_side_tall")).texture("wall", wall);
    }

    public ModelBuilder wallInventory(String name, ResourceLocation wall) {
        return withExistingParent(name, mcLoc("block/wall_inventory")).texture("wall", wall);
    }

    void write() {
        generated.forEach((loc, model) -> output.writeJson("assets", "models", loc, model.toJson()));
    }
}
