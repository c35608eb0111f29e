/*
 * Draws a client-side outline of the area selected by an edit-mode tool. It draws at the render
 * stage after translucent blocks. The handler finds the tool in the main hand, then the off hand,
 * and asks EditModeToolItem for its selection and mode. It picks a line colour from the mode,
 * draws one outer box around the whole selection and, for small selections, a faint box around
 * each block. It then puts back the render state it changed.
 */
package DA.heavy_bunker;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits this subscriber to the client, where the render event and the Minecraft
 * client classes exist.
 */
@Mod.EventBusSubscriber(modid = "heavy_bunker", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ModClientEvents {
    /**
     * Selections with more blocks than this get only the outer box; an 8x8x8 cube (512) still gets
     * its per-block grid, but a 9x9x9 cube (729) does not.
     */
    private static final int GRID_PREVIEW_LIMIT = 512;

    private ModClientEvents() {
    }

    @SubscribeEvent
    public static void renderSelection(RenderLevelStageEvent event) {
        // The event fires for several stages each frame, and drawing at only one of them keeps the
        // lines from being emitted more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Nothing is drawn until both a player and a level exist.
        if (player == null || minecraft.f_91073_ == null) {
            return;
        }

        ItemStack tool = findEditTool(player);
        if (tool.m_41619_()) {
            return;
        }

        EditModeToolItem.Selection selection = EditModeToolItem.getSelection(tool, minecraft.f_91073_, player.m_20183_());
        // Only an area selection gets an outline; any other result ends the handler.
        if (!selection.isArea()) {
            return;
        }

        float[] color = colorFor(EditModeToolItem.getMode(tool));
        Vec3 cameraPos = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = minecraft.m_91269_().m_110104_();
        VertexConsumer lines = bufferSource.m_6299_(RenderType.m_110504_());

        poseStack.m_85836_();
        // Translating by the negated camera position makes the raw block coordinates used below
        // camera-relative.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        RenderSystem.enableBlend();
        // With depth testing off and depth writes masked, the outline shows through blocks; both
        // are restored after the flush.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.lineWidth(2.0F);

        BlockPos min = selection.min();
        BlockPos max = selection.max();
        // min and max are inclusive block corners, so 1.0 is added on the max side to reach the
        // far faces: a selection from x=0 to x=2 is drawn from 0 to 3.
        LevelRenderer.m_109608_(poseStack, lines, min.m_123341_(), min.m_123342_(), min.m_123343_(), max.m_123341_() + 1.0D, max.m_123342_() + 1.0D, max.m_123343_() + 1.0D,
                color[0], color[1], color[2], 0.95F);

        if (selection.count() <= GRID_PREVIEW_LIMIT) {
            for (BlockPos pos : BlockPos.m_121940_(min, max)) {
                // Each block box is inset by 0.002 on every side so its lines don't lie exactly on
                // the outer box or on the neighbouring boxes, and its alpha of 0.32 keeps it
                // fainter than the 0.95 outer box.
                LevelRenderer.m_109608_(poseStack, lines, pos.m_123341_() + 0.002D, pos.m_123342_() + 0.002D, pos.m_123343_() + 0.002D,
                        pos.m_123341_() + 0.998D, pos.m_123342_() + 0.998D, pos.m_123343_() + 0.998D,
                        color[0], color[1], color[2], 0.32F);
            }
        }

        // The line buffer is flushed here, while the state set above is still active, and only
        // then is that state put back.
        bufferSource.m_109912_(RenderType.m_110504_());
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.lineWidth(1.0F);
        poseStack.m_85849_();
    }

    /**
     * The main hand is checked before the off hand, so when both hold a tool, the main-hand tool's
     * selection and mode are drawn; with neither, ItemStack.f_41583_ is returned.
     */
    private static ItemStack findEditTool(Player player) {
        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41720_() instanceof EditModeToolItem) {
            return mainHand;
        }
        ItemStack offHand = player.m_21206_();
        if (offHand.m_41720_() instanceof EditModeToolItem) {
            return offHand;
        }
        return ItemStack.f_41583_;
    }

    private static float[] colorFor(EditModeToolItem.EditMode mode) {
        // The switch has no default, so adding an EditMode constant without a case here stops the
        // code compiling; components are RGB in the 0 to 1 range.
        return switch (mode) {
            case ROTATE_HORIZONTAL -> new float[]{1.0F, 0.72F, 0.10F};
            case ROTATE_VERTICAL -> new float[]{0.85F, 0.25F, 1.0F};
        };
    }
}
