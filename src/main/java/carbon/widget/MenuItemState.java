package carbon.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Plain holder for one menu entry's title, icon, tint and checked state.
 */
public final class MenuItemState implements Serializable {
    public CharSequence title;
    public Drawable icon;
    public ColorStateList tint;
    public boolean checked;
}
