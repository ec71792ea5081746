package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the FFmpeg wrapper (FFmpegAndroid). The wrapper itself runs an ffmpeg binary built
 * for an Android device, which this host cannot run; this stand-in hands on to the ffmpeg program
 * on the PATH (Debian's ffmpeg package) and reports to its handlers on the main thread.
 */
public class FFmpeg {

    /** The shared instance. */
    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean running;

    private FFmpeg(Context context) {
    }

    /** Returns the shared instance, made on the first call. */
    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context);
        }
        return instance;
    }

    /** Checks that ffmpeg runs: onSuccess() when it does, onFailure() when not, then onFinish(). */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        boolean runs;
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            runs = process.waitFor() == 0;
        } catch (IOException failure) {
            runs = false;
        } catch (InterruptedException failure) {
            Thread.currentThread().interrupt();
            runs = false;
        }
        if (runs) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }

    /**
     * Runs ffmpeg with exactly these arguments in the background. On the main thread the handler
     * hears onStart(), onProgress(line) for each line printed, onSuccess(output) on exit code 0 or
     * onFailure(output) otherwise, then onFinish(); by then the command no longer counts as
     * running.
     */
    public void execute(String[] arguments, final FFmpegExecuteResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        mainHandler.post(handler::onStart);
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean succeeded;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    final String printed = line;
                    output.append(line).append('\n');
                    mainHandler.post(() -> handler.onProgress(printed));
                }
                succeeded = process.waitFor() == 0;
            } catch (IOException | InterruptedException failure) {
                output.append(failure).append('\n');
                succeeded = false;
            }
            final boolean success = succeeded;
            final String all = output.toString();
            mainHandler.post(() -> {
                running = false;
                if (success) {
                    handler.onSuccess(all);
                } else {
                    handler.onFailure(all);
                }
                handler.onFinish();
            });
        }, "ffmpeg").start();
    }
}
