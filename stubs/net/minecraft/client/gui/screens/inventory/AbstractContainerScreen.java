// Stand-in for Minecraft's AbstractContainerScreen, written for this mod's calls: the panel centred in
// the window, its widgets and the focused one, and the key, character and mouse events the host sends.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final int imageWidth;
    protected final int imageHeight;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height, leftPos, topPos;
    private final List<EditBox> widgets = new ArrayList<>();
    private EditBox focused;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        this.menu = menu;
        this.title = title;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public T getMenu() {
        return menu;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        minecraft = Minecraft.getInstance();
        font = minecraft.font;
        widgets.clear();
        focused = null;
        init();
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected <W extends EditBox> W addRenderableWidget(W widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(EditBox widget) {
        focused = widget;
        widget.setFocused(true);
    }

    public void removed() {
    }

    public void resize(int width, int height) {
        init(width, height);
    }

    /** Escape and the inventory key close the container. */
    public boolean keyPressed(KeyEvent event) {
        // Only Escape or the fixed GLFW code for E closes here, while Minecraft checks the
        // inventory key binding, which players can rebind.
        if (!event.isEscape() && event.key() != KeyEvent.E) return false;
        minecraft.player.closeContainer();
        return true;
    }

    public boolean charTyped(char character) {
        return focused != null && focused.charTyped(character);
    }

    /**
     * Always false in this stub, so no click reaches a widget or slot, while Minecraft's container
     * screen passes clicks to both.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
    }

    /** One frame: the background, the widgets, then the labels (in panel coordinates). */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        // Only the added edit boxes are drawn, while Minecraft's container screen also draws
        // slots, items and tooltips.
        for (EditBox widget : widgets) widget.extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
        extractLabels(graphics, mouseX - leftPos, mouseY - topPos);
    }
}
