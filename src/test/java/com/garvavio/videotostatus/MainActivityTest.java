/*
 * Drives MainActivity under Robolectric through its start-up ads, the video picker, the storage
 * permission prompt, app sharing and deleting old videos. Helpers open the activity with or
 * without the storage grant, seed two old mp4 files, and answer the prompt; TestMedia supplies
 * clicks by button text and a MediaStore provider. The flags mPendingPickCall and
 * mPendingDeleteCall carry an action across the prompt, and the tests check which action resumes
 * on a grant and that a denial drops both.
 */
package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.MainNoOpAdListener;
import com.garvavio.videotostatus.MainActivity.MainActivityConstants;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The permission must be granted on the application before the build, because setup runs
     * onCreate at once; with false, the app starts without the grant and clicks go through the
     * prompt.
     */
    private static MainActivity open(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static File oldVideos() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "VideoToStatus");
        // mkdirs returns false if the folder already exists, so this also asserts each test starts
        // with no VideoToStatus folder; the two empty files give delete something to remove, and a
        // count of 2 means nothing was deleted.
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "1.mp4").createNewFile());
        assertTrue(new File(folder, "2.mp4").createNewFile());
        return folder;
    }

    /** Asserts the storage prompt is up, then answers it as the person does. */
    private static void answerPrompt(MainActivity activity, int result) {
        int requestCode = MainActivityConstants.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE;
        // Fails unless the last permission request used the app's storage request code, so a test
        // cannot answer a prompt that was never raised.
        assertEquals(requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drops anything started earlier, so later getNextStartedActivity checks see only what the
        // permission callback starts.
        shadowOf(activity).clearNextStartedActivities();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application before the callback keeps the app's permission state in
            // line with the result array that the callback is given.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        activity.onRequestPermissionsResult(requestCode, new String[]{STORAGE}, new int[]{result});
    }

    @Test
    public void opensWithNativeAdAndInterstitialsAndReloadsOnRestart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TemplateView template = activity.findViewById(R.id.main_my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        // Both interstitial objects must report a() as true straight after setup.
        assertTrue(activity.mInterstitialAd.a());
        assertTrue(activity.mNextInterstitialAd.a());

        // MainNoOpAdListener is set before a_5.c(), so a() turning true again below can be put
        // down to the restart.
        activity.mInterstitialAd.a(new MainNoOpAdListener(activity));
        activity.mInterstitialAd.a_5.c();
        assertFalse(activity.mInterstitialAd.a());
        // Going through pause and stop before restart runs the activity's restart path; the
        // assertion after it shows that path makes a() true again.
        controller.pause().stop().restart();
        assertTrue(activity.mInterstitialAd.a());
    }

    @Test
    public void pickedVideoOpensTrimAndCancelledPickOpensNothing() {
        // Registers TestMedia.Store under the MediaStore authority, so content queries about the
        // picked video are answered by the test provider.
        Robolectric.setupContentProvider(TestMedia.Store.class, MediaStore.AUTHORITY);
        MainActivity activity = open(true);
        TestMedia.click(activity, R.string.pick_video);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        // The picker is started for a result with the RESULT_LOAD_VIDEO request code, which the
        // result deliveries below reuse.
        assertEquals(MainActivityConstants.RESULT_LOAD_VIDEO, picker.requestCode);

        shadowOf(activity).clearNextStartedActivities();
        // A cancelled result carries no data intent, and the activity must start nothing for it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The provider has no row for the picked video; its path is only logged, so Trim opens.
        TestMedia.Store.path = null;
        // This content uri is handed back as the picked video; TrimActivity must receive it as a
        // string extra, not as a Uri.
        Uri video = Uri.parse("content://media/external/video/media/7");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(video.toString(), trim.getStringExtra("videoUri"));
        // The next interstitial was shown and its closed callback loaded it again.
        assertTrue(activity.mNextInterstitialAd.a());
    }

    @Test
    public void grantResumesPickBeforeDelete() throws Exception {
        File folder = oldVideos();
        MainActivity activity = open(false);
        TestMedia.click(activity, R.string.pick_video);
        // Without the storage grant, the click only raises the prompt and records the pick as
        // pending.
        assertTrue(activity.mPendingPickCall);
        // A delete that asked before still waits too: the pick goes first.
        activity.mPendingDeleteCall = true;
        answerPrompt(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(MainActivityConstants.RESULT_LOAD_VIDEO,
                shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(2, folder.list().length);
    }

    @Test
    public void grantResumesPendingDelete() throws Exception {
        File folder = oldVideos();
        MainActivity activity = open(false);
        TestMedia.click(activity, R.string.delete_previous_videos);
        // The delete waits on the prompt, so the folder still holds both files until the grant.
        assertTrue(activity.mPendingDeleteCall);
        answerPrompt(activity, PackageManager.PERMISSION_GRANTED);
        // After the grant, the pending delete runs straight away and removes both files, then
        // shows the videos_deleted toast.
        assertEquals(0, folder.list().length);
        assertEquals(activity.getString(R.string.videos_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void denialClearsBothPendingActions() {
        MainActivity activity = open(false);
        TestMedia.click(activity, R.string.delete_previous_videos);
        // The pick flag is set by hand next to the delete flag, so one denial is seen to clear
        // both and start nothing.
        activity.mPendingPickCall = true;
        answerPrompt(activity, PackageManager.PERMISSION_DENIED);
        assertFalse(activity.mPendingPickCall);
        assertFalse(activity.mPendingDeleteCall);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharesTheAppWithTextLinkAndIcon() {
        Robolectric.setupContentProvider(TestMedia.Store.class, MediaStore.AUTHORITY);
        // Opened without the storage grant, which shows that sharing the app does not wait on the
        // prompt.
        MainActivity activity = open(false);
        TestMedia.click(activity, R.string.share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; the subject, text and
        // icon are read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Video To Status", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.share_my_app)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id="));
        Uri icon = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The icon's stream uri comes from an insert into the test provider, so its authority is
        // MediaStore's.
        assertEquals(MediaStore.AUTHORITY, icon.getAuthority());
        // After the chooser, the queue of started activities is empty, so the share opens nothing
        // else.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteDialogDeletesPreviousVideosThroughTheInterstitial() throws Exception {
        File folder = oldVideos();
        MainActivity activity = open(true);
        TestMedia.click(activity, R.string.delete_previous_videos);
        // With the grant already given, the delete click opens a confirmation dialog instead of
        // the prompt, and both files remain until it is answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.delete_video_dialog_message), message.getText().toString());
        assertEquals(2, folder.list().length);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the positive button before the folder and
        // toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folder.list().length);
        assertEquals(activity.getString(R.string.videos_deleted), ShadowToast.getTextOfLatestToast());
        // a() is true again after the delete has gone through the interstitial.
        assertTrue(activity.mInterstitialAd.a());
    }

    @Test
    public void deleteWithoutFolderDoesNothing() {
        MainActivity activity = open(true);
        // deleteVideos is called directly with no VideoToStatus folder, and it must neither fail
        // nor show any toast.
        activity.deleteVideos();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
