// Stand-in for Minecraft's data-driven Registry (class_2378): a key needs its JSON under data/.
package net.minecraft;

public record class_2378<T>(class_2960 id) {
    public class_6880<T> method_40290(class_5321<T> key) {
        class_2960 value = key.value();
        // Checks the classpath JSON file, not the loaded entries as Minecraft does.
        if (class_2378.class.getClassLoader().getResource("data/" + value.namespace() + "/" + id.path() + "/" + value.path() + ".json") == null) {
            throw new IllegalStateException("Missing key in " + id + ": " + value);
        }
        return new class_6880<>(key);
    }
}
