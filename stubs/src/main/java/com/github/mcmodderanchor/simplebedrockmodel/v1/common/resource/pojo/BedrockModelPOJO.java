// Stand-in for the Simple Bedrock Model library's geometry file POJO, so the mods can run here.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A Bedrock geometry file as Gson reads it; only what the bone tree needs. */
public class BedrockModelPOJO {
    @SerializedName("format_version")
    public String formatVersion;
    @SerializedName("minecraft:geometry")
    public List<Geometry> geometries;

    public static class Geometry {
        public List<Bone> bones;
    }

    public static class Bone {
        public String name;
        public String parent;
        /** In pixels, in model space. */
        public float[] pivot;
        /** Degrees about x, y, z. */
        public float[] rotation;
        /** Bedrock's flag for a bone that is never drawn. */
        public boolean neverRender;
    }
}
