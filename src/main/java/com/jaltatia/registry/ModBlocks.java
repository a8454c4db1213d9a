/*
 * Declares every block of the mod in one deferred register: the key cutter, four locked door
 * tiers, three plain upgraded doors, and the locked and trapped chests. The two door helpers give
 * locked and plain doors the same iron-set properties, so only the block class differs between
 * them, and chestProperties keeps both chests alike. Each factory passes the same name to
 * register() and to key(), so each block's id matches its registry entry.
 */
package com.jaltatia.registry;

import com.jaltatia.block.KeyCutterBlock;
import com.jaltatia.block.LockedChestBlock;
import com.jaltatia.block.LockedDoorBlock;
import com.jaltatia.block.LockedTrappedChestBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    /**
     * BLOCKS must stay above the fields that call register on it, because static fields initialise
     * in source order and would otherwise still see it as null.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "keys_and_locks");

    /** The key-cutting station. */
    public static final RegistryObject<Block> KEY_CUTTER = BLOCKS.register("key_cutter",
            () -> new KeyCutterBlock(BlockBehaviour.Properties.of()
                    .setId(key("key_cutter"))
                    .mapColor(MapColor.METAL)
                    .sound(SoundType.METAL)
                    .strength(3.5f)
                    .requiresCorrectToolForDrops()));

    // Locked variants — a lock's tier only sets the block strength. All share the same block class.
    public static final RegistryObject<Block> LOCK_IRON_DOOR = registerLockedDoor("lock_iron_door", 5.0f);
    /**
     * strength() sets both hardness and blast resistance, so this tier gets 20 for each, four
     * times the 5.0 of the iron lock door.
     */
    public static final RegistryObject<Block> LOCK_DIAMOND_IRON_DOOR = registerLockedDoor("lock_diamond_iron_door", 20.0f);
    public static final RegistryObject<Block> LOCK_NETHERITE_IRON_DOOR = registerLockedDoor("lock_netherite_iron_door", 35.0f);
    public static final RegistryObject<Block> LOCK_OBSIDIAN_DOOR = registerLockedDoor("lock_obsidian_door", 50.0f);

    // Plain upgraded doors (vanilla DoorBlock behaviour).
    public static final RegistryObject<Block> DIAMOND_IRON_DOOR = registerPlainDoor("diamond_iron_door", 20.0f);
    /**
     * These use the same values as the matching locked tiers, so a plain door and a locked door of
     * one tier are equally hard to break.
     */
    public static final RegistryObject<Block> NETHERITE_IRON_DOOR = registerPlainDoor("netherite_iron_door", 35.0f);
    public static final RegistryObject<Block> OBSIDIAN_DOOR = registerPlainDoor("obsidian_door", 50.0f);

    public static final RegistryObject<Block> LOCK_CHEST = BLOCKS.register("lock_chest",
            () -> new LockedChestBlock(chestProperties("lock_chest")));

    public static final RegistryObject<Block> LOCK_TRAPPED_CHEST = BLOCKS.register("lock_trapped_chest",
            () -> new LockedTrappedChestBlock(chestProperties("lock_trapped_chest")));

    private static BlockBehaviour.Properties chestProperties(String name) {
        // Both chests share these wood-like properties: a bass note-block sound, strength 2.5, and
        // catching fire from nearby lava.
        return BlockBehaviour.Properties.of()
                .setId(key(name))
                .mapColor(MapColor.WOOD)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.5f)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    private static RegistryObject<Block> registerLockedDoor(String name, float hardness) {
        // The supplier captures name and hardness, so each call makes a separate lazily built
        // entry with its own tier value. PushReaction.DESTROY makes pistons break the door instead
        // of moving it, and noOcclusion keeps neighbouring faces drawn through it.
        return BLOCKS.register(name, () -> new LockedDoorBlock(
                BlockSetType.IRON,
                BlockBehaviour.Properties.of()
                        .setId(key(name))
                        .mapColor(MapColor.METAL)
                        .strength(hardness)
                        .noOcclusion()
                        .pushReaction(PushReaction.DESTROY)
                        .requiresCorrectToolForDrops()));
    }

    private static RegistryObject<Block> registerPlainDoor(String name, float hardness) {
        // Uses the same property chain as registerLockedDoor but builds a vanilla DoorBlock, so
        // editing one chain without the other makes the tiers drift apart.
        return BLOCKS.register(name, () -> new DoorBlock(
                BlockSetType.IRON,
                BlockBehaviour.Properties.of()
                        .setId(key(name))
                        .mapColor(MapColor.METAL)
                        .strength(hardness)
                        .noOcclusion()
                        .pushReaction(PushReaction.DESTROY)
                        .requiresCorrectToolForDrops()));
    }

    /**
     * Builds the block registry key in the mod namespace that setId requires.
     */
    private static ResourceKey<Block> key(String name) {
        return ResourceKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath("keys_and_locks", name));
    }

    private ModBlocks() {}
}
