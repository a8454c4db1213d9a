/*
 * Declares every item of the mod in one deferred register. It holds plain items for the key blank
 * and the loose lock, a KeyItem for the cut key, and block items for the key cutter, the doors and
 * the chests. Door items go through registerDoorItem and chests through registerBlockItem. Each
 * block item's supplier resolves its block with .get() only when the item registry fires, so the
 * matching ModBlocks entries must be registered by then.
 */
package com.jaltatia.registry;

import com.jaltatia.item.KeyItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registry. Each item is registered with an explicit {@link Item.Properties#setId id} so the
 * item id matches the registry key.
 */
public final class ModItems {

    /**
     * Declared before all other fields because static initialisers run top to bottom, and the
     * register calls below would otherwise find it null.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "keys_and_locks");

    /** A cut key. */
    public static final RegistryObject<Item> KEY = ITEMS.register("key",
            () -> new KeyItem(new Item.Properties().setId(key("key"))));

    /** An uncut key blank. */
    public static final RegistryObject<Item> KEY_BLANK = ITEMS.register("key_blank",
            () -> new Item(new Item.Properties().setId(key("key_blank"))));

    /** A loose lock. */
    public static final RegistryObject<Item> LOCK = ITEMS.register("lock",
            () -> new Item(new Item.Properties().setId(key("lock"))));

    /** Item form of the key-cutter block. */
    public static final RegistryObject<Item> KEY_CUTTER = ITEMS.register("key_cutter",
            () -> new BlockItem(ModBlocks.KEY_CUTTER.get(),
                    new Item.Properties().setId(key("key_cutter")).useBlockDescriptionPrefix()));

    // Locked door items — one per tier.
    public static final RegistryObject<Item> LOCK_IRON_DOOR =
            registerDoorItem("lock_iron_door", ModBlocks.LOCK_IRON_DOOR);
    /**
     * Passing the RegistryObject instead of the block defers the lookup until the item supplier
     * runs.
     */
    public static final RegistryObject<Item> LOCK_DIAMOND_IRON_DOOR =
            registerDoorItem("lock_diamond_iron_door", ModBlocks.LOCK_DIAMOND_IRON_DOOR);
    public static final RegistryObject<Item> LOCK_NETHERITE_IRON_DOOR =
            registerDoorItem("lock_netherite_iron_door", ModBlocks.LOCK_NETHERITE_IRON_DOOR);
    public static final RegistryObject<Item> LOCK_OBSIDIAN_DOOR =
            registerDoorItem("lock_obsidian_door", ModBlocks.LOCK_OBSIDIAN_DOOR);

    // Plain upgraded door items (vanilla DoorBlock), one per material tier above iron.
    public static final RegistryObject<Item> DIAMOND_IRON_DOOR =
            registerDoorItem("diamond_iron_door", ModBlocks.DIAMOND_IRON_DOOR);
    public static final RegistryObject<Item> NETHERITE_IRON_DOOR =
            registerDoorItem("netherite_iron_door", ModBlocks.NETHERITE_IRON_DOOR);
    /**
     * The plain doors get their item forms the same way as the locked ones; only the ModBlocks
     * entry differs.
     */
    public static final RegistryObject<Item> OBSIDIAN_DOOR =
            registerDoorItem("obsidian_door", ModBlocks.OBSIDIAN_DOOR);

    // Locked containers.
    public static final RegistryObject<Item> LOCK_CHEST =
            registerBlockItem("lock_chest", ModBlocks.LOCK_CHEST);
    public static final RegistryObject<Item> LOCK_TRAPPED_CHEST =
            registerBlockItem("lock_trapped_chest", ModBlocks.LOCK_TRAPPED_CHEST);

    private static RegistryObject<Item> registerDoorItem(String name, RegistryObject<Block> block) {
        // DoubleHighBlockItem is the item form for two-block-tall blocks such as these doors.
        // useBlockDescriptionPrefix gives the item the block's translation key.
        return ITEMS.register(name, () -> new DoubleHighBlockItem(block.get(),
                new Item.Properties().setId(key(name)).useBlockDescriptionPrefix()));
    }

    /** Item form for a single-height locked block (e.g. a chest or trapped chest). */
    private static RegistryObject<Item> registerBlockItem(String name, RegistryObject<Block> block) {
        // Works the same as registerDoorItem but wraps the block in a plain BlockItem, for blocks
        // one block tall.
        return ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().setId(key(name)).useBlockDescriptionPrefix()));
    }

    private static ResourceKey<Item> key(String name) {
        // Builds the item registry key in the mod namespace from the bare name.
        return ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("keys_and_locks", name));
    }

    private ModItems() {}
}
