// Stand-in for vivo push's com.vivo.push.IPushActionListener: the callback of a push client action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
