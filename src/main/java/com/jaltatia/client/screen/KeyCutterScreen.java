package com.jaltatia.client.screen;

import com.jaltatia.menu.KeyCutterLayout;
import com.jaltatia.menu.KeyCutterMenu;
import com.jaltatia.network.ModNetwork;
import com.jaltatia.network.SetKeyNamePacket;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.item.ItemStack;

/**
 * GUI for the key cutter: four digit readouts with up and down arrows, the template and blank slots,
 * and a key name field.
 *
 * <p>The name field's text is read from the menu's key name. Typing updates the menu and is sent to
 * the server on every change.
 */
public class KeyCutterScreen extends AbstractContainerScreen<KeyCutterMenu> implements ContainerListener {

    private static final Identifier BACKGROUND =
        Identifier.fromNamespaceAndPath("keys_and_locks", "textures/gui/key_cutter_gui.png");
    private static final Identifier NAME_FIELD =
        Identifier.fromNamespaceAndPath("keys_and_locks", "textures/gui/text_field.png");
    private static final Identifier NAME_FIELD_DISABLED =
        Identifier.fromNamespaceAndPath("keys_and_locks", "textures/gui/text_field_disabled.png");
    private static final int TEXTURE_SIZE = 256;
    /** Colour of the digit values. */
    private static final int DIGIT_COLOR = 0xFF404040; // dark grey
    /** Key-name colours while the field is editable and while it is not. */
    private static final int NAME_COLOR_ENABLED = 0xFFFFFFFF;
    private static final int NAME_COLOR_DISABLED = 0xFFA0A0A0;
    /** No arrow is held down. */
    private static final int NO_BUTTON = -1;

    private NameField nameField;
    private int pressedButton = NO_BUTTON;

    public KeyCutterScreen(KeyCutterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, KeyCutterLayout.PANEL_WIDTH, KeyCutterLayout.PANEL_HEIGHT);
    }

    @Override
    protected void init() {
        super.init();
        this.nameField = new NameField(this.font,
            this.leftPos + KeyCutterLayout.NAME_EDIT_X, this.topPos + KeyCutterLayout.NAME_EDIT_Y,
            KeyCutterLayout.NAME_EDIT_WIDTH, KeyCutterLayout.NAME_EDIT_HEIGHT,
            Component.translatable("container.keys_and_locks.key_cutter.name"));
        this.nameField.setCanLoseFocus(false);
        this.nameField.setTextColor(NAME_COLOR_ENABLED);
        this.nameField.setTextColorUneditable(NAME_COLOR_DISABLED);
        this.nameField.setInvertHighlightedTextColor(false);
        // The framed texture is the chrome; the box's own border would double it.
        this.nameField.setBordered(false);
        this.nameField.setMaxLength(KeyCutterMenu.MAX_NAME_LENGTH);
        this.nameField.setValue(this.menu.getKeyName());
        this.nameField.setResponder(this::onNameChanged);
        this.addRenderableWidget(this.nameField);
        this.setInitialFocus(this.nameField);
        this.updateNameFieldState();
        this.menu.addSlotListener(this);
    }

    @Override
    public void removed() {
        super.removed();
        this.menu.removeSlotListener(this);
    }

    // Only slot changes matter here (see slotChanged).
    @Override
    public void dataChanged(AbstractContainerMenu containerMenu, int property, int value) {
    }

    /**
     * Keeps the name field in step with the template slot, and its editable state with the template
     * and blank slots.
     *
     * <p>Comparing first avoids resetting the field while the player types: the responder has already
     * set the menu to exactly what is being typed.
     */
    @Override
    public void slotChanged(AbstractContainerMenu containerMenu, int slot, ItemStack stack) {
        // Slot 0 is the template; equal values are skipped so a server echo does not reset the
        // cursor while typing.
        if (slot == KeyCutterMenu.TEMPLATE_SLOT && !this.nameField.getValue().equals(this.menu.getKeyName())) {
            this.nameField.setValue(this.menu.getKeyName());
        }
        if (slot == KeyCutterMenu.TEMPLATE_SLOT || slot == KeyCutterMenu.BLANK_SLOT) {
            this.updateNameFieldState();
        }
    }

    private void updateNameFieldState() {
        // Editing needs a blank; with a template but no blank the name is still shown, only greyed
        // and read-only.
        boolean active = this.menu.hasBlank();
        boolean hasTemplate = this.menu.getSlot(KeyCutterMenu.TEMPLATE_SLOT).hasItem();
        this.nameField.setEditable(active);
        this.nameField.setTextHidden(!active && !hasTemplate);
        // Hides the caret without taking focus away, which init pins with setCanLoseFocus(false).
        this.nameField.setCursorSuppressed(!active);
    }

    /**
     * Resolution change: rebuild the widgets, carrying the in-progress name across.
     */
    @Override
    public void resize(int width, int height) {
        String name = this.nameField.getValue();
        // Rebuilding runs init again, which reloads the field from the menu and would drop unsent
        // typing; the saved text is put back afterwards.
        this.init(width, height);
        // Calls the responder again, so the menu and server receive the same name once more.
        this.nameField.setValue(name);
    }

    private void onNameChanged(String name) {
        this.menu.setKeyName(name);
        ModNetwork.sendToServer(new SetKeyNamePacket(name));
    }

    /**
     * Escape closes the screen. Otherwise the name field gets the key first, and while it can take
     * input the key is not passed on, so typing "e" into a name produces the letter instead of closing.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.isEscape()) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // While the field can take input, every non-escape key is swallowed here, even one it does
        // not use, so inventory keys cannot close the screen.
        return this.nameField.keyPressed(event) || this.nameField.canConsumeInput() || super.keyPressed(event);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // A code-locked key has no arrows to press.
        int buttonId = this.menu.isCodeLocked() ? NO_BUTTON : this.buttonAt(event.x(), event.y());
        if (buttonId != NO_BUTTON) {
            this.pressedButton = buttonId;
            this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
            // The click is applied to the local menu first and sent to the server only if the menu
            // accepts it.
            if (this.menu.clickMenuButton(this.minecraft.player, buttonId)) {
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, buttonId);
            }
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Every release clears the pressed arrow, even when the release happens off the button.
        this.pressedButton = NO_BUTTON;
        return super.mouseReleased(event);
    }

    /** The arrow button under {@code (x, y)} in screen coordinates, or {@link #NO_BUTTON}. */
    private int buttonAt(double x, double y) {
        for (int digit = 0; digit < KeyCutterMenu.DIGIT_COUNT; digit++) {
            int screenX = this.leftPos + KeyCutterLayout.digitX(digit);
            if (this.isHovering(screenX, this.topPos + KeyCutterLayout.ARROW_UP_Y, x, y)) {
                // Up arrows at y+60 use ids 0 to 3; down arrows at y+78 use ids 4 to 7, the digit
                // plus 4.
                return digit;
            }
            if (this.isHovering(screenX, this.topPos + KeyCutterLayout.ARROW_DOWN_Y, x, y)) {
                return digit + KeyCutterMenu.DIGIT_COUNT;
            }
        }
        return NO_BUTTON;
    }

    private boolean isHovering(int x, int y, double mouseX, double mouseY) {
        // The hit box matches the 9 by 7 arrow sprite; the right and bottom edges are excluded.
        return mouseX >= x && mouseX < x + KeyCutterLayout.ARROW_WIDTH
            && mouseY >= y && mouseY < y + KeyCutterLayout.ARROW_HEIGHT;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND,
            this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, TEXTURE_SIZE, TEXTURE_SIZE);

        // The frame signals whether a name can be typed at all: a blank opens it, no blank does not.
        Identifier nameFieldTexture = this.menu.hasBlank() ? NAME_FIELD : NAME_FIELD_DISABLED;
        graphics.blit(RenderPipelines.GUI_TEXTURED, nameFieldTexture,
            this.leftPos + KeyCutterLayout.NAME_FIELD_X,
            this.topPos + KeyCutterLayout.NAME_FIELD_Y,
            0.0F, 0.0F,
            KeyCutterLayout.NAME_FIELD_WIDTH, KeyCutterLayout.NAME_FIELD_HEIGHT,
            KeyCutterLayout.NAME_FIELD_WIDTH, KeyCutterLayout.NAME_FIELD_HEIGHT);

        // A code-locked key has no arrows; the panel itself is still drawn.
        if (this.menu.isCodeLocked()) {
            return;
        }
        for (int digit = 0; digit < KeyCutterMenu.DIGIT_COUNT; digit++) {
            int x = this.leftPos + KeyCutterLayout.digitX(digit);
            this.extractArrow(graphics, x, this.topPos + KeyCutterLayout.ARROW_UP_Y,
                KeyCutterLayout.ARROW_UP_U, digit, mouseX, mouseY);
            this.extractArrow(graphics, x, this.topPos + KeyCutterLayout.ARROW_DOWN_Y,
                KeyCutterLayout.ARROW_DOWN_U, digit + KeyCutterMenu.DIGIT_COUNT, mouseX, mouseY);
        }
    }

    private void extractArrow(GuiGraphicsExtractor graphics, int x, int y, int u, int buttonId, int mouseX, int mouseY) {
        // The arrow sprite rows are stacked 7 pixels apart: v 0 is idle, 7 hovered, 14 pressed,
        // and pressed wins over hovered.
        int v = (this.pressedButton == buttonId) ? KeyCutterLayout.ARROW_V_PRESSED
            : this.isHovering(x, y, mouseX, mouseY) ? KeyCutterLayout.ARROW_V_HOVERED : KeyCutterLayout.ARROW_V_NORMAL;
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND,
            x, y, u, v,
            KeyCutterLayout.ARROW_WIDTH, KeyCutterLayout.ARROW_HEIGHT,
            TEXTURE_SIZE, TEXTURE_SIZE);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        // The standard title and inventory labels are not drawn; the name field and the digit
        // readout take their place.
        this.extractGhost(graphics, KeyCutterMenu.TEMPLATE_SLOT, KeyCutterLayout.TEMPLATE_SLOT_X,
            KeyCutterLayout.TEMPLATE_SLOT_Y, KeyCutterLayout.GHOST_KEY_U, KeyCutterLayout.GHOST_KEY_V);
        this.extractGhost(graphics, KeyCutterMenu.BLANK_SLOT, KeyCutterLayout.INPUT_SLOT_X,
            KeyCutterLayout.INPUT_SLOT_Y, KeyCutterLayout.GHOST_BLANK_U, KeyCutterLayout.GHOST_BLANK_V);

        for (int digit = 0; digit < KeyCutterMenu.DIGIT_COUNT; digit++) {
            String value = String.valueOf(this.menu.getDigit(digit));
            // The font width includes the one-pixel gap after the last glyph, so it is left out when
            // centring.
            int x = KeyCutterLayout.digitX(digit) + 1
                + (7 - (this.font.width(value) - 1)) / 2;
            graphics.text(this.font, value, x, 69, DIGIT_COLOR, false);
        }
    }

    /** Draws a faint placeholder icon in an empty slot. */
    private void extractGhost(GuiGraphicsExtractor graphics, int slotIndex, int x, int y, int u, int v) {
        // The placeholder is drawn only while the slot is empty and disappears once an item is
        // placed.
        if (this.menu.getSlot(slotIndex).hasItem()) {
            return;
        }
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, x, y, u, v,
            KeyCutterLayout.GHOST_SIZE, KeyCutterLayout.GHOST_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    /**
     * Edit box whose text can be hidden and whose cursor can be suppressed without giving up focus.
     */
    private static final class NameField extends EditBox {
        private boolean textHidden;
        private boolean cursorSuppressed;

        NameField(Font font, int x, int y, int width, int height, Component message) {
            super(font, x, y, width, height, message);
        }

        void setTextHidden(boolean textHidden) {
            this.textHidden = textHidden;
        }

        void setCursorSuppressed(boolean cursorSuppressed) {
            this.cursorSuppressed = cursorSuppressed;
        }

        @Override
        public boolean isFocused() {
            // Reporting not focused while suppressed keeps the caret and focus styling from being
            // drawn, while the screen keeps the field as its focused widget.
            return super.isFocused() && !this.cursorSuppressed;
        }

        @Override
        public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            // When hidden, the whole widget is skipped, which includes its text and caret.
            if (!this.textHidden) {
                super.extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
            }
        }
    }
}
