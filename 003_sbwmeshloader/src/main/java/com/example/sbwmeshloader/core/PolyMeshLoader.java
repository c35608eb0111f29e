/*
 * Reads a model JSON resource once into a raw tree, binds that tree to the Bedrock model POJO with
 * a plain Gson instance, and passes both to the PolyMeshModel constructor, which reads poly_mesh
 * entries from the raw tree. Any failure along the way is logged and reported as null.
 */
package com.example.sbwmeshloader.core;

import com.example.sbwmeshloader.SbwMeshLoaderMod;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Bedrock poly_mesh 模型加载。
 * 读取模型 JSON，解析为 SimpleBedrockModel 的 POJO，并与原始 JSON 一起构建 PolyMeshModel。
 */
@OnlyIn(Dist.CLIENT)
public final class PolyMeshLoader {
    private static final Gson GSON = new GsonBuilder().create();

    private PolyMeshLoader() {
    }

    @Nullable
    public static PolyMeshModel loadModel(ResourceLocation location) {
        try {
            // The lookup returns an Optional, and orElseThrow turns a missing resource into an
            // exception, so a missing file reaches the same catch as a parse error and also
            // returns null.
            var resource = Minecraft.m_91087_().m_91098_().m_213713_(location).orElseThrow();
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_())) {
                JsonObject rawJson = JsonParser.parseReader(reader).getAsJsonObject();
                // Binding from the already parsed tree avoids reading the stream twice, and the
                // same JsonObject is kept for the model.
                BedrockModelPOJO pojo = GSON.fromJson(rawJson, BedrockModelPOJO.class);
                return new PolyMeshModel(pojo, rawJson);
            }
        } catch (Exception e) {
            SbwMeshLoaderMod.LOGGER.error("[PolyMeshLoader] Failed to load mesh model: {}", location, e);
            return null;
        }
    }
}
