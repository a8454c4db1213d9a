// Stand-in for Minecraft's EditBox, written for this mod's calls: a one-line text field that takes typed
// characters and backspace while it is visible, focused and editable.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class EditBox {
    private final Font font;
    private final int x, y;
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xFFE0E0E0;
    private int textColorUneditable = 0xFF707070;
    private boolean editable = true, focused, canLoseFocus = true, bordered = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextColorUneditable(int color) {
        textColorUneditable = color;
    }

    public void setInvertHighlightedTextColor(boolean invert) {
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) setValue(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    /** Cut to the maximum length; the responder hears it. */
    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        if (focused || canLoseFocus) this.focused = focused;
    }

    public boolean canConsumeInput() {
        return isFocused() && editable;
    }

    public boolean keyPressed(KeyEvent event) {
        // Only backspace at the end of the text works here; Minecraft's EditBox also moves a
        // cursor and handles delete, selection and clipboard keys.
        if (!canConsumeInput() || event.key() != KeyEvent.BACKSPACE || value.isEmpty()) return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }

    public boolean charTyped(char character) {
        if (!canConsumeInput()) return false;
        // Any character is appended at the end here, while Minecraft's EditBox inserts only
        // allowed chat characters, at the cursor.
        if (value.length() < maxLength) setValue(value + character);
        return true;
    }

    /** The text, and the caret while focused. */
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int textX = bordered ? x + 4 : x;
        graphics.text(font, value, textX, y, editable ? textColor : textColorUneditable, true);
        // The caret never blinks here, unlike in Minecraft.
        if (isFocused()) graphics.text(font, "_", textX + font.width(value), y, textColor, true);
    }
}
