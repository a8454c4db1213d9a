package com.jaltatia.menu;

/**
 * Pixel layout of the Key Cutter screen, shared by the menu (slot positions)
 * and the screen (drawing and hit-testing).
 */
public final class KeyCutterLayout {

    // Panel
    public static final int PANEL_WIDTH = 176;
    public static final int PANEL_HEIGHT = 212;

    // Name field frame and the edit box inside it.
    public static final int NAME_FIELD_X = 33;
    /**
     * The edit box sits 3 px right and 4 px down inside the frame, and is 7 px narrower, so the
     * frame border stays visible.
     */
    public static final int NAME_FIELD_Y = 13;
    public static final int NAME_FIELD_WIDTH = 110;
    public static final int NAME_FIELD_HEIGHT = 16;
    public static final int NAME_EDIT_X = NAME_FIELD_X + 3;
    public static final int NAME_EDIT_Y = NAME_FIELD_Y + 4;
    public static final int NAME_EDIT_WIDTH = NAME_FIELD_WIDTH - 7;
    public static final int NAME_EDIT_HEIGHT = 12;

    // Four code digits with up/down arrows above and below them.
    public static final int DIGIT_FIRST_X = 64;
    /**
     * Digit i is at DIGIT_FIRST_X + 13*i, so the four digits start at 64, 77, 90 and 103.
     */
    public static final int DIGIT_SPACING = 13;
    public static final int DIGIT_Y = 68;
    public static final int DIGIT_SIZE = 9;

    public static final int ARROW_WIDTH = 9;
    public static final int ARROW_HEIGHT = 7;
    /**
     * The up arrow ends at 67 and the down arrow starts at 78, framing the 9 px digit row at 68.
     */
    public static final int ARROW_UP_Y = 60;
    public static final int ARROW_DOWN_Y = 78;

    // Arrow texture columns, and rows for the normal/hovered/pressed states.
    public static final int ARROW_DOWN_U = 176;
    public static final int ARROW_UP_U = 185;
    public static final int ARROW_V_NORMAL = 0;
    public static final int ARROW_V_HOVERED = 7;
    public static final int ARROW_V_PRESSED = 14;

    // Slot positions: template, blank, result.
    public static final int TEMPLATE_SLOT_X = 38;
    public static final int TEMPLATE_SLOT_Y = 38;
    public static final int INPUT_SLOT_X = 53;
    public static final int INPUT_SLOT_Y = 96;
    public static final int RESULT_SLOT_X = 111;
    public static final int RESULT_SLOT_Y = 96;

    // Player inventory origin.
    public static final int INVENTORY_X = 8;
    /**
     * The 212 px panel leaves room for the 3x9 inventory and hotbar from this y.
     */
    public static final int INVENTORY_Y = 130;

    // Empty-slot ghost icons: a key on the template slot, a blank on the
    // input slot.
    public static final int GHOST_SIZE = 16;
    public static final int GHOST_KEY_U = 176;
    public static final int GHOST_KEY_V = 32;
    public static final int GHOST_BLANK_U = 176;
    public static final int GHOST_BLANK_V = 48;

    /**
     * Expects index 0-3, one for each code digit.
     */
    public static int digitX(int index) {
        return DIGIT_FIRST_X + DIGIT_SPACING * index;
    }

    private KeyCutterLayout() {}
}
