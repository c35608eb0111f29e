// Stand-in for Forge's ConfiguredModel: a model with its rotation, as a blockstate names it.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public record ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
    public static Builder builder() {
        return new Builder();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock) json.addProperty("uvlock", true);
        return json;
    }

    public static class Builder {
        private ModelFile model;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        /**
         * Only the model is kept; Forge's builder also takes rotations, uvlock and weight.
         */
        public ConfiguredModel[] build() {
            return new ConfiguredModel[]{new ConfiguredModel(model, 0, 0, false)};
        }
    }
}
