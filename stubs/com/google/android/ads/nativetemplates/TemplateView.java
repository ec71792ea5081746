package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.d.b.c.a.q.j;

/**
 * Stand-in for the native ad templates' TemplateView: a plain FrameLayout that keeps the native
 * ad it is given, with nothing of the ad drawn.
 */
public class TemplateView extends FrameLayout {

    private j nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(j nativeAd) {
        this.nativeAd = nativeAd;
    }

    public j getNativeAd() {
        return nativeAd;
    }
}
