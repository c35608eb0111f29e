// Stand-in for Minecraft's DefaultVertexFormat, so the mods can run here.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** NEW_ENTITY: position, colour, uv, overlay, light, normal. */
    public static final VertexFormat f_85812_ = new VertexFormat();
}
