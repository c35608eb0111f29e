// Stand-in for Forge's ModelBuilder: a generated model with its parent, textures and render type.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder extends ModelFile {
    private final ResourceLocation parent;
    private final JsonObject textures = new JsonObject();
    private String renderType;

    ModelBuilder(ResourceLocation location, ResourceLocation parent) {
        super(location);
        this.parent = parent;
    }

    public ModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }

    /** A vanilla render type by name, such as "translucent". */
    public ModelBuilder renderType(String type) {
        renderType = new ResourceLocation(type).toString();
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        if (renderType != null) json.addProperty("render_type", renderType);
        if (textures.size() > 0) json.add("textures", textures);
        return json;
    }
}
