// Stand-in for Minecraft's DrawContext (class_332): keeps the texture and alpha last drawn instead of rendering.
package net.minecraft;

public final class class_332 {
    private final int width;
    private final int height;
    private float shaderAlpha = 1f;
    public class_2960 texture;
    public float alpha;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        shaderAlpha = alpha;
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws for a texture absent under assets, where Minecraft draws its missing-texture
        // pattern instead.
        if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalArgumentException("Missing texture " + texture);
        }
        this.texture = texture;
        alpha = shaderAlpha;
    }
}
