// Stand-in for Cloth Config's ConfigBuilder: builds a settings screen whose fields are typed in by label key
// and saved together; a field out of its range keeps the screen from saving.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigBuilder {
    private final ConfigCategory category = new ConfigCategory();
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * Parent ignored; Cloth Config returns to it on close.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Every name gives the same single category; Cloth Config keeps one per name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return category;
    }

    public class_437 build() {
        return new Screen(category.entries, savingRunnable);
    }

    public static final class Screen extends class_437 {
        private final List<ConfigEntryBuilder.Field<?>> fields;
        private final Runnable savingRunnable;

        Screen(List<ConfigEntryBuilder.Field<?>> fields, Runnable savingRunnable) {
            this.fields = fields;
            this.savingRunnable = savingRunnable;
        }

        /** Types text into the field labelled {@code key}; false when the field shows it out of range. */
        public boolean set(String key, String text) {
            for (ConfigEntryBuilder.Field<?> field : fields) {
                if (field.label.key().equals(key)) {
                    return field.type(text);
                }
            }
            throw new IllegalArgumentException("No field " + key);
        }

        /** The Save button: refused while any field is out of range. */
        public boolean save() {
            if (!fields.stream().allMatch(ConfigEntryBuilder.Field::inRange)) {
                return false;
            }
            fields.forEach(ConfigEntryBuilder.Field::save);
            savingRunnable.run();
            return true;
        }
    }
}
