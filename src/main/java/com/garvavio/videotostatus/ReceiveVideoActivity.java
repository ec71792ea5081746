/*
 * Receives a video shared into the app, cuts it into pieces no longer than a target's length limit
 * using FFmpeg, and shares the pieces. onCreate stores the incoming EXTRA_STREAM Uri in mVideoUri,
 * or returns to MainActivity when there is none. Each share handler sets the target package on
 * shareIntent, calls reset, and passes a limit in milliseconds to splitVideo. A short video is
 * shared whole through showAdThenShare. A longer one fills cuts with segment boundaries, and
 * startTrimLoop trims the segment at current_cut through trimVideo, loadBinary and
 * runFfmpegCommand, with progress going to ReceiveVideoProgressListener. cuts, uris, current_cut,
 * singleSplit and shareIntent are shared by these steps and must be reset before each new share.
 */
package com.garvavio.videotostatus;

import a.b.k.v;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ReceiveVideoBannerAdListener;
import app.callbacks.ReceiveVideoBannerOpenListener;
import app.callbacks.ReceiveVideoBannerReloadListener;
import app.callbacks.ReceiveVideoNativeAdListener;
import app.callbacks.ReceiveVideoNoOpAdListener;
import app.callbacks.ReceiveVideoProgressListener;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReceiveVideoActivity extends AppCompatActivity {
    
    /**
     * Set only from an ACTION_SEND intent; while it is null, returnToMainIfNoVideo closes the
     * screen.
     */
    public Uri mVideoUri = null;
    
    public Dialog pDialog;
    
    public FFmpeg ffmpeg;

    /**
     * The three interstitial objects are each requested once in onCreate. showAdThenShare checks
     * the first two, and shareToInstagram checks the third.
     */
    public i mWhatsappAd;
    public i mMessengerAd;
    public i mInstagramAd;

    /**
     * Segment boundaries in milliseconds: segment k runs from cuts[k] to cuts[k+1], so n segments
     * need n+1 entries.
     */
    public ArrayList<Long> cuts = new ArrayList<>();
    /**
     * Output file Uris, one added per trimmed segment in cut order; shareVideos sends them as a
     * list.
     */
    public ArrayList<Uri> uris = new ArrayList<>();
    /**
     * Index of the segment being trimmed; startTrimLoop reads cuts[current_cut] and
     * cuts[current_cut + 1].
     */
    public int current_cut = 0;
    /**
     * Reused across shares: the target package is set by the share handlers, and the action, type,
     * flags and stream are set by shareVideos.
     */
    public Intent shareIntent = new Intent();
    /**
     * True when the whole video fits within the limit, in which case the original Uri is shared
     * unsplit.
     */
    public boolean singleSplit = false;
    
    /**
     * Returns the text after the last '/' of the Uri path, for example "clip.mp4" for
     * /a/b/clip.mp4. It returns null for a null Uri or a path with no '/', and an empty string for
     * a path ending in '/'.
     */
    public String getFileNameFromUri(Uri uri) {
        
        if (uri == null) {
            return null;
        }
        
        String fileName = null;
        String path = uri.getPath();
        // Get the last portion of the path
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_trim);
        
        // One instance is kept by getInstance and shared; only the first activity to reach this
        // point creates it.
        if (ffmpeg == null) {
            ffmpeg = FFmpeg.getInstance(this);
        }


        v.a(this, new b.d.b.c.a.t.c_2() {
            @Override
            public void a(b.d.b.c.a.t.b_2 status) {
            }
        });
        
        // Set up the native ad loader.
        v.b(this, "context cannot be null");
        ec2 adLoaderBuilder = xb2.j.b_4.a(this, "YOUR_RECEIVE_NATIVE_AD_UNIT_ID", new t9());
        
        ReceiveVideoNativeAdListener nativeAdListener = new ReceiveVideoNativeAdListener(this);
        try {
            adLoaderBuilder.a(new x3(nativeAdListener));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to add google native ad listener", e);
        }
        
        ReceiveVideoNoOpAdListener adListener = new ReceiveVideoNoOpAdListener(this);
        try {
            adLoaderBuilder.b(new ya2(adListener));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to set AdListener.", e);
        }
        
        // Assign native ad options to the ad loader.
        b.d.b.c.a.q.c_2 newOpts = new b.d.b.c.a.q.c_2.a_2()
                .a();
        try {
            adLoaderBuilder.a(new e1(newOpts));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to specify native ad options", e);
        }
        
        // Build the native ad loader.
        b.d.b.c.a.c_2 adLoader;
        try {
            adLoader = new b.d.b.c.a.c_2(this, adLoaderBuilder.L0());
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        
        // Request up to three native ads.
        adLoader.a(new d_2.a_2().a(),3);
         
        

        mWhatsappAd = new i(this);
        mWhatsappAd.a("YOUR_WHATSAPP_INTERSTITIAL_AD_UNIT_ID");
        d_2 whatsappRequest = new d_2.a_2().a();
        mWhatsappAd.a_5.a(whatsappRequest.a);

        mMessengerAd = new i(this);
        mMessengerAd.a("YOUR_MESSENGER_INTERSTITIAL_AD_UNIT_ID");
        d_2 messengerRequest = new d_2.a_2().a();
        mMessengerAd.a_5.a(messengerRequest.a);

        mInstagramAd = new i(this);
        mInstagramAd.a("YOUR_INSTAGRAM_INTERSTITIAL_AD_UNIT_ID");
        d_2 instagramRequest = new d_2.a_2().a();
        mInstagramAd.a_5.a(instagramRequest.a);

        mWhatsappAd.a(new ReceiveVideoBannerAdListener(this) );

        mMessengerAd.a(new ReceiveVideoBannerReloadListener(this));

        mInstagramAd.a(new ReceiveVideoBannerOpenListener(this));

        // The screen expects to be opened by a share; a missing intent sends the user back to
        // MainActivity.
        Intent intent = getIntent();
        
        if (intent == null) {
            returnToMainIfNoVideo();
            return;
        }
        
        String action = intent.getAction();
        String type = intent.getType();
        
        // Any action other than ACTION_SEND leaves mVideoUri null, so the call at the end closes
        // the screen.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // The type must match exactly, so a share typed, for example, "video/3gpp" is refused.
            if ("video/*".equals(type) || "video/mp4".equals(type)) {
                mVideoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else {
                Toast.makeText(this, "Video format not supported", Toast.LENGTH_SHORT).show();
                returnToMainIfNoVideo();
                return;
            }
        }
        
        returnToMainIfNoVideo();
    }
    
    /**
     * Returns true after finishing this screen and opening MainActivity, so callers know to stop.
     */
    public final boolean returnToMainIfNoVideo() {
        // If mVideoUri is still null, no video was received when the activity started.
        if (mVideoUri == null) {
            finish();
            startActivity(new Intent(ReceiveVideoActivity.this, MainActivity.class));
            return true;
        }
        return false;
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes this screen, so MainActivity is opened in its place
        // rather than leaving the task empty.
        startActivity(new Intent(ReceiveVideoActivity.this, MainActivity.class));
    }

    /**
     * Splits the video into pieces of at most totalDuration ms. For 65000 ms with a 30000 limit,
     * count is 2 and the remainder is 5000, so count becomes 3 and cuts is [0, 30000, 60000,
     * 65000]: three segments, the last 5 s long. For 60000 ms, cuts is [0, 30000, 60000].
     */
    public final synchronized void splitVideo(int totalDuration){

        if (returnToMainIfNoVideo()){
            return;
        }

        // The player is created only to read the duration and is released straight away.
        MediaPlayer mp = MediaPlayer.create(this, mVideoUri );
        // create() returns null when the player cannot open the video.
        if (mp == null) {
            Toast.makeText(this, "Video cannot be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        int duration = mp.getDuration();
        mp.release();

        Log.i("", "getVideoDuration: MilliSeconds"+duration);

        Log.i("", "getVideoDuration: Seconds"+duration/1000);

        Log.i("", "getVideoDuration: Minutes"+duration/1000/60);

        // A video no longer than the limit is not trimmed at all; it is shared as received.
        if(duration <= totalDuration){
            singleSplit = true;
            showAdThenShare();
            return;
        }
        
        // Partition the input into multiple segments.
        int count = 0;

        boolean spare = true;

        count = duration / totalDuration; // durations are in milliseconds

        Log.i("", "getVideoDuration: count > "+count);
        double remainder = duration % totalDuration;
        Log.i("", "getVideoDuration: " + remainder);
        if(remainder >0){
            spare = true;
            count = count+1;
        }else {
            spare = false;
        }

        // Keep track of where each segment will start
        Log.i("", "getVideoDuration: Size -> "+cuts.size());
        long cut = 0;
        // The loop runs count+1 times because n segments need n+1 boundaries. On the last pass
        // with a remainder, the real duration is added instead of a full step, so the last segment
        // does not extend past the end.
        for (int i = 0; i <= count; i++) {

            if (count == i && spare) {
                cuts.add(((long) duration));

                Log.i("", "getVideoDuration: " + cuts.get(i));
            } else {
                cuts.add(cut);

                Log.i("", "getVideoDuration: " + cuts.get(i));
                // increase the cut by the length of each fragment.
                cut += totalDuration;
            }
        }

        Log.i("", "getVideoDuration: Size -> "+cuts.size());

        startTrimLoop();
    }
    
    /**
     * Shares in 30 s pieces. The target package is set only if that app is installed; otherwise it
     * is cleared so the chooser lists every app.
     */
    public synchronized void shareToWhatsApp(View v) {

        if (isAppInstalled("com.whatsapp")){
            shareIntent.setPackage("com.whatsapp");
        }else {
            shareIntent.setPackage(null);
        }

        // reset must come before splitVideo, which appends to cuts. Leftover entries would shift
        // every boundary index.
        reset();

        splitVideo(30000);
    }
    
    /**
     * Trims the segment at index current_cut. It needs cuts to hold at least current_cut + 2
     * entries.
     */
    public final synchronized void startTrimLoop() {

        // Adding current_cut to the time keeps names distinct when two segments start within the
        // same millisecond.
        String nameNoExt = String.valueOf(System.currentTimeMillis() + current_cut);

        // The Uri is built before trimming, so uris already holds the path while FFmpeg is still
        // writing the file. trimVideo writes to the same folder and name.
        Uri segmentUri = Uri.parse("file://" + new File(getExternalFilesDir(null) + "/VideoToStatus/" + nameNoExt + ".mp4"));

        uris.add(segmentUri);

        Log.i("", "startTrimLoop: " + cuts.get(current_cut) + " : " + cuts.get(current_cut + 1));

        trimVideo(cuts.get(current_cut), cuts.get(current_cut + 1), nameNoExt);
    }
    
    /**
     * Uses getApplicationInfo as an existence test: any lookup that does not throw
     * NameNotFoundException counts as installed.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        
    }

    /**
     * Shares the original, unsplit video through a separate intent, so shareIntent and the cut
     * state are not used.
     */
    public void shareToInstagram(View view) {
        instagramIntent = new Intent(Intent.ACTION_SEND);

        if (isAppInstalled("com.instagram.android")){
            instagramIntent.setPackage("com.instagram.android");
        }else {
            shareIntent.setPackage(null);
        }
        instagramIntent.setType("video/*");
        instagramIntent.putExtra(Intent.EXTRA_STREAM, mVideoUri);

        // When mInstagramAd.a() is true, mInstagramAd.a_5.c() is called and the intent is not
        // started here.
        if (mInstagramAd.a()) {
            mInstagramAd.a_5.c();

        } else {
            startActivity(instagramIntent);
        }

    }

    /**
     * Kept in a field so that code outside shareToInstagram can start the prepared intent later.
     */
    public Intent instagramIntent;

    public final void reset(){
        singleSplit = false;
        current_cut = 0;
        cuts.clear();
        uris.clear();
    }

    /**
     * When the target is one of the two packages with an ad and that object's a() is true, its
     * a_5.c() is called and sharing is left for later. In every other case sharing starts at once.
     */
    public final void showAdThenShare(){
        if(shareIntent.getPackage() !=null && shareIntent.getPackage().equals("com.whatsapp") && mWhatsappAd.a()){
            mWhatsappAd.a_5.c();
            return;
        }

        if(shareIntent.getPackage() !=null && shareIntent.getPackage().equals("com.facebook.orca") && mMessengerAd.a()){
            mMessengerAd.a_5.c();
            return;
        }

        shareVideos();
    }

    /**
     * Same flow as shareToWhatsApp, with a 20 s limit per piece.
     */
    public synchronized void shareToMessenger(View view) {
        if (isAppInstalled("com.facebook.orca")) {
            shareIntent.setPackage("com.facebook.orca");
        }else{
            shareIntent.setPackage(null);
        }

        reset();

        splitVideo(20000);
    }
    
    /**
     * Same flow with a 10 s limit; there is no interstitial for this target, so showAdThenShare
     * goes straight to shareVideos.
     */
    public synchronized void shareToSnapchat(View view) {

        if (isAppInstalled("com.snapchat.android")) {
            shareIntent.setPackage("com.snapchat.android");
        }else {
            shareIntent.setPackage(null);
        }

        reset();

        splitVideo(10000);
    }
    
    public final void shareVideos() {

        shareIntent.setType("*/*");
        
        // setFlags replaces any flags set earlier on this reused intent, leaving only read access
        // to the shared Uris.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        
        // A single share sends the received Uri; otherwise every trimmed segment is sent with
        // ACTION_SEND_MULTIPLE.
        if (singleSplit) {

            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, mVideoUri);
            
        } else {

            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            Log.i("", "shareVideos: "+ uris.size());
            for(Uri u:uris){
            Log.i("", "shareVideos: " +u);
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
     * Builds an FFmpeg command that copies the span from startMs to endMs into <app
     * files>/VideoToStatus/<name>.mp4, then runs it once the FFmpeg binary is loaded. A load is
     * requested on every call.
     */
    public final synchronized void trimVideo(final long startMs, final long endMs, String name) {
        
        // Only the last folder level is created, since getExternalFilesDir already exists when it
        // returns.
        File folder = new File(getExternalFilesDir(null) + "/VideoToStatus");
        if (!folder.exists()) {
            folder.mkdir();
        }
        
        final File file = new File(folder, name + ".mp4");
        
        final String[] command;
        
        // FFmpeg needs a real file path, so the content behind the Uri is copied into the app
        // folder first. The result is null when no usable name can be found.
        String inputPath = resolveVideoPath(mVideoUri);
        
        Log.i("", "trimVideo: " + startMs + ", " + endMs);
        
        // Seconds with the fraction kept: 60000 to 65000 gives 5.0, and 60000 to 65900 gives 5.9.
        final double secondsToBeCut = (endMs - startMs) / 1000.0;
        
        Log.i("", "trimVideo: " + secondsToBeCut);
        // Formats startMs as HH:MM:SS with the milliseconds dropped. For example, 3723000 becomes
        // 01:02:03, and 30500 becomes 00:00:30.
        String start_time = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(startMs),
                TimeUnit.MILLISECONDS.toMinutes(startMs) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startMs)),
                TimeUnit.MILLISECONDS.toSeconds(startMs) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startMs))
        );
        
        Log.i("", "trimVideo: " + start_time);
        
        // -ss is placed before -i, so seeking happens on the input; -y overwrites an existing
        // output; -t sets the length in seconds; -codec copy keeps the streams without
        // re-encoding.
        command = new String[]{"-ss", start_time, "-y", "-i", inputPath, "-t", "" + secondsToBeCut,
                "-codec", "copy", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", file.getAbsolutePath()};
        
        try {
            // The command runs only from the onSuccess() callback; onFailure() reports a load
            // failure with a toast.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    runFfmpegFor(ReceiveVideoActivity.this, command, secondsToBeCut);
                }
                
                @Override
                public void onFailure() {
                    Toast.makeText(ReceiveVideoActivity.this, "Load Binary Failed", Toast.LENGTH_SHORT).show();
                }
                
                @Override
                public void onFinish() {
                
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Toast.makeText(ReceiveVideoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    
    /**
     * A static entry point used from the anonymous load handler. secondsToBeCut is accepted but
     * not passed on.
     */
    public static void runFfmpegFor(ReceiveVideoActivity activity, String[] command, double secondsToBeCut) {
        activity.runFfmpegCommand(command);
    }
    
    
    public final void runFfmpegCommand(String[] cmd) {
        
        try {
            // Each run reports to a new ReceiveVideoProgressListener on this activity. If the
            // library is already running a command it throws, and the message is shown as a toast.
            ffmpeg.execute(cmd, new ReceiveVideoProgressListener(this));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Toast.makeText(ReceiveVideoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    
    
    /**
     * Copies the video into <app files>/VideoToStatus under its own last path segment and returns
     * the copy's absolute path.
     */
    public String resolveVideoPath(Uri uri) {
        
        String fileName = getFileNameFromUri(uri);
        
        // An empty or missing name would make the target the folder itself, so null is returned
        // instead.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            String folder = getExternalFilesDir(null) + "/VideoToStatus";
            
            File dir = new File(folder
                    + File.separator + fileName);
            
            // Refuses names that would place the file anywhere but directly inside the folder. For
            // example, a name of ".." has a canonical parent that is not the folder.
            if (!isDirectChild(new File(folder), dir)) {
                return null;
            }
            
            // Copy the content behind the Uri into a local file
            copyUriToFile(uri, dir);
            
            // The path is returned even if the copy did not happen, because copyUriToFile reports
            // failures only by printing them.
            return dir.getAbsolutePath();
            
            
        }
    }
    
    
    /**
     * Compares canonical forms, so "." and ".." segments and symbolic links are resolved before
     * the parent check. An IOException counts as not a child.
     */
    private static boolean isDirectChild(File base, File file) {
        try {
            return base.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }
    
    
    /**
     * Overwrites dstFile with the bytes behind the Uri. An IOException is printed and not passed
     * to the caller.
     */
    public void copyUriToFile(Uri uri, File dstFile) {
        try {
            ContentResolver cr = getContentResolver();
            
            // Open input stream from Uri
            InputStream inputStream = cr.openInputStream(uri);
            // We cannot proceed if inputStream is null.
            if (inputStream == null) {
                return;
            }
            
            // Prepare output stream; both streams are closed when the copy ends or fails
            try (inputStream; OutputStream outputStream = new FileOutputStream(dstFile)) {
                // Copy bytes from input stream to output stream
                v.a(inputStream, outputStream, false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
