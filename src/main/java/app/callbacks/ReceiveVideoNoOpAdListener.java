/*
 * Extends b_2 with an empty a(int); the ReceiveVideoActivity argument is accepted but never
 * stored.
 */
package app.callbacks;

import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.ReceiveVideoActivity;

public class ReceiveVideoNoOpAdListener extends b_2 {

    public ReceiveVideoNoOpAdListener(ReceiveVideoActivity activity) {
        super();
    }

    @Override
    public void a(int errorCode) {
    }
}
