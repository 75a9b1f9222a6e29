package app.crypto.keys;

import a9.u_2;
import a9.w_2;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

import java.security.GeneralSecurityException;

import z8.r_2;
import z8.s_2;
import z8.y_2;

public class ChaCha20Poly1305KeyManager extends s8.h_2<r_2> {
    ChaCha20Poly1305KeyManager() {
        super(r_2.class, new s8.h_2.b_2<s8.a_2, r_2>(s8.a_2.class) {
            public s8.a_2 a(r_2 keyProto) {
                return new a9.j_2(keyProto.O().z());
            }
        });
    }

    public static void register(boolean newKeyAllowed) {
        s8.r_2.q(new ChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String c() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    public void i(r_2 key) {
        try {
            w_2.c(key.P(), this.getVersion());
            if (key.O().size() != 32) {
                throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public s8.h_2.a_2<s_2, r_2> e() {
        return new s8.h_2.a_2<s_2, r_2>(s_2.class) {
            public void d(s_2 keyFormat) {
            }

            public r_2 a(s_2 format) {
                return r_2.Q().z(ChaCha20Poly1305KeyManager.this.getVersion())
                    .y(i_2.i(u_2.c(32))).build();
            }

            public s_2 c(i_2 byteString) {
                return s_2.M(byteString, q_2.b());
            }
        };
    }

    public y_2.c_2 f() {
        return y_2.c_2.c;
    }

    public r_2 g(i_2 byteString) {
        return r_2.R(byteString, q_2.b());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
