// Stand-in for Minecraft's BlockHitResult: the block clicked and the face of it.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Direction direction, BlockPos blockPos) {
}
