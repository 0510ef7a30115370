// Stand-in for Carbon's checkable menu-strip item (carbon is not served): h is its checked state.
package carbon.widget;

public class x0_2 {
    public boolean h;
}
