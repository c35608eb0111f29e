// Stand-in for Minecraft's VertexFormat, so the mods can run here.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        QUADS, LINES
    }
}
