package com.github.hiteshsondhi88.libffmpeg;

/** Stand-in for the FFmpeg wrapper's load handler; callers override what they need. */
public class LoadBinaryResponseHandler {
    /** ffmpeg runs. */
    public void onSuccess() {
    }

    /** ffmpeg does not run. */
    public void onFailure() {
    }

    /** The check is over. */
    public void onFinish() {
    }
}
