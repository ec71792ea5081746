package com.github.hiteshsondhi88.libffmpeg;

/** Stand-in for the FFmpeg wrapper's execute handler. */
public interface FFmpegExecuteResponseHandler {
    /** The command succeeded, with all it printed. */
    void onSuccess(String output);

    /** One line that the command printed. */
    void onProgress(String line);

    /** The command failed, with all it printed. */
    void onFailure(String output);

    /** The command starts. */
    void onStart();

    /** The command is over. */
    void onFinish();
}
