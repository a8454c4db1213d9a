// Stand-in for Minecraft's Identifier, written for this mod's calls: a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // No character check here; Minecraft throws on invalid names.
        return new Identifier(namespace, path);
    }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
