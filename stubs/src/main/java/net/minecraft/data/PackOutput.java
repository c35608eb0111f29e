// Stand-in for Minecraft's PackOutput: the folder a data run writes into, so the mods' providers can run here.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    /** Writes root/target/namespace/kind/path.json; target is "assets" or "data". */
    public void writeJson(String target, String kind, ResourceLocation id, JsonElement json) {
        Path file = root.resolve(target).resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
