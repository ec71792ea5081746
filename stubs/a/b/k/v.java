package a.b.k;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for a packed helper class (a.b.k.v) that the app calls for three things: starting the
 * ads SDK, a null check and a stream copy.
 */
public class v {

    /** Starts the ads SDK (a stand-in with no network) and hands the listener its status. */
    public static void a(Context context, b.d.b.c.a.t.c_2 listener) {
        listener.a(new b.d.b.c.a.t.b_2());
    }

    /** Throws NullPointerException with the given message when the object is null. */
    public static void b(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Copies every byte of the input to the output. The flag asks nothing of this stand-in: the
     * callers pass false and close both streams themselves.
     */
    public static void a(InputStream in, OutputStream out, boolean unused) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
