/*
 * OpenGL ES 1.x renderer that draws one PNG from the user cache folder as a quad at each of
 * mLength offsets held in mX and mY. Setup enables texturing, alpha blending and the vertex and
 * texture-coordinate arrays once. Each frame clears the screen, reloads the image and draws every
 * offset under a fixed orthographic projection.
 */
package org.libsdl.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import androidx.annotation.Nullable;

import app.callback.CallbackHub;
import app.config.UserCache;
import app.ui2.LogHolder;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AlphaRenderer implements GLSurfaceView.Renderer {
    private final String TAG = "AlphaRenderer";
    private final int mLength;
    private final String mXmlName;
    private int mWidth;
    private int mHeight;
    float[] mX;
    float[] mY;

    public AlphaRenderer(int length, String xmlFileName) {
        mLength = length;
        mXmlName = xmlFileName;
        mX = new float[length];
        mY = new float[length];
    }

    private TextureQuad quad;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceCreated(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        String info = String.format(Locale.getDefault(), "onSurfaceChanged w=%d, h=%d", width, height);
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        drawFrame(gl);
    }

    private void surfaceCreated(GL10 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        // Enable texture mapping
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glEnable(GL10.GL_BLEND);
        // Source-over blending lets transparent texture pixels show what was drawn beneath them.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    private void drawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // The image is decoded and uploaded again on every frame. A result of -1, from a missing
        // file or a failed upload, skips drawing after the clear.
        int textureId = loadTexture(mXmlName, gl);
        if (textureId == -1) {
            return;
        }
        // The quad is built once, sized from the first loaded bitmap, so later changes in size are
        // not applied.
        if (quad == null) {
            quad = new TextureQuad(textureId, mWidth, mHeight);
        } else if (textureId != quad.textureId) {
            // When the quad already holds another texture, the one loaded this frame is deleted
            // and the quad's first texture keeps being drawn.
            gl.glDeleteTextures(1, new int[]{textureId}, 0);
        }

        for (int i = 0; i < mLength; i++) {
            float dx = mX[i];
            float dy = mY[i];
            // Move the quad's corners to this item's offset
            FloatBuffer vertexBuffer = quad.vertexBuffer;
            vertexBuffer.clear();
            float right = quad.width + dx;
            float top = quad.height + dy;
            // Corners go bottom-left, bottom-right, top-left, top-right to suit a triangle strip.
            // For example, size 100 by 50 at offset (10, 20) gives x from 10 to 110 and y from 20
            // to 70.
            vertexBuffer.put(new float[]{dx, dy, right, dy, dx, top, right, top});
            ShortBuffer indexBuffer = quad.indexBuffer;
            // Each buffer is rewound after the put so GL reads it from its start.
            indexBuffer.position(0);
            vertexBuffer.position(0);
            FloatBuffer texCoordBuffer = quad.texCoordBuffer;
            texCoordBuffer.position(0);

            gl.glLoadIdentity();// 重置当前坐标
            gl.glOrthof(-450f, 450f, -350f, 350f, 1, -1);// 修改当前坐标轴
            gl.glBindTexture(GL10.GL_TEXTURE_2D, quad.textureId);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
            gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        }
    }

    public int loadTexture(@Nullable Bitmap bitmap, GL10 gl) {
        if (bitmap == null) return -1;
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();

        int textures[] = new int[1];
        gl.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        try {
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        } catch (Exception e) {
            e.toString();
            Object[] args = new Object[0];
            LogHolder.INSTANCE.getClass();
            CallbackHub.log(args);
            // On upload failure the error is logged, and -1 makes drawFrame skip the frame.
            return -1;
        }

        // 设置texture在缩小时和放大时的方式
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        // The bitmap is recycled after upload, so callers must not use it afterwards.
        bitmap.recycle();
        return textureId;
    }

    private int loadTexture(String name, GL10 gl) {
        // The path is a plain concatenation of UserCache.png32Path and name; a file that won't
        // decode yields null and so -1.
        String filePath = UserCache.png32Path + name;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return -1;
        } else {
            return loadTexture(bitmap, gl);
        }
    }
}
