/*
 * Displays a j object passed to a(j) in TrimActivity's trim_my_template view, making the template
 * visible before handing it the object.
 */
package app.callbacks;

import android.view.View;

import b.d.b.c.a.q.j;

import com.garvavio.videotostatus.R;
import com.garvavio.videotostatus.TrimActivity;
import com.google.android.ads.nativetemplates.TemplateView;

public class TrimNativeAdListener implements j.a_2 {

    public final TrimActivity activity;

    public TrimNativeAdListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        TemplateView template = activity.findViewById(R.id.trim_my_template);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
