/*
 * Starts ReceiveVideoActivity as the target of another app's ACTION_SEND and checks what it keeps,
 * refuses and shares. Helpers build the send intent with a MIME type and EXTRA_STREAM, or make a
 * real clip and register its length with the shadow media player, so the cut boundaries and the
 * ffprobe lengths of the pieces can be checked. Anything other than a video, a bare intent or Back
 * must finish the activity and open MainActivity. Other tests cover sharing through buttons and
 * ads, an unreadable video, and how file names from a uri are resolved.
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
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiveVideoActivityTest {

    /**
     * A file uri that never exists on the test device; the tests using it check only the uri and
     * how intents carry it, with nothing read from the file.
     */
    private static final Uri SHARED = Uri.parse("file:///sdcard/Movies/holiday.mp4");

    /** Starts the activity as another app's share of a video of that type starts it. */
    private static ReceiveVideoActivity receive(String type, Uri video) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, video);
        return Robolectric.buildActivity(ReceiveVideoActivity.class, intent).setup().get();
    }

    /** Receives a real clip of the given length, shared as a file. */
    private static ReceiveVideoActivity receiveClip(int seconds) throws Exception {
        Uri video = Uri.fromFile(TestMedia.clip(seconds));
        // Registers the length in milliseconds so the player reports it, e.g. 65 seconds gives
        // 65000, which becomes the last cut boundary.
        TestMedia.mediaLength(video, seconds * 1000);
        return receive("video/mp4", video);
    }

    private static void assertOpensMain(ReceiveVideoActivity activity) {
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void keepsSharedVideoOfEitherVideoType() {
        // Both the wildcard and the exact mp4 type are kept as video, with the activity left open
        // and its native ad shown.
        for (String type : new String[]{"video/*", "video/mp4"}) {
            ReceiveVideoActivity activity = receive(type, SHARED);
            assertEquals(SHARED, activity.mVideoUri);
            assertFalse(activity.isFinishing());
            TemplateView template = activity.findViewById(R.id.trim_my_template);
            assertEquals(View.VISIBLE, template.getVisibility());
            assertNotNull(template.getNativeAd());
        }
    }

    @Test
    public void opensMainActivityForOtherTypeNoVideoAndBack() {
        assertOpensMain(receive("image/png", Uri.parse("file:///sdcard/Pictures/cat.png")));
        // A non-video type also raises the "Video format not supported" toast before MainActivity
        // opens.
        assertEquals("Video format not supported", ShadowToast.getTextOfLatestToast());

        // An intent with no action, type or stream is treated like an unsupported share.
        assertOpensMain(Robolectric.buildActivity(ReceiveVideoActivity.class, new Intent()).setup().get());

        ReceiveVideoActivity activity = receive("video/mp4", SHARED);
        activity.onBackPressed();
        assertOpensMain(activity);
    }

    @Test
    public void whatsAppCopiesSharedVideoAndSharesThirtySecondPiecesInOrder() throws Exception {
        ReceiveVideoActivity activity = receiveClip(65);
        TestMedia.click(activity, R.string.whatsapp);
        Intent chooser = TestMedia.awaitStarted(activity);

        // The copy of the shared video goes into VideoToStatus under the app's own external files
        // folder, keeping the source's file name.
        File folder = new File(activity.getExternalFilesDir(null), "VideoToStatus");
        assertEquals(65, TestMedia.seconds(new File(folder, "clip65.mp4")), 0.6);
        // The cut boundaries are in milliseconds: a 65000 ms clip split every 30000 gives 0,
        // 30000, 60000 and the end at 65000, so three pieces.
        assertEquals(Arrays.asList(0L, 30000L, 60000L, 65000L), activity.cuts);
        List<Uri> pieces = TestMedia.sharedPieces(chooser);
        assertEquals(activity.uris, pieces);
        // Each piece must sit directly in the folder and last 30, 30 and 5 seconds, within 0.6 s
        // as ffprobe measures.
        TestMedia.assertPieces(pieces, folder, 30, 30, 5);
        // The progress dialog must have been shown during the work and dismissed by the time the
        // chooser starts.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.pDialog));
        assertFalse(activity.pDialog.isShowing());
    }

    @Test
    public void installedMessengerGetsShortClipWholeThroughItsInterstitial() throws Exception {
        // Installs the package so the app finds it; the share intent must then name that package.
        TestMedia.install("com.facebook.orca");
        ReceiveVideoActivity activity = receiveClip(20);
        TestMedia.click(activity, R.string.messenger);
        // A 20-second clip is shorter than one piece, so the original uri is shared whole and no
        // cuts are made.
        Intent share = TestMedia.awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.mVideoUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("com.facebook.orca", share.getPackage());
        assertTrue(activity.cuts.isEmpty());
        // The ad was shown, and its closed callback loaded it again before sharing.
        assertTrue(activity.mMessengerAd.a());
    }

    @Test
    public void videoThePlayerCannotOpenIsRefusedWithAToast() {
        ReceiveVideoActivity activity = receive("video/mp4", SHARED);
        // The failure is registered after the activity opens, so it is hit only when the button
        // reads the video.
        TestMedia.unreadable(SHARED);
        TestMedia.click(activity, R.string.whatsapp);
        assertEquals("Video cannot be opened", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void instagramGetsWholeVideoThroughItsInterstitial() throws Exception {
        ReceiveVideoActivity activity = receive("video/*", SHARED);
        TestMedia.click(activity, R.string.instagram);
        Intent share = TestMedia.awaitStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(SHARED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.mInstagramAd.a());
    }

    @Test
    public void resolveVideoPathRefusesNamesThatLeaveTheFolder() {
        ReceiveVideoActivity activity = receive("video/*", SHARED);
        File folder = new File(activity.getExternalFilesDir(null), "VideoToStatus");
        // The folder is made first so list() returns an empty array rather than null.
        assertTrue(folder.mkdirs());
        assertNull(activity.getFileNameFromUri(null));
        // A path ending in ".." must resolve to null, and nothing may be written into the folder.
        assertNull(activity.resolveVideoPath(Uri.parse("file:///sdcard/Movies/..")));
        assertEquals(0, folder.list().length);
    }
}
