package app.chatroom;

import android.sax.EndElementListener;

import androidx.compose.foundation.lazy.layout.c1_2;

import java.util.ArrayList;

/**
 * XML元素结束处理
 */
public final class XmlEndListener implements EndElementListener{
    public final c1_2 target;

    public XmlEndListener(c1_2 target) {
        this.target = target;
    }

    @Override
    public void end() {
        // Nothing is recorded if no point array was set. Otherwise x and y go to separate lists,
        // which keeps both lists the same length.
        float[] points = (float[]) target.e;
        if (points != null) {
            ((ArrayList) target.c).add(Float.valueOf(points[0]));
            ((ArrayList) target.d).add(Float.valueOf(((float[]) target.e)[1]));
        }
    }
}
