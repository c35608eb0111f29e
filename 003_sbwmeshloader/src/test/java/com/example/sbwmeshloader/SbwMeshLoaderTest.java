/*
 * Starts the game once with stderr captured, then loads models from the mod's geo folder and
 * renders them with renderWithTranslucentSplit under a pose moved by (1, 2, 3). Each render
 * returns a Frame holding the buffer source, whose builders show vertices emitted through
 * consumers, and the VertexBuffer draws recorded during that render. This lets each test tell a
 * consumer frame from a vertex buffer frame. Cutout bones are expected to draw through the
 * consumer on the first frame at a light and through a vertex buffer after that, while closing a
 * model frees its buffers.
 */
package com.example.sbwmeshloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.sbwmeshloader.core.PolyMeshLoader;
import com.example.sbwmeshloader.core.PolyMeshModel;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexBuffer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class SbwMeshLoaderTest {
    static final ResourceLocation TEXTURE = new ResourceLocation("sbwmeshloader", "textures/test.png");
    /**
     * Both render types use the same texture, and drawn() looks up builders by them.
     */
    static final RenderType CUTOUT = RenderType.m_110458_(TEXTURE);
    static final RenderType TRANSLUCENT = RenderType.m_110470_(TEXTURE);
    static final int LIGHT = 0x00A000A0;
    /**
     * A second light, different from LIGHT, shows whether a mesh baked for one light is baked
     * again for another.
     */
    static final int OTHER_LIGHT = 0x00500050;
    /**
     * The packed full-bright light value expected on illuminated bones.
     */
    static final int FULL_LIGHT = 15728880;
    /** x, y, z, u, v of what test_mesh.geo.json's body bone draws under a pose moved by (1, 2, 3):
     *  its positions turned 90 degrees about its pivot, /16; uvs / (32, 16); the triangle repeats its last vertex. */
    static final float[][] BODY = {
            {1.5f, 2.25f, 3, 0, 0}, {1.5f, 3.25f, 3, .5f, 0}, {.5f, 3.25f, 3, .5f, 1}, {.5f, 3.25f, 3, .5f, 1},
            {1.5f, 2.25f, 3, 0, 0}, {1.5f, 3.25f, 3, .5f, 0}, {.5f, 3.25f, 3, .5f, 1}, {.5f, 2.25f, 3, 0, 1}};
    /** The Glass_Translucent bone: positions /16, uvs already normalised. */
    static final float[][] GLASS = {
            {1, 3, 3.25f, 0, 0}, {2, 3, 3.25f, .25f, 0}, {2, 4, 3.25f, .25f, .5f}, {1, 4, 3.25f, 0, .5f}};

    static String startLog;

    /**
     * An empty screen type: while one is open, the cutout test expects every frame to go through
     * the consumer.
     */
    static class VehicleAssemblingScreen extends Screen {
    }

    record Frame(MultiBufferSource.BufferSource source, List<VertexBuffer.Draw> draws) {
        /**
         * An empty list when the render never opened a builder for that type.
         */
        List<BufferBuilder.Vertex> drawn(RenderType type) {
            BufferBuilder builder = source.builders.get(type);
            return builder == null ? List.of() : builder.vertices;
        }
    }

    @BeforeAll
    static void start(@TempDir Path gameDir) {
        // Output is captured during start so the init message can be checked.
        startLog = stderrOf(() -> Launcher.start(gameDir));
    }

    @Test
    void modLoadsAndSaysSo() {
        assertInstanceOf(SbwMeshLoaderMod.class, Launcher.MOD_INSTANCES.get("sbwmeshloader"));
        assertTrue(startLog.contains("[SbwMeshLoader] Initialized."), startLog);
    }

    @Test
    void loadsTheModelAndGivesNullOnBadInput() {
        PolyMeshModel model = load("test_mesh.geo.json");
        assertNotNull(model);
        model.close();
        // Each bad file is expected to give null and log an ERROR naming its resource.
        for (String bad : List.of("missing.geo.json", "malformed.geo.json", "no_description.geo.json")) {
            String log = stderrOf(() -> assertNull(load(bad), bad));
            assertTrue(log.contains("ERROR") && log.contains("sbwmeshloader:geo/" + bad), log);
        }
    }

    @Test
    void cutoutGoesThroughTheConsumerUntilUploadedForThatLight() {
        PolyMeshModel model = load("test_mesh.geo.json");
        // The first frame at a light bakes the buffer but still emits through the consumer, so no
        // draw is recorded.
        Frame first = render(model, LIGHT);
        assertVertices(BODY, LIGHT, first.drawn(CUTOUT));
        assertTrue(first.draws().isEmpty());

        Frame second = render(model, LIGHT);
        assertTrue(second.drawn(CUTOUT).isEmpty());
        assertEquals(1, second.draws().size());
        assertEquals("rendertype_entity_cutout_no_cull", second.draws().get(0).shader());
        assertVertices(BODY, LIGHT, second.draws().get(0).vertices());

        // The buffer was baked for LIGHT, as tracked in PolyMesh.isVboReady, so a new light goes
        // back through the consumer once before it is drawn from the buffer.
        Frame otherLight = render(model, OTHER_LIGHT);
        assertVertices(BODY, OTHER_LIGHT, otherLight.drawn(CUTOUT));
        assertTrue(otherLight.draws().isEmpty());
        Frame again = render(model, OTHER_LIGHT);
        assertVertices(BODY, OTHER_LIGHT, again.draws().get(0).vertices());

        // Set on the client's current screen field; the finally below clears it so later tests
        // render normally.
        Minecraft.m_91087_().f_91080_ = new VehicleAssemblingScreen();
        try {
            for (int i = 0; i < 2; i++) {
                Frame inScreen = render(model, OTHER_LIGHT);
                assertVertices(BODY, OTHER_LIGHT, inScreen.drawn(CUTOUT));
                assertTrue(inScreen.draws().isEmpty());
            }
        } finally {
            Minecraft.m_91087_().f_91080_ = null;
        }
        model.close();
    }

    @Test
    void translucentInvisibleAndIlluminatedBones() {
        PolyMeshModel model = load("test_mesh.geo.json");
        // Marks the glass bone to be drawn at full light whatever light is passed.
        model.getBoneMap().get("Glass_Translucent").illuminated = true;
        for (int frame = 0; frame < 2; frame++) {
            Frame f = render(model, LIGHT);
            // The glass only in the translucent pass, at full light; the hidden bone's mesh (z = 8) nowhere.
            assertVertices(GLASS, FULL_LIGHT, f.drawn(TRANSLUCENT));
            List<BufferBuilder.Vertex> cutout = frame == 0 ? f.drawn(CUTOUT) : f.draws().get(0).vertices();
            assertVertices(BODY, LIGHT, cutout);
            // The glass goes through the translucent consumer on both frames, so the only draw,
            // from frame 1 on, is the cutout body.
            assertEquals(frame, f.draws().size());
        }
        model.close();
    }

    @Test
    void illuminatedBoneKeepsFullLightOnTheVertexBufferFrame() {
        PolyMeshModel model = load("turret.geo.json");
        model.getBoneMap().get("turret").illuminated = true;
        for (int frame = 0; frame < 2; frame++) {
            Frame f = render(model, 0x700030);
            // On the first frame the turret's four vertices come before the barrel's four; from
            // then on they are separate draws in that order.
            List<BufferBuilder.Vertex> turret = frame == 0
                    ? f.drawn(CUTOUT).subList(0, 4) : f.draws().get(0).vertices();
            List<BufferBuilder.Vertex> barrel = frame == 0
                    ? f.drawn(CUTOUT).subList(4, 8) : f.draws().get(1).vertices();
            assertEquals(frame * 2, f.draws().size());
            // The illuminated turret keeps full light even from its buffer, while the barrel takes
            // the light passed in.
            assertTrue(turret.stream().allMatch(v -> v.light() == FULL_LIGHT), turret.toString());
            assertTrue(barrel.stream().allMatch(v -> v.light() == 0x700030), barrel.toString());
        }
        model.close();
    }

    @Test
    void closeFreesEveryVertexBuffer() {
        List<VertexBuffer> before = List.copyOf(VertexBuffer.OPEN);
        PolyMeshModel model = load("test_mesh.geo.json");
        render(model, LIGHT);
        // One render is expected to open three buffers for this model, and close to free exactly
        // those.
        assertEquals(before.size() + 3, VertexBuffer.OPEN.size());
        model.close();
        assertEquals(before, VertexBuffer.OPEN);
    }

    static PolyMeshModel load(String name) {
        return PolyMeshLoader.loadModel(new ResourceLocation("sbwmeshloader", "geo/" + name));
    }

    static Frame render(PolyMeshModel model, int light) {
        // DRAWS is shared by every render, so only the draws appended after this size belong to
        // this frame.
        int drawsBefore = VertexBuffer.DRAWS.size();
        PoseStack poseStack = new PoseStack();
        // The shift that the BODY and GLASS coordinates include.
        poseStack.m_85837_(1, 2, 3);
        MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource();
        model.renderWithTranslucentSplit(poseStack, source, TEXTURE, light);
        return new Frame(source, List.copyOf(VertexBuffer.DRAWS.subList(drawsBefore, VertexBuffer.DRAWS.size())));
    }

    static void assertVertices(float[][] expected, int light, List<BufferBuilder.Vertex> actual) {
        assertEquals(expected.length, actual.size(), actual.toString());
        for (int i = 0; i < expected.length; i++) {
            BufferBuilder.Vertex v = actual.get(i);
            float[] got = {v.x(), v.y(), v.z(), v.u(), v.v()};
            for (int k = 0; k < 5; k++) assertEquals(expected[i][k], got[k], 1e-5f, "vertex " + i + ": " + v);
            assertEquals(light, v.light());
            assertEquals(OverlayTexture.f_118083_, v.overlay());
            // All four channels are expected to be 1: white and opaque.
            assertEquals(1f, v.red() * v.green() * v.blue() * v.alpha());
        }
    }

    /**
     * System.err is restored in the finally block, even when the action throws.
     */
    static String stderrOf(Runnable action) {
        PrintStream original = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(original);
        }
        return out.toString();
    }
}
