/*
 * Home screen: it lets the user pick a video for trimming, share the app, or delete earlier
 * output, and it holds the screen's ads. Picking and deleting both need WRITE_EXTERNAL_STORAGE.
 * Without it, startOnClick or deletePreviousVideosOnClick records the wanted action in a pending
 * flag and calls requestStoragePermission. onRequestPermissionsResult then carries out that action
 * once access is granted. A picked video goes to onActivityResult, which passes its Uri to
 * TrimActivity. Both interstitial objects are created and requested in onCreate, and deleteVideos
 * and onActivityResult only read them afterwards.
 */
package com.garvavio.videotostatus;

import a.b.k.v;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.MainDialogClickListener;
import app.callbacks.MainInterstitialAdListener;
import app.callbacks.MainInterstitialReloadListener;
import app.callbacks.MainNativeAdListener;
import app.callbacks.MainNoOpAdListener;
import b.d.b.c.a.d_2;
import b.d.b.c.a.i;
import b.d.b.c.a.t.c_2;
import b.d.b.c.g.a.e1;
import b.d.b.c.g.a.ec2;
import b.d.b.c.g.a.t9;
import b.d.b.c.g.a.x3;
import b.d.b.c.g.a.xb2;
import b.d.b.c.g.a.ya2;

import java.io.File;
import java.lang.reflect.Method;

public class MainActivity extends AppCompatActivity {
    
    /**
     * Requested in onCreate and requested again in onRestart; deleteVideos checks it after
     * removing files.
     */
    public i mInterstitialAd;
    /**
     * Requested only once, in onCreate; onActivityResult checks it after starting TrimActivity.
     */
    public i mNextInterstitialAd;
    
    /**
     * Set when a pick waits on the permission result. It is cleared only when the permission is
     * denied.
     */
    public boolean mPendingPickCall = false;
    /**
     * Set when a delete waits on the permission result. It is cleared only when the permission is
     * denied.
     */
    public boolean mPendingDeleteCall = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);
        
        v.a(this, new c_2() {
            @Override
            public void a(b.d.b.c.a.t.b_2 status) {
            }
        });
        
        // Set up the native ad loader.
        v.b(this, "context cannot be null");
        ec2 adLoaderBuilder = xb2.j.b_4.a(this, "YOUR_MAIN_NATIVE_AD_UNIT_ID", new t9());
        
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        try {
            adLoaderBuilder.a(new x3(nativeAdListener));
        } catch (RemoteException e) {
            b.d.b.c.g.a.b_2.d("Failed to add google native ad listener", e);
        }
        
        MainNoOpAdListener adListener = new MainNoOpAdListener(this);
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
        adLoader.a(new d_2.a_2().a(), 3);
        
        
        // Each object gets its own unit id string and then a request built from a default d_2.a_2
        // builder.
        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID");
        d_2 interstitialRequest = new d_2.a_2().a();
        mInterstitialAd.a_5.a(interstitialRequest.a);
        
        mNextInterstitialAd = new i(this);
        mNextInterstitialAd.a("YOUR_MAIN_NEXT_INTERSTITIAL_AD_UNIT_ID");
        d_2 nextInterstitialRequest = new d_2.a_2().a();
        mNextInterstitialAd.a_5.a(nextInterstitialRequest.a);
        // Each object gets its own listener class, so the two can react differently to the same
        // events.
        mInterstitialAd.a(new MainInterstitialAdListener(this));
        
        mNextInterstitialAd.a(new MainInterstitialReloadListener(this));
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
        // Load another interstitial ad when the user comes back.
        d_2 adRequest = new d_2.a_2().a();
        mInterstitialAd.a_5.a(adRequest.a);
    }
    
    /**
     * Clicking the start control opens the system picker for any video type when storage access is
     * already granted. Otherwise it marks the pick as pending so it can resume after the
     * permission answer.
     */
    public void startOnClick(View v) {
        
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("video/*");
            // The answer comes back to onActivityResult under RESULT_LOAD_VIDEO.
            startActivityForResult(intent, MainActivityConstants.RESULT_LOAD_VIDEO);
        } else {
            mPendingPickCall = true;
            requestStoragePermission();
        }
        
    }
    
    /**
     * Asks for WRITE_EXTERNAL_STORAGE only if it is not yet granted. Both branches make the same
     * request; the rationale branch only adds a log line.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                Log.i("MainActivity", "askStoragePermission: show request dialog");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MainActivityConstants.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            }
            else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MainActivityConstants.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            }
        }
        
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Only the storage request code is handled, and any other code does nothing here.
        switch (requestCode) {
            
            case MainActivityConstants.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // do pending next action
                    if (mPendingPickCall) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("video/*");
                        startActivityForResult(intent, MainActivityConstants.RESULT_LOAD_VIDEO);
                    } else if (mPendingDeleteCall) {
                        // The delete runs without the confirmation dialog, because the user
                        // already confirmed the intent by tapping delete before the prompt.
                        deleteVideos();
                    }
                    
                } else {
                    mPendingDeleteCall = false;
                    mPendingPickCall = false;
                }
                return;
            
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // All three checks are needed: a cancelled picker gives a result code other than
        // RESULT_OK, and data can be null.
        if (requestCode == MainActivityConstants.RESULT_LOAD_VIDEO && resultCode == RESULT_OK && null != data) {
            
            Uri videoUri = data.getData();
            
            Log.i("Main", "onActivityResult: " + videoUri);
            
            // The resolved file path is only logged; TrimActivity receives the Uri, not the path.
            Log.i("Main", "onActivityResult: " + getPathFromUri(videoUri));
            
            Intent intent = new Intent(MainActivity.this, TrimActivity.class);
            // The Uri goes as a String under "videoUri", so the receiver has to parse it back.
            intent.putExtra("videoUri", videoUri.toString());
            
            startActivity(intent);
            
            // This check runs after TrimActivity has been started, so the next screen is already
            // launched when mNextInterstitialAd.a_5.c() is called.
            if (mNextInterstitialAd.a()) {
                mNextInterstitialAd.a_5.c();
            }
        }
    }
    
    public String getPathFromUri(Uri uri) {
        // The MediaStore DATA column has the same name in every media table, so the Images
        // constant also works for a video URI. Returns null when the resolver gives no cursor, no
        // such column or no row.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
    
    /**
     * Shares a text invite, plus the app icon as an image when it can be stored in MediaStore.
     */
    public void shareMyApp(View view) {
        
        Uri shareUri = null;
        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_playstore);
            // insertImage returns null on failure, and Uri.parse(null) then throws
            // NullPointerException. The catch below leaves shareUri null, so the share goes out
            // with text only.
            shareUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, null, null));
            
        } catch (NullPointerException e) {
        
        }
        
        String url = "\n" + getString(R.string.share_my_app) + "\n\n" + "https://play.google.com/store/apps/details?id=com.example.videotostatus" + "\n\n";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        // A wildcard type lets targets that accept an image, text or both all appear in the
        // chooser.
        sharingIntent.setType("*/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Video To Status");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, shareUri);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)));
    }
    
    
    /**
     * With storage access granted, a confirmation dialog is shown. Without it, the delete is
     * marked pending and the permission is requested.
     */
    public void deletePreviousVideosOnClick(View view) {
        
        
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // title and message
            builder.setTitle(getString(R.string.delete_video_dialog_title));
            builder.setMessage(getString(R.string.delete_video_dialog_message));
            // Not cancelable, so only the Yes or No buttons close the dialog; a tap outside or
            // Back does not.
            builder.setCancelable(false);
            // negative button
            builder.setNegativeButton(getString(R.string.no), null);
            // positive button
            builder.setPositiveButton(getString(R.string.yes), new MainDialogClickListener(this));
            builder.create().show();
            
        } else {
            mPendingDeleteCall = true;
            requestStoragePermission();
            
        }
        
    }
    
    /**
     * Empties <external storage root>/VideoToStatus. This is the shared storage root, not the
     * app-specific folder that ReceiveVideoActivity writes segments to.
     */
    public final void deleteVideos() {
        
        String ExternalStorageDirectoryPath = Environment
                .getExternalStorageDirectory().toString();
        
        String targetPath = ExternalStorageDirectoryPath + "/VideoToStatus";
        File targetDirectory = new File(targetPath);
        
        
        // If the folder is missing, nothing is deleted and neither the ad nor the toast is shown.
        if (targetDirectory.isDirectory()) {
            String[] children = targetDirectory.list();
            for (String child : children) {
                
                // Only direct entries are handled, and the boolean returned by delete is not
                // checked.
                new File(targetDirectory, child).delete();
                Log.i("MainActivity", "deletePreviousVideosOnClick: " + child);
            }
            
            // The confirmation toast appears only when mInterstitialAd.a() is false; otherwise
            // mInterstitialAd.a_5.c() is called in its place.
            if (mInterstitialAd.a()) {
                mInterstitialAd.a_5.c();
            } else {
                Toast.makeText(this, getString(R.string.videos_deleted), Toast.LENGTH_LONG).show();
                
            }
        }
    }
    
    /**
     * A static way in for code that holds the activity, such as a dialog listener, to run the
     * delete without further checks.
     */
    public static void deleteVideosFor(MainActivity activity) {
        activity.deleteVideos();
    }
    
    /**
     * Request codes that keep the picker result and the permission result apart. They must stay
     * distinct from each other.
     */
    public static class MainActivityConstants {
        static final int RESULT_LOAD_VIDEO = 1410;
        
        static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1099;
    }
}
