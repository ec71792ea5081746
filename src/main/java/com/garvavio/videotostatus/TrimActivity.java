/*
 * Splits a chosen video into consecutive fixed-length pieces with FFmpeg and shares them through a
 * system chooser, aimed at one app when its package is installed. Each button handler sets the
 * share intent's package, clears earlier state with resetState and calls splitVideo with that
 * app's piece length in milliseconds. splitVideo turns the duration into a list of boundaries, and
 * startTrimLoop trims the piece at segmentIndex through trimVideo, loadBinary and executeCommands.
 * The boundary list, output URIs, segmentIndex and shareIntent are fields shared by these steps; a
 * video no longer than one piece skips trimming and is shared whole.
 */
package com.garvavio.videotostatus;

import a.b.k.v;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TrimBannerAdListener;
import app.callbacks.TrimBannerOpenListener;
import app.callbacks.TrimBannerReloadListener;
import app.callbacks.TrimNoOpAdListener;
import app.callbacks.TrimNativeAdListener;
import app.callbacks.TrimProgressListener;
import b.d.b.c.a.d_2;
import b.d.b.c.a.i;
import b.d.b.c.g.a.e1;
import b.d.b.c.g.a.ec2;
import b.d.b.c.g.a.t9;
import b.d.b.c.g.a.x3;
import b.d.b.c.g.a.xb2;
import b.d.b.c.g.a.ya2;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Expects the launching intent to carry the source video as a string extra named "videoUri";
 * without an intent the activity finishes at once.
 */
public class TrimActivity extends AppCompatActivity {

    /**
     * Source video, read by splitVideo, getPathFromUri, the single-video share and
     * shareToInstagram.
     */
    public Uri videoUri;

    public FFmpeg ffmpeg;
    /**
     * Boundaries in milliseconds; each consecutive pair is one piece's start and end, so n pieces
     * need n + 1 entries.
     */
    public ArrayList<Long> segmentStarts;

    public i whatsAppAd;
    public i messengerAd;
    public i instagramAd;

    /**
     * Output file URIs, one added per piece by startTrimLoop, in boundary order; shared as a list
     * when more than one piece is made.
     */
    public ArrayList<Uri> trimmedUris;
    /**
     * Index of the current piece's start in segmentStarts; startTrimLoop also reads the entry
     * after it as the end.
     */
    public int segmentIndex;

    /**
     * Reused across taps: the shareTo handlers set only its package, while shareVideos sets its
     * type, flags, action and stream extra.
     */
    public Intent shareIntent;
    public Intent instagramIntent;

    public Dialog dialog;
    /**
     * True when the video fits in one piece, which makes shareVideos send videoUri instead of
     * trimmedUris.
     */
    public boolean singleVideo;

    public TrimActivity() {
        segmentStarts = new ArrayList<>();
        trimmedUris = new ArrayList<>();
        segmentIndex = 0;
        shareIntent = new Intent();
        singleVideo = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_trim);

        // getInstance reuses one shared instance, so every activity shares one object.
        if (ffmpeg == null) {
            ffmpeg = FFmpeg.getInstance(this);
        }

        // The callback passed here ignores its argument.
        v.a(this, new b.d.b.c.a.t.c_2() {
            @Override
            public void a(b.d.b.c.a.t.b_2 initializationStatus) {

            }
        });

        v.b(this, "context cannot be null");
        ec2 builder = xb2.j.b_4.a(this, "YOUR_NATIVE_AD_UNIT_ID", new t9());

        TrimNativeAdListener nativeAdListener = new TrimNativeAdListener(this);
        try {
            builder.a(new x3(nativeAdListener));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to add google native ad listener", e);
        }

        // Set an AdListener for the AdLoader.
        TrimNoOpAdListener adListener = new TrimNoOpAdListener(this);
        try {
            builder.b(new ya2(adListener));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to set AdListener.", e);
        }

        // Configure the ad and options if needed.
        b.d.b.c.a.q.c_2 c = new b.d.b.c.a.q.c_2.a_2()
                .a();

        try {
            builder.a(new e1(c));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to specify native ad options", e);
        }

        b.d.b.c.a.c_2 adLoader;
        try {
            // If building fails, adLoader is left null here.
            adLoader = new b.d.b.c.a.c_2(this, builder.L0());
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        adLoader.a(new d_2.a_2().a(), 3);

        whatsAppAd = new i(this);
        whatsAppAd.a("YOUR_WHATSAPP_INTERSTITIAL_AD_UNIT_ID");
        whatsAppAd.a_5.a(new d_2.a_2().a().a);

        messengerAd = new i(this);
        messengerAd.a("YOUR_MESSENGER_INTERSTITIAL_AD_UNIT_ID");
        messengerAd.a_5.a(new d_2.a_2().a().a);


        instagramAd = new i(this);
        instagramAd.a("YOUR_INSTAGRAM_INTERSTITIAL_AD_UNIT_ID");

        instagramAd.a_5.a(new d_2.a_2().a().a);

        // Each of the three ad fields gets its own listener class, each built with this activity.
        whatsAppAd.a(new TrimBannerAdListener(this));
        messengerAd.a(new TrimBannerReloadListener(this));
        instagramAd.a(new TrimBannerOpenListener(this));

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The extra is read as a string and parsed, so the caller must pass the URI in string
        // form.
        videoUri = Uri.parse(intent.getStringExtra("videoUri"));
        if (videoUri == null) {
            finish();
        }
    }

    /**
     * Example with 65000 ms and splitEvery 30000: count is 2, remainder 5000 raises it to 3, and
     * the loop adds 0, 30000, 60000, then 65000, giving three pieces. With exactly 60000 ms the
     * remainder is 0 and the list is 0, 30000, 60000.
     */
    public final synchronized void splitVideo(int splitEvery) {
        if (videoUri == null) {
            finish();
            return;
        }
        // The player is created only to read the duration and is released right away.
        MediaPlayer mp = MediaPlayer.create(this, videoUri);
        // create() returns null when the player cannot open the video.
        if (mp == null) {
            Toast.makeText(this, "Video cannot be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        int duration = mp.getDuration();
        mp.release();
        Log.i("TrimActivity", "getVideoDuration: MilliSeconds" + duration);
        Log.i("TrimActivity", "getVideoDuration: Seconds" + duration / 1000);
        Log.i("TrimActivity", "getVideoDuration: Minutes" + ((duration / 1000) / 60));
        long segmentTime = 0;
        // A video no longer than one piece is not trimmed; it is shared as is.
        if (duration <= splitEvery) {
            singleVideo = true;
            showAdThenShare();
            return;
        }
        int count = duration / splitEvery;
        Log.i("TrimActivity", "getVideoDuration: count > " + count);
        double remainder = duration % splitEvery;
        Log.i("TrimActivity", "getVideoDuration: " + remainder);
        boolean notEqual = remainder > 0;
        if (notEqual)
            count += 1;

        Log.i("TrimActivity", "getVideoDuration: Size -> " + segmentStarts.size());
        for (int i = 0; i <= count; i++) {
            // Only the last pass adds the real duration, so the final piece is shorter than
            // splitEvery.
            if (count == i && notEqual) {
                segmentStarts.add((long) duration);
                Log.i("TrimActivity", "getVideoDuration: " + segmentStarts.get(i));
            } else {
                segmentStarts.add(segmentTime);
                Log.i("TrimActivity", "getVideoDuration: " + segmentStarts.get(i));
                segmentTime += splitEvery;
            }
        }
        Log.i("TrimActivity", "getVideoDuration: Size -> " + segmentStarts.size());
        startTrimLoop();
    }

    /**
     * Requires segmentIndex + 1 to be a valid index in segmentStarts.
     */
    public final synchronized void startTrimLoop() {
        // Adding segmentIndex to the clock value keeps names apart even when two pieces are
        // started within the same millisecond.
        String videoName = String.valueOf((System.currentTimeMillis() + segmentIndex));
        File f = new File(Environment.getExternalStorageDirectory() + "/VideoToStatus/" + videoName + ".mp4");
        // The URI is recorded before trimming starts and points at the same path trimVideo writes
        // to.
        Uri tempVideoUri = Uri.parse("file://" + f);
        trimmedUris.add(tempVideoUri);

        Log.i("TrimActivity", "startTrimLoop: " + segmentStarts.get(segmentIndex) + " : " + segmentStarts.get(segmentIndex + 1));

        trimVideo(segmentStarts.get(segmentIndex),
                segmentStarts.get(segmentIndex + 1), videoName);
    }

    /**
     * Builds one FFmpeg command for the piece from startTime to endTime, loads the FFmpeg binary
     * and runs the command only when loading succeeds.
     */
    public final synchronized void trimVideo(long startTime, long endTime, String videoName) {

        File dir = new File(Environment.getExternalStorageDirectory() + "/VideoToStatus");
        if (!dir.exists())
            dir.mkdir();
        File file = new File(dir, videoName + ".mp4");


        // The input is given to FFmpeg as a file path from the media store, so a URI without a
        // DATA column yields null here.
        String pathFromUri = getPathFromUri(videoUri);

        Log.i("TrimActivity", "trimVideo: " + startTime + ", " + endTime);
        // Seconds with the fraction kept: 5000 ms gives 5.0 and 1999 ms gives 1.999.
        double targetLength = (endTime - startTime) / 1000.0;
        Log.i("TrimActivity", "trimVideo: " + targetLength);
        // Whole seconds only: 65000 ms gives 00:01:05 and 65500 ms gives the same, since the
        // remainder below a second is dropped.
        String formattedStart = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(startTime),
                TimeUnit.MILLISECONDS.toMinutes(startTime) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime)),
                TimeUnit.MILLISECONDS.toSeconds(startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime)));

        Log.i("TrimActivity", "trimVideo: " + formattedStart);
        // -ss placed before -i seeks in the input, -y overwrites an existing output, and -t takes
        // the length in seconds.
        final String[] complexCommand = new String[]{"-ss", formattedStart, "-y", "-i", pathFromUri, "-t", "" + targetLength,
                "-codec", "copy", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", file.getAbsolutePath()};

        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {

                    runCommandsOn(TrimActivity.this, complexCommand, targetLength);
                }

                @Override
                public void onFailure() {
                    Toast.makeText(TrimActivity.this, "Load Binary Failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
            Toast.makeText(TrimActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The duration argument is not passed on; only the command is run.
     */
    public static void runCommandsOn(TrimActivity trimActivity,String[] cmd, final double duration) {
        trimActivity.executeCommands(cmd);
    }

    public final void executeCommands(String cmd[]) {
        try {
            // The FFmpeg instance runs one command at a time; starting a second while one runs
            // shows the exception message instead.
            ffmpeg.execute(cmd, new TrimProgressListener(this));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Toast.makeText(TrimActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            pm.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called before each split so a new tap does not append boundaries or URIs to those of the
     * previous one.
     */
    public final void resetState() {
        singleVideo = false;
        segmentIndex = 0;
        segmentStarts.clear();
        trimmedUris.clear();
    }

    public final void shareVideos() {
        shareIntent.setType("*/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (singleVideo) {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        } else {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, trimmedUris);
            Log.i("TrimActivity", "shareVideos: " + trimmedUris.size());
            for (Uri u :
                    trimmedUris) {
                Log.i("TrimActivity", "shareVideos: " + u);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startActivity(Intent.createChooser(shareIntent, "Share videos to.."));
    }

    /**
     * An ad is chosen only when the share target is "com.whatsapp" or "com.facebook.orca" and that
     * ad's a() returns true; every other case shares at once.
     */
    public final void showAdThenShare() {
        i ad = null;

        // WhatsApp
        if (shareIntent.getPackage() != null && shareIntent.getPackage().equals("com.whatsapp")) {
            if (whatsAppAd.a()) {
                ad = whatsAppAd;
            } else {
                shareVideos();
                return;
            }
        }
        if (shareIntent.getPackage() != null && shareIntent.getPackage().equals("com.facebook.orca")) {
            if (messengerAd.a()) {
                ad = messengerAd;
            } else {
                shareVideos();
                return;
            }
        }
        if (ad == null) {
            shareVideos();
            return;
        }
        // In this branch shareVideos is not called from here.
        ad.a_5.c();
    }

    public String getPathFromUri(Uri uri) {
        String[] column = {MediaStore.Images.Media.DATA};

        // Only the DATA column is asked for; a null cursor leads to a null result.
        Cursor cursor = getContentResolver().
                query(uri,
                        column, null, null, null);

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            } finally {
                // The cursor is closed even when reading the row throws or returns.
                cursor.close();
            }
        }
        return null;
    }

    public synchronized void shareToWhatsApp(View view) {
        if (isPackageInstalled("com.whatsapp")) {
            shareIntent.setPackage("com.whatsapp");
        } else {
            shareIntent.setPackage(null);
        }
        resetState();
        // Pieces of 30000 ms.
        splitVideo(30000);

    }

    public synchronized void shareToMessenger(View view) {

        if (isPackageInstalled("com.facebook.orca")) {
            shareIntent.setPackage("com.facebook.orca");
        } else {
            shareIntent.setPackage(null);
        }
        resetState();
        // Pieces of 20000 ms.
        splitVideo(20000);
    }

    public synchronized void shareToSnapchat(View view) {

        if (isPackageInstalled("com.snapchat.android")) {
            shareIntent.setPackage("com.snapchat.android");
        } else {
            shareIntent.setPackage(null);
        }
        resetState();
        // Pieces of 10000 ms; this package gets no ad in showAdThenShare.
        splitVideo(10000);
    }

    /**
     * Sends the whole source video in its own intent without splitting it; when instagramAd.a()
     * returns true, a_5.c() is called and the intent is not started from here.
     */
    public void shareToInstagram(View view) {
        instagramIntent = new Intent(Intent.ACTION_SEND);

        if (isPackageInstalled("com.instagram.android")) {
            instagramIntent.setPackage("com.instagram.android");
        } else {
            shareIntent.setPackage(null);
        }

        instagramIntent.setType("video/*");
        instagramIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        if (instagramAd.a()) {
            instagramAd.a_5.c();
        } else {
            startActivity(instagramIntent);
        }
    }
}
