// Stand-in for Cloth Config's ConfigEntryBuilder: boolean, int and float fields with a range and a save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    public Field<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Field<>(label, value, Boolean::valueOf);
    }

    public Field<Integer> startIntField(class_2561 label, int value) {
        return new Field<>(label, value, Integer::valueOf);
    }

    public Field<Float> startFloatField(class_2561 label, float value) {
        return new Field<>(label, value, Float::valueOf);
    }

    public static final class Field<T extends Comparable<T>> {
        final class_2561 label;
        private final Function<String, T> parser;
        private T value;
        private T min;
        private T max;
        private Consumer<T> saveConsumer;

        Field(class_2561 label, T value, Function<String, T> parser) {
            this.label = label;
            this.value = value;
            this.parser = parser;
        }

        public Field<T> setMin(T min) {
            this.min = min;
            return this;
        }

        public Field<T> setMax(T max) {
            this.max = max;
            return this;
        }

        /**
         * Drops the default, whereas Cloth Config keeps it for the field's reset button.
         */
        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setTooltip(class_2561 tooltip) {
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> build() {
            return this;
        }

        boolean type(String text) {
            // Text that does not parse throws here, whereas Cloth Config marks the field as an
            // error.
            value = parser.apply(text);
            return inRange();
        }

        boolean inRange() {
            return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
