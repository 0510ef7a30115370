// Stand-in for Carbon's check box state listener (carbon is not served).
package carbon.widget;

import checks.CheckState;

public interface CheckStateListener {
    void onStateChanged(CheckState state);
}
