/*
 * Extends b_2 with an empty a(int); the TrimActivity argument is accepted but never stored.
 */
package app.callbacks;

import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.TrimActivity;

public class TrimNoOpAdListener extends b_2 {

    public TrimNoOpAdListener(TrimActivity activity) {
        super();
    }

    @Override
    public void a(int errorCode) {
    }
}
