/*
 * Robolectric tests that hand local Recorder binders to proxy objects and check, call by call, the
 * interface token, the transaction code and the arguments that reach the binder. A second test
 * checks by identity that provider and builder objects hand back the very objects they were given,
 * and that a builder refuses to build before its input is set.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import h6.z2_2;

@RunWith(RobolectricTestRunner.class)
public class AdBinderProxiesTest {

    /** A local binder that records each transaction as "code:arguments" under its descriptor. */
    private static final class Recorder extends Binder {
        /**
         * Entries in arrival order, each "code:text", where text is whatever reader returned for
         * that transaction.
         */
        final List<String> calls = new ArrayList<>();
        final String descriptor;
        final BiFunction<Integer, Parcel, String> reader;

        Recorder(String descriptor, BiFunction<Integer, Parcel, String> reader) {
            this.descriptor = descriptor;
            this.reader = reader;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the parcel's interface token differs from descriptor, so a wrong token
            // fails the test instead of being recorded.
            data.enforceInterface(descriptor);
            // The reader consumes the arguments that follow the token, choosing how to read them
            // by the code.
            calls.add(code + ":" + reader.apply(code, data));
            // Writes a success header into the reply, so a caller that reads the reply sees no
            // exception.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void proxiesWriteTokenArgumentsAndCode() {
        Binder ad = new Binder();
        Recorder appOpen = new Recorder("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback",
                (code, in) -> code == 1 ? String.valueOf(in.readStrongBinder() == ad)
                        : code == 2 ? String.valueOf(in.readInt())
                        : in.readInt() + "," + in.readInt() + "," + in.readString());
        ll callback = new ll(appOpen);
        callback.e2(() -> ad);
        callback.I(3);
        callback.R3(new z2_2(2, "No fill"));
        // Code 1 carried a binder identical to ad, code 2 the int 3, and code 3 the ints 1 and 2
        // followed by "No fill".
        assertEquals(Arrays.asList("1:true", "2:3", "3:1,2,No fill"), appOpen.calls);

        Recorder instream = new Recorder("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback",
                (code, in) -> code == 2 ? String.valueOf(in.readInt()) : in.dataAvail() + " left");
        o00 instreamCallback = new o00(instream);
        instreamCallback.d();
        instreamCallback.F(5);
        // "0 left" shows that code 1 carried nothing after the token, while code 2 carried the int
        // 5.
        assertEquals(Arrays.asList("1:0 left", "2:5"), instream.calls);
    }

    @Test
    public void providersAndBuilderHandBackWhatTheyAreBuiltFrom() {
        z01 value = new z01();
        l11 source = new l11(new h11(value));
        // assertSame checks identity, so the same instance must come back from both methods.
        assertSame(value, source.a());
        assertSame(value, source.z());

        assertSame(yf0.a, ((kl1) new ll1(null).z()).a);

        uo0 component = new uo0();
        yf2 input = new yf2();
        qo0 built = (qo0) new oo0(component, null).a(input).z();
        assertSame(component, built.a);
        assertSame(input, built.b);
        // The builder's input must be set before z().
        assertThrows(IllegalStateException.class, () -> new oo0(component, null).z());
    }
}
