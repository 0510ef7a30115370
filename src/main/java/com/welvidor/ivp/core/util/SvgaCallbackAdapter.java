/*
 * Base SVGACallback whose subclasses override only the events they need. Pause, finish, repeat and
 * step do nothing here, while resume, start and cancel defer to the interface's DefaultImpls
 * bodies.
 */
package com.welvidor.ivp.core.util;

import com.opensource.svgaplayer.SVGACallback;

public abstract class SvgaCallbackAdapter implements SVGACallback {
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        SVGACallback.DefaultImpls.onResume(this);
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onStart() {
        SVGACallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onCancel() {
        SVGACallback.DefaultImpls.onCancel(this);
    }
}
