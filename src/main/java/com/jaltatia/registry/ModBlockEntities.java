/*
 * Registers the block entity types for locked doors and for the two locked chests, and binds each
 * type to the ModBlocks entries that may host it. The entries are deferred, so nothing is built
 * until the block-entity registry fires for this register.
 */
package com.jaltatia.registry;

import com.jaltatia.block.entity.LockedChestBlockEntity;
import com.jaltatia.block.entity.LockedDoorBlockEntity;
import com.jaltatia.block.entity.LockedTrappedChestBlockEntity;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "keys_and_locks");

    /**
     * One type serves all four locked door tiers. Set.of throws if two listed blocks are the same
     * object, so each tier must stay a distinct block.
     */
    public static final RegistryObject<BlockEntityType<LockedDoorBlockEntity>> LOCKED_DOOR =
            BLOCK_ENTITY_TYPES.register("locked_door", () -> new BlockEntityType<>(
                    LockedDoorBlockEntity::new,
                    Set.of(ModBlocks.LOCK_IRON_DOOR.get(), ModBlocks.LOCK_DIAMOND_IRON_DOOR.get(),
                            ModBlocks.LOCK_NETHERITE_IRON_DOOR.get(), ModBlocks.LOCK_OBSIDIAN_DOOR.get())
            ));

    /**
     * The lambda delays ModBlocks.LOCK_CHEST.get() until registration runs, and the block entry
     * must already exist by then; the other two entries follow the same rule.
     */
    public static final RegistryObject<BlockEntityType<LockedChestBlockEntity>> LOCK_CHEST =
            BLOCK_ENTITY_TYPES.register("lock_chest", () -> new BlockEntityType<>(
                    LockedChestBlockEntity::new,
                    Set.of(ModBlocks.LOCK_CHEST.get())
            ));

    public static final RegistryObject<BlockEntityType<LockedTrappedChestBlockEntity>> LOCK_TRAPPED_CHEST =
            BLOCK_ENTITY_TYPES.register("lock_trapped_chest", () -> new BlockEntityType<>(
                    LockedTrappedChestBlockEntity::new,
                    Set.of(ModBlocks.LOCK_TRAPPED_CHEST.get())
            ));

    private ModBlockEntities() {}
}
