// Stands in for Carbon's (tk.zielony:carbon, not served) carbon.widget.AutoCompleteEditText: the
// EditText stand-in with the editor-action hook (l) that the merged app.draw.EditorActionHandler calls.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AutoCompleteEditText extends EditText {
    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in offers no suggestions, so there is no completion to accept: the action is the platform's. */
    public static void l(AutoCompleteEditText view, int actionId) {
    }
}
