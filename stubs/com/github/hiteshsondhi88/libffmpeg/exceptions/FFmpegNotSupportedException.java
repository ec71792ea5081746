package com.github.hiteshsondhi88.libffmpeg.exceptions;

/** Stand-in for the FFmpeg wrapper's "not supported" exception. */
public class FFmpegNotSupportedException extends Exception {

    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
