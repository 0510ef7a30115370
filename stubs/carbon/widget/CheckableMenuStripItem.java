// Stand-in for Carbon's checkable menu-strip item (carbon is not served): checked is its checked state.
package carbon.widget;

public class CheckableMenuStripItem {
    public boolean checked;
}
