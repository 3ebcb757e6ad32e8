// Stand-in for NeoForge 21.1's ModConfigSpec: commented sections of ranged numbers.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();

    // As NeoForge does: out of range becomes the nearer bound, missing or non-numeric the default. Returns the changes.
    public int correct(CommentedConfig config) {
        int changed = 0;
        for (Map.Entry<List<String>, String> comment : comments.entrySet()) {
            if (!comment.getValue().equals(config.getComment(comment.getKey()))) {
                config.setComment(comment.getKey(), comment.getValue());
                changed++;
            }
        }
        // Keys in the config that the spec does not define are left in place here, while
        // NeoForge's correct removes them and counts each removal.
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            if (!value.correct(raw).equals(raw)) {
                config.set(value.path, value.get());
                changed++;
            }
        }
        return changed;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            takeComment(List.copyOf(currentPath));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(path(name), defaultValue, min, max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(path(name), defaultValue, min, max));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            takeComment(path);
            return path;
        }

        private void takeComment(List<String> path) {
            if (comment != null) spec.comments.put(path, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V define(V value) {
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T extends Comparable<T>> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue, min, max;
        private final Function<Number, T> convert;
        private T value;

        ConfigValue(List<String> path, T defaultValue, T min, T max, Function<Number, T> convert) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.convert = convert;
        }

        /**
         * Gives null until correct has run, while NeoForge's get throws when the config is not yet
         * loaded.
         */
        @Override
        public T get() { return value; }

        private T correct(Object raw) {
            T read = raw instanceof Number number ? convert.apply(number) : defaultValue;
            value = read.compareTo(min) < 0 ? min : read.compareTo(max) > 0 ? max : read;
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max, Number::doubleValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max, Number::intValue);
        }
    }
}
