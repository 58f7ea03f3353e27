// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named values; a missing key reads as 0, 0.0, "" or an empty compound. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only a stored int is read, so another number, such as a stored double, gives 0 here;
     * Minecraft's getInt converts any numeric tag.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0.0; }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public void m_128473_(String key) { values.remove(key); }
    public boolean m_128456_() { return values.isEmpty(); }

    /** Type ids as in NBT: 3 int, 6 double, 8 string, 10 compound, 11 int array (a UUID). */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        int actual = v instanceof Integer ? 3 : v instanceof Double ? 6 : v instanceof String ? 8
                : v instanceof CompoundTag ? 10 : v instanceof UUID ? 11 : 0;
        // Type 99, which in Minecraft matches any numeric tag, matches nothing here.
        return v != null && actual == type;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }
}
