// Stand-in for Minecraft's Component, written for this mod's calls: literal or translated text, read
// through the language map that the stand-in loader fills from the mod's en_us.json.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;

public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    /**
     * Only %s and %N$s match, so %% stays as two percent signs, while Minecraft prints one.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String text;
    private final boolean translate;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, boolean translate, Object[] args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, false, new Object[0]); }
    public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

    public Component withStyle(ChatFormatting style) {
        // Only the latest format is kept, while Minecraft merges each format into the style.
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() { return style; }

    public String getString() {
        if (!translate) return text;
        Matcher matcher = ARG.matcher(LANGUAGE.getOrDefault(text, text));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            Object argument = index < args.length ? args[index] : "";
            matcher.appendReplacement(out, Matcher.quoteReplacement(
                    argument instanceof Component component ? component.getString() : String.valueOf(argument)));
        }
        return matcher.appendTail(out).toString();
    }

    @Override
    public String toString() { return getString(); }
}
