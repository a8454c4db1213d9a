// Stand-in for Minecraft's BlockPlaceContext, written for this mod's calls: a player placing the item in
// hand against a face of the block aimed at.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hit, BlockPos getClickedPos) {
    /** The position is the aimed block if it can be replaced, else the one in front of the aimed face. */
    public BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hit) {
        // Only air is replaced here, where Minecraft asks the aimed state's canBeReplaced.
        this(player, hand, hit, player.level().getBlockState(hit.getBlockPos()).isAir()
                ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection()));
    }

    public Level getLevel() { return player.level(); }
    public ItemStack getItemInHand() { return player.getItemInHand(hand); }

    public Direction getClickedFace() { return hit.getDirection(); }
    public Direction getHorizontalDirection() { return player.facing; }

    public boolean isSecondaryUseActive() { return player.isSecondaryUseActive(); }
}
