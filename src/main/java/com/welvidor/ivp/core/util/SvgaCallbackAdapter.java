package com.welvidor.ivp.core.util;

import com.opensource.svgaplayer.SVGACallback;

/**
 * Lets subclasses override only the callbacks they need. The rest are empty or forward to
 * SVGACallback.DefaultImpls.
 */
public abstract class SvgaCallbackAdapter implements SVGACallback {
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        SVGACallback.DefaultImpls.e(this);
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void c() {

    }

    @Override
    public void b(int frame, double percentage) {

    }

    @Override
    public void a() {
        SVGACallback.DefaultImpls.f(this);
    }

    @Override
    public void onCancel() {
        SVGACallback.DefaultImpls.a(this);
    }
}
