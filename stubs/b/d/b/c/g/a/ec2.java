package b.d.b.c.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's native ad loader builder (packed name b.d.b.c.g.a.ec2), with no
 * network. It keeps the native ad listener for the loader that L0() builds; the ad listener and
 * the options have nothing to act on in a stand-in that never fails and shows placeholders.
 */
public class ec2 {

    public x3 nativeAdListener;

    public void a(x3 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void b(ya2 listener) throws RemoteException {
    }

    public void a(e1 options) throws RemoteException {
    }

    /** Builds the loader that b.d.b.c.a.c_2 wraps. */
    public ec2 L0() throws RemoteException {
        return this;
    }
}
