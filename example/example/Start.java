// The start: plays the loader's and the server's part on the stand-in in stubs/. Loads the mod as a client
// with its integrated server, prints each registry's entries, starts the server with one player, Alex,
// and runs each program argument as a console command, printing what the command sends back.
package example;

import com.jaltatia.JaltaTia;
import com.jaltatia.registry.ModBlockEntities;
import com.jaltatia.registry.ModBlocks;
import com.jaltatia.registry.ModCreativeTabs;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;
import com.jaltatia.registry.ModMenuTypes;
import com.jaltatia.registry.ModSounds;

import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.DeferredRegister;

public final class Start {
    public static void main(String[] args) throws Exception {
        // The mod is loaded before anything is printed, so the registers below already hold their
        // entries. The second argument is true, as in TestHost, which loads the mod as a client.
        ModLoader.load(JaltaTia.class, true);
        print("sound_event", ModSounds.SOUND_EVENTS);
        print("block", ModBlocks.BLOCKS);
        print("item", ModItems.ITEMS);
        print("data_component_type", ModDataComponents.DATA_COMPONENT_TYPES);
        print("block_entity_type", ModBlockEntities.BLOCK_ENTITY_TYPES);
        print("menu", ModMenuTypes.MENU_TYPES);
        print("creative_mode_tab", ModCreativeTabs.TABS);

        MinecraftServer server = new MinecraftServer();
        server.start();
        // Alex joins at permission level 0, while TestHost's player is a level 2 gamemaster. The
        // commands below do not run as Alex; each runs through its own command source.
        Minecraft.getInstance().connect(server.addPlayer("Alex", 0));
        for (String command : args) {
            System.out.println("> " + command);
            // Each command gets a fresh source whose feedback goes to standard output, so every
            // reply prints right after its "> " echo.
            server.getCommands().performCommand(
                    server.createCommandSourceStack(message -> System.out.println(message.getString())), command);
        }
    }

    /**
     * Prints "name (count): id, id, ...". An empty register prints "name (0): " with nothing after
     * the colon.
     */
    private static void print(String registry, DeferredRegister<?> register) {
        System.out.println(registry + " (" + register.getEntries().size() + "): " + register.getEntries().stream()
                .map(entry -> entry.getId().toString()).collect(Collectors.joining(", ")));
    }

    private Start() {}
}
