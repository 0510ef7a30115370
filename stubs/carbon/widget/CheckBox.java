// Stands in for Carbon's (tk.zielony:carbon, not served) carbon.widget.CheckBox: a platform check box whose tint list colours its button.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintList(ColorStateList tint) {
        setButtonTintList(tint);
    }
}
