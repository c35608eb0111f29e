// Stand-in for Forge's ForgeConfigSpec: values built by the mods' builders, read from a TOML file.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Reads the file; a number out of its range becomes the nearest bound; a missing value, or one of the wrong type or
     *  refused, takes its default; the file is written back. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).build()) {
            if (Files.exists(file)) config.load();
            for (ConfigValue<?> value : values) {
                value.accept(config.get(value.path));
                config.set(value.path, value.get());
                if (value.comment != null) config.setComment(value.path, " " + value.comment);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n ", lines);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.addAll(Arrays.asList(name.split("\\.")));
            return path;
        }

        private String takeComment() {
            String c = comment;
            comment = null;
            return c;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return define(name, defaultValue, o -> o != null && defaultValue.getClass().isInstance(o));
        }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) defaultValue.getClass();
            return add(new ConfigValue<>(path(name), takeComment(), defaultValue, validator, type::cast));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), takeComment(), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), takeComment(), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), takeComment(), defaultValue, min, max));
        }

        /** A list whose every element the validator accepts; an empty list is allowed. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            Predicate<Object> validator = o -> o instanceof List<?> list && list.stream().allMatch(elementValidator);
            return add(new ConfigValue<List<? extends T>>(path(name), takeComment(), defaultValue, validator, o -> {
                @SuppressWarnings("unchecked")
                List<? extends T> list = List.copyOf((List<? extends T>) o);
                return list;
            }));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final java.util.function.Function<Object, ? extends T> converter;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Predicate<Object> validator, java.util.function.Function<Object, ? extends T> converter) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.converter = converter;
        }

        void accept(Object raw) {
            value = raw != null && validator.test(raw) ? converter.apply(raw) : defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            return value != null ? value : defaultValue;
        }

        /**
         * Only the value held in memory changes and no file is written, and a later load
         * overwrites it with what the file holds; Forge's set writes into the loaded config
         * instead.
         */
        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, o -> o instanceof Integer || o instanceof Long, o -> (int) Math.max(min, Math.min(max, ((Number) o).longValue())));
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, o -> o instanceof Number, o -> Math.max(min, Math.min(max, ((Number) o).doubleValue())));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, o -> o instanceof Boolean, o -> (Boolean) o);
        }
    }
}
