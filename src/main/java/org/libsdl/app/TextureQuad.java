package org.libsdl.app;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One uploaded texture and the buffers AlphaRenderer draws it with: four corners as a triangle
 * strip (the renderer writes each item's corners into vertexBuffer), the whole bitmap as texture
 * coordinates, and the six strip indices.
 */
final class TextureQuad {
    final int textureId;
    final float width;
    final float height;
    final FloatBuffer vertexBuffer = floats(8);
    final FloatBuffer texCoordBuffer = floats(8);
    final ShortBuffer indexBuffer;

    TextureQuad(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        // Corners go bottom-left, bottom-right, top-left, top-right; a bitmap's first row is its top.
        texCoordBuffer.put(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f}).position(0);
        short[] order = {0, 1, 2, 1, 2, 3};
        indexBuffer = ByteBuffer.allocateDirect(order.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(order).position(0);
    }

    private static FloatBuffer floats(int count) {
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
