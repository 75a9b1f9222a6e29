package app.crypto.keys;

import a9.w_2;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

import s8.n_2;
import s8.r_2;

import z8.e0_2;
import z8.f0_2;
import z8.y_2;

public class KmsAeadKeyManager extends s8.h_2<e0_2> {
    KmsAeadKeyManager() {
        super(e0_2.class, new s8.h_2.b_2<s8.a_2, e0_2>(s8.a_2.class) {
            public s8.a_2 a(e0_2 keyProto) {
                String uri = keyProto.O().N();
                return n_2.a(uri).b(uri);
            }
        });
    }

    public static void register(boolean newKeyAllowed) {
        r_2.q(new KmsAeadKeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    public void i(e0_2 key) {
        w_2.c(key.P(), this.getVersion());
    }

    public s8.h_2.a_2<f0_2, e0_2> e() {
        return new s8.h_2.a_2<f0_2, e0_2>(f0_2.class) {
            public void d(f0_2 keyFormat) {
            }

            public e0_2 a(f0_2 format) {
                return e0_2.Q().y(format).z(KmsAeadKeyManager.this.getVersion()).build();
            }

            public f0_2 c(i_2 byteString) {
                return f0_2.O(byteString, q_2.b());
            }
        };
    }

    public y_2.c_2 f() {
        return y_2.c_2.f;
    }

    public e0_2 g(i_2 byteString) {
        return e0_2.R(byteString, q_2.b());
    }
}
