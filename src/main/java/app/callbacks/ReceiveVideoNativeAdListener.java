/*
 * Displays a j object passed to a(j) in ReceiveVideoActivity's trim_my_template view, making the
 * template visible before handing it the object. The view id is the same one TrimNativeAdListener
 * looks up.
 */
package app.callbacks;

import android.view.View;

import b.d.b.c.a.q.j;

import com.garvavio.videotostatus.R;
import com.garvavio.videotostatus.ReceiveVideoActivity;
import com.google.android.ads.nativetemplates.TemplateView;

public class ReceiveVideoNativeAdListener implements j.a_2 {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoNativeAdListener(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        TemplateView template = activity.findViewById(R.id.trim_my_template);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
