/*
 * Tests the client-side drawing of the Edit Mode Tool's selection by firing every render-stage
 * event for one frame and reading back what the buffer source drew. Each test gets a fresh client
 * level and a local player holding the tool, and both are cleared afterwards so no other test sees
 * them. Corners are chosen the way the client does it, so the drawing is checked against the
 * stored corners, the tool's mode and whether the tool is held.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** The client draws the tool's selection as line boxes. */
class SelectionPreviewTest {
    static final MinecraftServer SERVER = Launcher.start(Path.of("game"));
    final Minecraft mc = Minecraft.m_91087_();
    final MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
    final ItemStack tool = new ItemStack(Heavy_bunker.EDIT_MODE_TOOL.get());
    /**
     * Vertex positions come out relative to this camera point, as the outline bounds below show.
     */
    final Vec3 camera = new Vec3(10.5, 70, -3.5);
    LocalPlayer player;

    @BeforeEach
    void joinWorld() {
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        mc.f_91074_ = player = new LocalPlayer(mc.f_91073_);
        player.m_8061_(EquipmentSlot.MAINHAND, tool);
        // Clears batches left from earlier frames so that frame() sees only its own.
        buffers.drawn.clear();
    }

    @AfterEach
    void leaveWorld() {
        mc.f_91073_ = null;
        mc.f_91074_ = null;
    }

    /** Sneak right-click on the first corner, sneak left-click on the second, as the client does. */
    void select(BlockPos first, BlockPos second) {
        player.setShiftKeyDown(true);
        tool.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, first)));
        if (second != null) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, second));
        player.setShiftKeyDown(false);
    }

    /** One frame: every stage fired in order; the line vertices drawn. */
    List<BufferBuilder.Vertex> frame() {
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(camera)));
        // No builder may be left open after the frame, and anything drawn must arrive as a single
        // LINES batch.
        assertTrue(buffers.builders.isEmpty());
        if (buffers.drawn.isEmpty()) return List.of();
        assertEquals(1, buffers.drawn.size());
        assertEquals(VertexFormat.Mode.LINES, buffers.drawn.get(0).mode());
        return buffers.drawn.get(0).vertices();
    }

    static void assertColour(List<BufferBuilder.Vertex> vs, float r, float g, float b, float a) {
        for (BufferBuilder.Vertex v : vs) assertEquals(List.of(r, g, b, a), List.of(v.red(), v.green(), v.blue(), v.alpha()));
    }

    @Test
    void twoByTwoSelectionDrawsOutlineAndEightBlockBoxes() {
        select(new BlockPos(11, 64, -2), new BlockPos(10, 65, -3));
        List<BufferBuilder.Vertex> lines = frame();
        // Nine boxes, the outline plus one for each block of the 2 by 2 by 2 selection, at 12
        // edges of two vertices each, which is 24 vertices per box.
        assertEquals(9 * 24, lines.size());
        List<BufferBuilder.Vertex> outline = lines.subList(0, 24);
        // The same orange throughout, with alpha 0.95 for the outline and 0.32 for the per-block
        // boxes.
        assertColour(outline, 1.0F, 0.72F, 0.10F, 0.95F);
        assertColour(lines.subList(24, lines.size()), 1.0F, 0.72F, 0.10F, 0.32F);
        // the outline spans x 10..12, y 64..66, z -3..-1, seen from the camera
        float[] lo = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE}, hi = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (BufferBuilder.Vertex v : outline) {
            float[] p = {v.x(), v.y(), v.z()};
            for (int k = 0; k < 3; k++) { lo[k] = Math.min(lo[k], p[k]); hi[k] = Math.max(hi[k], p[k]); }
        }
        // Outline corners minus the camera: x 10 - 10.5 = -0.5 and 12 - 10.5 = 1.5, y 64 - 70 = -6
        // and 66 - 70 = -4, z -3 + 3.5 = 0.5 and -1 + 3.5 = 2.5.
        assertEquals(List.of(-0.5F, -6F, 0.5F, 1.5F, -4F, 2.5F), List.of(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]));
        // After the frame, depth test and depth mask are on, blending is off and line width is 1.
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend && RenderSystem.lineWidth == 1.0F);
    }

    @Test
    void largeSelectionDrawsOnlyTheOutlineInTheModesColour() {
        // One use in the air moves the tool out of its default mode, which changes the colour.
        tool.m_41720_().m_7203_(mc.f_91073_, player, InteractionHand.MAIN_HAND);
        select(new BlockPos(0, 60, 0), new BlockPos(8, 68, 8));
        List<BufferBuilder.Vertex> lines = frame();
        // At 9 by 9 by 9 = 729 blocks no per-block boxes are drawn, just the 24 outline vertices.
        assertEquals(24, lines.size());
        assertColour(lines, 0.85F, 0.25F, 1.0F, 0.95F);
    }

    @Test
    void nothingIsDrawnWithoutBothPositionsOrTheTool() {
        // Nothing is drawn with no corners, with one corner, or with both once the tool is no
        // longer in the main hand.
        assertEquals(List.of(), frame());
        select(new BlockPos(0, 64, 0), null);
        assertEquals(List.of(), frame());
        select(new BlockPos(0, 64, 0), new BlockPos(1, 64, 1));
        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        assertEquals(List.of(), frame());
    }
}
