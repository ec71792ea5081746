/*
 * Opens TrimActivity with a picked content uri, as MainActivity does, and checks its ads and each
 * share button. The open helper registers TestMedia.Store, points its single DATA row at a real
 * clip of the given length and gives the player the same length. Cut tests read segmentStarts and
 * the pieces in the chooser, whose lengths are checked with ffprobe. The other tests cover
 * whole-video shares, an unreadable video, and a package-targeted share through an interstitial.
 */
package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {

    private static final Uri PICKED = Uri.parse("content://media/external/video/media/7");

    /** Where TrimActivity puts its pieces: VideoToStatus under external storage. */
    private static File piecesFolder() {
        // Unlike ReceiveVideoActivity's app-specific folder, pieces go under the root of external
        // storage.
        return new File(Environment.getExternalStorageDirectory(), "VideoToStatus");
    }

    /** Opens TrimActivity as MainActivity does, for a picked video of the given length. */
    private static TrimActivity open(int seconds) throws Exception {
        Robolectric.setupContentProvider(TestMedia.Store.class, MediaStore.AUTHORITY);
        // With a positive length, the provider's DATA column points at a real clip; with 0, it has
        // no row, and only tests that need no file use that.
        TestMedia.Store.path = seconds > 0 ? TestMedia.clip(seconds).getPath() : null;
        TestMedia.mediaLength(PICKED, seconds * 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .putExtra("videoUri", PICKED.toString());
        return Robolectric.buildActivity(TrimActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithPickedVideoNativeAdAndInterstitials() throws Exception {
        TrimActivity activity = open(0);
        assertEquals(PICKED, activity.videoUri);
        TemplateView template = activity.findViewById(R.id.trim_my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        // The three interstitial objects must each report a() as true straight after setup.
        assertTrue(activity.whatsAppAd.a() && activity.messengerAd.a() && activity.instagramAd.a());
    }

    @Test
    public void whatsAppCutsThirtySecondPiecesAndSharesThemInOrder() throws Exception {
        TrimActivity activity = open(65);
        TestMedia.click(activity, R.string.whatsapp);
        Intent chooser = TestMedia.awaitStarted(activity);

        // Boundaries for a 65-second clip at 30-second steps are 0, 30000, 60000 and 65000 ms, so
        // the pieces last 30, 30 and 5 seconds.
        assertEquals(Arrays.asList(0L, 30000L, 60000L, 65000L), activity.segmentStarts);
        List<Uri> pieces = TestMedia.sharedPieces(chooser);
        assertEquals(activity.trimmedUris, pieces);
        TestMedia.assertPieces(pieces, piecesFolder(), 30, 30, 5);
        // This chooser's inner intent names no package, unlike the package-targeted share below.
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.dialog));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void installedMessengerGetsTwentySecondPiecesThroughItsInterstitial() throws Exception {
        TestMedia.install("com.facebook.orca");
        TrimActivity activity = open(60);
        TestMedia.click(activity, R.string.messenger);
        Intent chooser = TestMedia.awaitStarted(activity);

        // With that package installed, the step is 20 seconds: a 60-second clip gives 0, 20000,
        // 40000 and 60000, so three 20-second pieces.
        assertEquals(Arrays.asList(0L, 20000L, 40000L, 60000L), activity.segmentStarts);
        TestMedia.assertPieces(TestMedia.sharedPieces(chooser), piecesFolder(), 20, 20, 20);
        assertEquals("com.facebook.orca", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        // The ad was shown, and its closed callback loaded it again before sharing.
        assertTrue(activity.messengerAd.a());
    }

    @Test
    public void videoThePlayerCannotOpenIsRefusedWithAToast() throws Exception {
        TrimActivity activity = open(0);
        // The failure is registered after setup, so it is reached only when the button opens the
        // video.
        TestMedia.unreadable(PICKED);
        TestMedia.click(activity, R.string.whatsapp);
        assertEquals("Video cannot be opened", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void snapchatSharesClipNoLongerThanOnePieceWhole() throws Exception {
        // A 10-second clip is no longer than one piece, so PICKED itself is sent through a chooser
        // and segmentStarts stays empty.
        TrimActivity activity = open(10);
        TestMedia.click(activity, R.string.snapchat);
        Intent share = TestMedia.awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PICKED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.segmentStarts.isEmpty());
    }

    @Test
    public void instagramGetsWholeVideoThroughItsInterstitial() throws Exception {
        // Length 0 and no provider row are enough here, because the whole uri is shared as is with
        // no cutting.
        TrimActivity activity = open(0);
        TestMedia.click(activity, R.string.instagram);
        Intent share = TestMedia.awaitStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(PICKED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.instagramAd.a());
    }
}
