/*
 * Extends b_2 with an empty a(int); the MainActivity argument is accepted but never stored.
 */
package app.callbacks;

import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.MainActivity;

public class MainNoOpAdListener extends b_2 {

    public MainNoOpAdListener(MainActivity activity) {
        super();
    }

    @Override
    public void a(int errorCode) {
    }
}
