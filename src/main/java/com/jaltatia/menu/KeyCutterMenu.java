/*
 * Runs the Key Cutter's container logic: a template slot for keys, a blank slot for key blanks and
 * a result slot showing a preview key, followed by the player's inventory and hotbar. The
 * four-digit code lives in synced data slots that change through menu button clicks. Placing a
 * template that carries KeyData copies its code and name into the machine and locks the dial.
 * Every change to the input container reaches slotsChanged, which recomputes the preview through
 * updateResult. Taking the preview consumes one blank, and closing the menu discards the preview
 * and returns the inputs.
 */
package com.jaltatia.menu;

import com.jaltatia.component.KeyData;
import com.jaltatia.registry.ModBlocks;
import com.jaltatia.registry.ModDataComponents;
import com.jaltatia.registry.ModItems;
import com.jaltatia.registry.ModMenuTypes;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Server-authoritative state of the Key Cutter: which template key is in the
 * machine, which blank goes in next, the code being dialed, and a preview of
 * what will come out. Taking the result uses up one blank.
 *
 * The code digits travel as four client/server-synced data slots.
 */
public class KeyCutterMenu extends AbstractContainerMenu {

    /**
     * Used when the entered name is empty or only whitespace; the check happens when the preview
     * is built, not when the name is set.
     */
    public static final String DEFAULT_KEY_NAME = "New key";
    /**
     * Longer names are cut to this length rather than rejected.
     */
    public static final int MAX_NAME_LENGTH = 32;

    public static final int DIGIT_COUNT = 4;
    public static final int MAX_CODE = 9999;

    /**
     * These indices follow the addSlot order in the constructor, and quickMoveStack relies on
     * them.
     */
    public static final int TEMPLATE_SLOT = 0;
    public static final int BLANK_SLOT = 1;
    public static final int RESULT_SLOT = 2;

    // Button ids for code dialing: 0-3 turn a digit up, 4-7 turn it down.
    private static final int BUTTON_COUNT = 8;

    // Player inventory slots (3-29) and hotbar slots (30-38).
    private static final int INV_SLOT_START = 3;
    /**
     * End indices are exclusive, as moveItemStackTo expects: 3 to 30 covers the 27 main inventory
     * slots, and 30 to 39 covers the nine hotbar slots.
     */
    private static final int INV_SLOT_END = 30;
    private static final int USE_ROW_SLOT_START = 30;
    private static final int USE_ROW_SLOT_END = 39;

    private final ContainerLevelAccess access;

    /**
     * Each slot holds one decimal digit from 0 to 9, and index 0 is the most significant.
     */
    private final DataSlot[] digits = new DataSlot[DIGIT_COUNT];
    private String keyName = DEFAULT_KEY_NAME;

    // What was in the template slot at the last slot change, so a new
    // template can be told apart.
    private ItemStack lastTemplate = ItemStack.EMPTY;

    /**
     * Overriding setChanged routes every change of template or blank through slotsChanged, so the
     * preview follows the inputs.
     */
    private final Container inputContainer = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            KeyCutterMenu.this.slotsChanged(this);
        }
    };
    // Holds the preview of the cut key.
    private final ResultContainer resultContainer = new ResultContainer();

    /**
     * With ContainerLevelAccess.NULL there is no level, so the clearContainer call in removed()
     * never runs for a menu built here.
     */
    public KeyCutterMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public KeyCutterMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.KEY_CUTTER.get(), containerId);
        this.access = access;

        addSlot(new Slot(inputContainer, TEMPLATE_SLOT,
                KeyCutterLayout.TEMPLATE_SLOT_X, KeyCutterLayout.TEMPLATE_SLOT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(ModItems.KEY.get());
            }
        });
        addSlot(new Slot(inputContainer, BLANK_SLOT,
                KeyCutterLayout.INPUT_SLOT_X, KeyCutterLayout.INPUT_SLOT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(ModItems.KEY_BLANK.get());
            }
        });
        // The result slot refuses insertion; only updateResult fills it.
        addSlot(new Slot(resultContainer, 0,
                KeyCutterLayout.RESULT_SLOT_X, KeyCutterLayout.RESULT_SLOT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack carried) {
                // The blank is spent, the combination template stays put.
                inputContainer.removeItem(BLANK_SLOT, 1);
                // Once the last blank is gone, this leaves the preview slot empty.
                updateResult();
                super.onTake(player, carried);
            }
        });

        // Adds the 36 player slots after the three machine slots, giving indices 3-38.
        addStandardInventorySlots(playerInventory,
                KeyCutterLayout.INVENTORY_X, KeyCutterLayout.INVENTORY_Y);

        for (int i = 0; i < DIGIT_COUNT; i++) {
            // The digit values are sent to the client alongside the slots when broadcastChanges
            // runs.
            digits[i] = addDataSlot(DataSlot.standalone());
        }
    }

    public int getDigit(int index) {
        return digits[index].get();
    }

    /**
     * Reads the digits most significant first: 0, 0, 4, 2 gives ((0*10+0)*10+4)*10+2 = 42.
     */
    public int getCode() {
        int code = 0;
        for (int i = 0; i < DIGIT_COUNT; i++) {
            code = code * 10 + digits[i].get();
        }
        return code;
    }

    private void setCode(int code) {
        // Out-of-range input is clamped, so 12345 becomes 9999 and -5 becomes 0.
        int remaining = Mth.clamp(code, 0, MAX_CODE);
        // Fills from the last digit: 42 sets digits[3]=2 and digits[2]=4, and the remaining digits
        // get 0.
        for (int i = DIGIT_COUNT - 1; i >= 0; i--) {
            digits[i].set(remaining % 10);
            remaining /= 10;
        }
    }

    public boolean isCodeLocked() {
        // An empty template slot, or a key without KeyData, leaves the dial free.
        return templateData() != null;
    }

    public boolean hasBlank() {
        return !inputContainer.getItem(BLANK_SLOT).isEmpty();
    }

    private KeyData templateData() {
        return inputContainer.getItem(TEMPLATE_SLOT).get(ModDataComponents.KEY_DATA.get());
    }

    public String getKeyName() {
        return keyName;
    }

    /**
     * Unlike the code, the name stays editable while a template is present; the template only
     * seeds it.
     */
    public void setKeyName(String name) {
        keyName = name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name;
        updateResult();
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // Ids outside 0-7, and any click while a template locks the code, are refused.
        if (buttonId < 0 || buttonId >= BUTTON_COUNT || isCodeLocked()) return false;
        // Button 6 turns digit 6 % 4 = 2 down by one.
        int index = buttonId % DIGIT_COUNT;
        int delta = buttonId < DIGIT_COUNT ? 1 : -1;
        // floorMod wraps within one digit: 0 turned down becomes 9 and 9 turned up becomes 0, with
        // no carry into neighbours.
        digits[index].set(Math.floorMod(digits[index].get() + delta, 10));
        updateResult();
        return true;
    }

    @Override
    public void slotsChanged(Container container) {
        ItemStack template = inputContainer.getItem(TEMPLATE_SLOT);
        // Comparing against the previous template means changes to the blank alone leave a typed
        // name alone. Removing the template also counts as a change but sets nothing, so the dial
        // keeps the last code and unlocks.
        if (!ItemStack.matches(template, lastTemplate)) {
            // A copy is kept so that later in-place changes to the slot's stack cannot alter the
            // comparison.
            lastTemplate = template.copy();
            // A new template with key data sets the dial and the name from it.
            KeyData data = template.get(ModDataComponents.KEY_DATA.get());
            if (data != null) {
                setCode(data.code());
                keyName = data.name();
            }
        }
        updateResult();
    }

    private void updateResult() {
        ItemStack blank = inputContainer.getItem(BLANK_SLOT);
        if (blank.isEmpty()) {
            resultContainer.setItem(0, ItemStack.EMPTY);
        } else {
            // A blank or whitespace-only name falls back to the default, but a non-empty name is
            // used untrimmed; the preview is always a single key, whatever the blank count.
            String name = keyName.trim().isEmpty() ? DEFAULT_KEY_NAME : keyName;
            ItemStack key = new ItemStack(ModItems.KEY.get());
            key.set(ModDataComponents.KEY_DATA.get(), new KeyData(getCode(), name));
            resultContainer.setItem(0, key);
        }
        // Sends the new preview and digit values to the client.
        broadcastChanges();
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(access, player, ModBlocks.KEY_CUTTER.get());
    }

    @Override
    public boolean canTakeItemForPickAll(ItemStack carried, Slot target) {
        // Double-click gathering skips the result slot, so collecting matching items cannot pull
        // out the preview.
        return target.container != resultContainer && super.canTakeItemForPickAll(carried, target);
    }

    // Shift-click routing: the result and the input slots empty into the
    // player inventory; from the player inventory, keys go to the template
    // slot, blanks to the input slot, and anything else moves between the
    // main inventory and the hotbar.
    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        ItemStack clicked = ItemStack.EMPTY;
        Slot slot = slots.get(slotIndex);
        if (slot == null || !slot.hasItem()) return clicked;

        ItemStack stack = slot.getItem();
        clicked = stack.copy();
        if (slotIndex == RESULT_SLOT) {
            // true fills the player slots from the end, so the hotbar is tried first.
            if (!moveItemStackTo(stack, INV_SLOT_START, USE_ROW_SLOT_END, true)) return ItemStack.EMPTY;
            slot.onQuickCraft(stack, clicked);
        } else if (slotIndex == TEMPLATE_SLOT || slotIndex == BLANK_SLOT) {
            if (!moveItemStackTo(stack, INV_SLOT_START, USE_ROW_SLOT_END, false)) return ItemStack.EMPTY;
        } else {
            // Blanks go only to slot 1 (range 1 to 2 exclusive) and keys only to slot 0; any other
            // item moves between main inventory and hotbar.
            if (stack.is(ModItems.KEY_BLANK.get())) {
                if (!moveItemStackTo(stack, BLANK_SLOT, RESULT_SLOT, false)) return ItemStack.EMPTY;
            } else if (stack.is(ModItems.KEY.get())) {
                if (!moveItemStackTo(stack, TEMPLATE_SLOT, BLANK_SLOT, false)) return ItemStack.EMPTY;
            } else if (slotIndex < USE_ROW_SLOT_START) {
                if (!moveItemStackTo(stack, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false)) return ItemStack.EMPTY;
            } else if (!moveItemStackTo(stack, INV_SLOT_START, USE_ROW_SLOT_START, false)) {
                return ItemStack.EMPTY;
            }
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        }
        slot.setChanged();
        // An unchanged count means nothing moved, and EMPTY reports that to the caller.
        if (stack.getCount() == clicked.getCount()) return ItemStack.EMPTY;
        // For the result slot this call is what consumes a blank.
        slot.onTake(player, stack);
        broadcastChanges();
        return clicked;
    }

    @Override
    public MenuType<?> getType() {
        return ModMenuTypes.KEY_CUTTER.get();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The preview is discarded without being dropped, and only the template and blank are
        // handed back through clearContainer.
        resultContainer.removeItemNoUpdate(0);
        access.execute((level, pos) -> clearContainer(player, inputContainer));
    }
}
