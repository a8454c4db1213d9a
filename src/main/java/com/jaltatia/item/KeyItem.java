/*
 * Builds a key item's visible text from its KeyData component. The tooltip adds the key's label,
 * and with advanced tooltips also its code padded to four digits. The held-item highlight appends
 * the label in quotes to the display name. Sneak-use is passed through to blocks, and stacks
 * without KeyData keep the plain behavior.
 */
package com.jaltatia.item;

import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.LevelReader;

public class KeyItem extends Item {

    public KeyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> builder, TooltipFlag tooltipFlag) {
        KeyData data = itemStack.get(ModDataComponents.KEY_DATA.get());
        // A key without the component gets no extra tooltip lines at all.
        if (data == null) return;

        builder.accept(Component.literal(data.name()));
        if (tooltipFlag.isAdvanced()) {
            // Only shown with advanced tooltips on; "%04d" pads so that code 42 displays as 0042,
            // matching the four-digit dial of the Key Cutter.
            builder.accept(Component.translatable("item.keys_and_locks.key.code",
                            String.format("%04d", data.code()))
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    // Blocks still handle use while the player sneaks with a key in hand.
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        return true;
    }

    @Override
    public Component getHighlightTip(ItemStack item, Component displayName) {
        KeyData data = item.get(ModDataComponents.KEY_DATA.get());
        if (data == null) return displayName;
        // getString() flattens the display name to plain text, dropping its styling; a key called
        // Key with label Shed shows as Key "Shed".
        return Component.literal(displayName.getString() + " \"" + data.name() + "\"");
    }
}
