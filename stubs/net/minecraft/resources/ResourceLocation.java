// Stand-in.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Accepts any strings; the game rejects invalid characters.
     */
    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
