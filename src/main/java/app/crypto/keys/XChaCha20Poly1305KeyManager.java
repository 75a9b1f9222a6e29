package app.crypto.keys;

import a9.u_2;
import a9.w_2;
import a9.y_2;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.q_2;
import com.unity3d.player.UnityPlayerActivity;

import java.security.GeneralSecurityException;

import s8.r_2;

import z8.k0_2;
import z8.l0_2;

public class XChaCha20Poly1305KeyManager extends s8.h_2<k0_2> {
    XChaCha20Poly1305KeyManager() {
        super(k0_2.class, new s8.h_2.b_2<s8.a_2, k0_2>(s8.a_2.class) {
            public s8.a_2 a(k0_2 keyProto) {
                return new y_2(keyProto.O().z());
            }
        });
    }

    public static void register(boolean newKeyAllowed) {
        r_2.q(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String c() {
        return UnityPlayerActivity.adjustValue("");
    }

    public void i(k0_2 key) {
        try {
            w_2.c(key.P(), this.getVersion());
            if (key.O().size() != 32) {
                throw new GeneralSecurityException(UnityPlayerActivity.adjustValue(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public s8.h_2.a_2<l0_2, k0_2> e() {
        return new s8.h_2.a_2<l0_2, k0_2>(l0_2.class) {
            public void d(l0_2 keyFormat) {
            }

            public k0_2 a(l0_2 format) {
                return k0_2.Q().z(XChaCha20Poly1305KeyManager.this.getVersion())
                    .y(i_2.i(u_2.c(32))).build();
            }

            public l0_2 c(i_2 byteString) {
                return l0_2.M(byteString, q_2.b());
            }
        };
    }

    public z8.y_2.c_2 f() {
        return z8.y_2.c_2.c;
    }

    public k0_2 g(i_2 byteString) {
        return k0_2.R(byteString, q_2.b());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
