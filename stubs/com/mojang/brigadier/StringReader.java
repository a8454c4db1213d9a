// Brigadier stand-in written for this mod's calls: a cursor over the typed command.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }

    private String read(String allowed) {
        int start = cursor;
        while (canRead() && String.valueOf(peek()).matches(allowed)) skip();
        return string.substring(start, cursor);
    }

    public String readUnquotedString() { return read("[0-9A-Za-z_.+-]"); }

    public int readInt() throws CommandSyntaxException {
        String number = read("[0-9.-]");
        if (number.isEmpty()) throw new CommandSyntaxException("Expected integer");
        // Brigadier moves the cursor back to the number's start before this error, while this stub
        // leaves it past the number.
        try { return Integer.parseInt(number); } catch (NumberFormatException exception) { throw new CommandSyntaxException("Invalid integer '" + number + "'"); }
    }
}
