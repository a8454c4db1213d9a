// Stand-in for Forge's mod loader, written for this mod's calls: checks the mod id against
// META-INF/mods.toml, reads the mod's en_us.json, builds the @Mod class with its context, runs
// registration in the game's order and posts the lifecycle and client events. Loads once per JVM.
package net.minecraftforge.fml;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** Blocks come before everything that names them. */
    private static final List<ResourceKey<?>> ORDER = List.of(Registries.SOUND_EVENT, Registries.BLOCK,
            Registries.ITEM, Registries.DATA_COMPONENT_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.MENU,
            Registries.CREATIVE_MODE_TAB);
    private static boolean loaded;

    /** Loads the mod as a client (with client setup) or as a dedicated server. */
    @SuppressWarnings("unchecked")
    public static synchronized void load(Class<?> modClass, boolean client) throws Exception {
        if (loaded) return;
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!read("META-INF/mods.toml").contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("Mod " + modId + " is not declared in META-INF/mods.toml");
        }
        Component.LANGUAGE.putAll(new Gson().fromJson(read("assets/" + modId + "/lang/en_us.json"), Map.class));
        FMLEnvironment.dist = client ? FMLEnvironment.Dist.CLIENT : FMLEnvironment.Dist.DEDICATED_SERVER;
        BusGroup busGroup = new BusGroup();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(busGroup));
        // Only the registries in ORDER get an event, so a DeferredRegister for any other never
        // fills; Forge posts every registry.
        for (ResourceKey<?> key : ORDER) busGroup.bus(RegisterEvent.class).post(new RegisterEvent(key));
        FMLCommonSetupEvent.getBus(busGroup).post(new FMLCommonSetupEvent());
        if (client) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            FMLClientSetupEvent.getBus(busGroup).post(setup);
            setup.work.forEach(Runnable::run);
            EntityRenderersEvent.RegisterLayerDefinitions.BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            EntityRenderersEvent.RegisterRenderers.BUS.post(new EntityRenderersEvent.RegisterRenderers());
        }
        loaded = true;
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException("Missing resource " + resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private ModLoader() {}
}
