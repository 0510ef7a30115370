// Stand-in for Carbon's check box state listener (carbon is not served).
package carbon.widget;

import checks.CheckState;

public interface h_2 {
    void onStateChanged(CheckState state);
}
