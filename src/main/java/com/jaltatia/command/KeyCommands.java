/*
 * Registers an operator-only chat command that builds a key stamped with a chosen code and label,
 * then gives it to one player. register() adds onRegisterCommands as a listener for the command
 * registration event. When that event fires, the command tree is added to the dispatcher. The
 * command's executor reads its three arguments, attaches KeyData to a new key stack, delivers the
 * stack and reports back.
 */
package com.jaltatia.command;

import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * {@code /givekey <player> <code> <name>} — hands out a named key.
 */
public final class KeyCommands {

    public static void register() {
        RegisterCommandsEvent.BUS.addListener(KeyCommands::onRegisterCommands);
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        // The arguments nest as player, code, name, and only the innermost one has executes, so
        // all three are required. The parser limits code to 0-9999. The name is greedy and takes
        // the rest of the line including spaces, so "/givekey @p 42 Front door" gives code 42 and
        // name "Front door".
        event.getDispatcher().register(Commands.literal("givekey")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("player", EntityArgument.player())
                        .then(Commands.argument("code", IntegerArgumentType.integer(0, 9999))
                                .then(Commands.argument("name", StringArgumentType.greedyString())
                                        .executes(context -> {
                                            ServerPlayer player = EntityArgument.getPlayer(context, "player");
                                            int code = IntegerArgumentType.getInteger(context, "code");
                                            String name = StringArgumentType.getString(context, "name");
                                            ItemStack stack = new ItemStack(ModItems.KEY.get());
                                            // The key's code and label live only in this data
                                            // component; without it, KeyItem shows no label in the
                                            // tooltip.
                                            stack.set(ModDataComponents.KEY_DATA.get(), new KeyData(code, name));
                                            // A key that does not fit in a full inventory is
                                            // dropped at the player's feet, so it is never lost.
                                            if (!player.addItem(stack)) {
                                                player.drop(stack, false);
                                            }
                                            // The message is built lazily through the supplier,
                                            // and true also broadcasts the feedback to other
                                            // operators.
                                            context.getSource().sendSuccess(
                                                    () -> Component.literal("Gave key \"" + name + "\" (code " + code + ") to "
                                                            + player.getName().getString()),
                                                    true);
                                            // Returns 1 as the command's success count.
                                            return 1;
                                        })))));
    }

    private KeyCommands() {}
}
