/*
 * A FrameLayout that inflates its own header layout and shows an icon, a title and a subtitle
 * taken from an a_2 value. Every constructor calls g0 right after super, so P exists before
 * setItem can run. setItem copies field a into the icon view, field b into the title and field c
 * into the subtitle.
 */
package carbon.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

import carbon.widget.FrameLayout;

import binding.NavigationHeaderBinding;

public class NavigationHeader extends FrameLayout {
    /**
     * Set once by g0; the inflated views are already attached as children of this layout.
     */
    public NavigationHeaderBinding P;

    /**
     * Immutable value with two sets of accessors: the static a, b and c, and the instance d, f and
     * e, which return fields a, b and c in that order.
     */
    public static class a_2 {
        public final Drawable a;
        public final String b;
        public final String c;

        public a_2(Drawable a, String b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

        public static Drawable a(a_2 item) {
            return item.a;
        }

        public static String b(a_2 item) {
            return item.b;
        }

        public static String c(a_2 item) {
            return item.c;
        }

        public Drawable d() {
            return this.a;
        }

        public String e() {
            return this.c;
        }

        public String f() {
            return this.b;
        }
    }

    public NavigationHeader(Context context) {
        super(context);
        g0();
    }

    public NavigationHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        g0();
    }

    public NavigationHeader(Context context, AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        g0();
    }

    public NavigationHeader(Context context, AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        g0();
    }

    public final void g0() {
        // This is called once per constructor. Calling it again would add a second header and
        // replace P with its binding.
        this.P = NavigationHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Each call overwrites the previous values. A null item throws NullPointerException when its
     * first field is read.
     */
    public void setItem(a_2 item) {
        this.P.icon.setImageDrawable(a_2.a(item));
        this.P.title.setText(a_2.b(item));
        this.P.subtitle.setText(a_2.c(item));
    }
}
