// Stand-in for Minecraft's KeyEvent, written for this mod's calls: a GLFW key code.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
    public static final int ESCAPE = 256;
    public static final int BACKSPACE = 259;
    public static final int E = 69;

    public boolean isEscape() {
        return key == ESCAPE;
    }
}
