/*
 * Displays a j object passed to a(j) in MainActivity's main_my_template view, making the template
 * visible before handing it the object.
 */
package app.callbacks;

import android.view.View;

import b.d.b.c.a.q.j;

import com.garvavio.videotostatus.MainActivity;
import com.garvavio.videotostatus.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class MainNativeAdListener implements b.d.b.c.a.q.j.a_2 {

    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        // findViewById returns null if the current layout has no main_my_template, and the next
        // line would then throw.
        TemplateView template = activity.findViewById(R.id.main_my_template);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
