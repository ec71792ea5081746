package b.c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.c.a.a.l.a_2;
import b.c.a.a.l.b_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the FFmpeg wrapper (packed name b.c.a.a.c_2). It hands on to the ffmpeg program on
 * the PATH (Debian's ffmpeg package) and reports to its handlers on the main thread.
 */
public class c_2 {

    /** The shared instance. */
    public static c_2 e;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean running;

    public c_2(Context context) {
    }

    /** Checks that ffmpeg runs: a() when it does, b() when not, then t(). */
    public void a(g handler) throws b_2 {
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
            handler.a();
        } else {
            handler.b();
        }
        handler.t();
    }

    /**
     * Runs ffmpeg with exactly these arguments in the background. On the main thread the handler
     * hears s(), b(line) for each line printed, a(output) on exit code 0 or c(output) otherwise,
     * then t(); by then the command no longer counts as running.
     */
    public void a(String[] arguments, final e_2 handler) throws a_2 {
        if (running) {
            throw new a_2("FFmpeg command is already running");
        }
        running = true;
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        mainHandler.post(handler::s);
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
                    mainHandler.post(() -> handler.b(printed));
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
                    handler.a(all);
                } else {
                    handler.c(all);
                }
                handler.t();
            });
        }, "ffmpeg").start();
    }
}
