// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Values by dotted path; each holds its default once the loader has loaded the spec. */
public class ForgeConfigSpec {
    public final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public void load() { values.values().forEach(ConfigValue::load); }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) { return this; }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(name, new EnumValue<>(defaultValue)); }

        /**
         * min and max are ignored, unlike Forge, which corrects a loaded value that is outside the
         * range.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(name, new IntValue(defaultValue)); }

        /**
         * The validator is ignored; Forge checks each list element with it.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> validator) {
            return add(name, new ConfigValue<>(defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(name, new BooleanValue(defaultValue)); }

        private <C extends ConfigValue<?>> C add(String name, C value) {
            values.put(String.join(".", path) + "." + name, value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private T value;
        private boolean loaded;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        @Override
        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        /** What a server owner does by editing the config file. */
        public void set(T value) { this.value = value; }

        /**
         * Takes the default instead of reading a file, so loading again discards any value given
         * by set.
         */
        void load() {
            value = defaultValue;
            loaded = true;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T defaultValue) { super(defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
