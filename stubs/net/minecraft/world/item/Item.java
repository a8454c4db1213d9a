// Stand-in for Minecraft's Item (with Forge's item extensions), written for this mod's calls.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;

public class Item {
    private final String descriptionId;

    public Item(Properties properties) {
        if (properties.id == null) throw new IllegalStateException("Item id not set");
        descriptionId = (properties.blockPrefix ? "block." : "item.")
                + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    /**
     * Fixed at 64 here; Minecraft's Item reads its limit from the max stack size component, which
     * its properties can set.
     */
    public int getMaxStackSize() { return 64; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> builder, TooltipFlag flag) {
    }

    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) { return false; }
    public Component getHighlightTip(ItemStack stack, Component displayName) { return displayName; }

    public InteractionResult useOn(BlockPlaceContext context) { return InteractionResult.PASS; }

    @Override
    public String toString() { return descriptionId; }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockPrefix;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }
    }
}
