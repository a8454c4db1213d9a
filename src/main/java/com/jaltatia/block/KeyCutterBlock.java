package com.jaltatia.block;

import com.jaltatia.menu.KeyCutterMenu;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The key-cutting station: using it opens the Key Cutter menu, bound to this block's position so the
 * menu closes once the block is gone.
 */
public class KeyCutterBlock extends Block {

    /**
     * Rebuilds the block from its properties alone, through the one-argument constructor. codec()
     * returns this.
     */
    public static final MapCodec<KeyCutterBlock> CODEC = simpleCodec(KeyCutterBlock::new);

    /**
     * A translation key, shown as the menu screen's title.
     */
    private static final Component TITLE = Component.translatable("container.keys_and_locks.key_cutter");

    public KeyCutterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<KeyCutterBlock> codec() {
        return CODEC;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // The menu lives on the server; the client's copy and screen follow from it.
        if (!level.isClientSide()) {
            // A new menu is built for each opening, with the container id it is given. The access
            // ties it to this level and position.
            player.openMenu(new SimpleMenuProvider((containerId, inventory, opener) ->
                    new KeyCutterMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)), TITLE));
        }
        // SUCCESS is returned on both sides, so the client also treats the click as handled,
        // although only the server opens the menu.
        return InteractionResult.SUCCESS;
    }
}
