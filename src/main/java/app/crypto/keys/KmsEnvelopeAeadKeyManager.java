package app.crypto.keys;

import a9.w_2;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

import s8.n_2;
import s8.r_2;

import z8.g0_2;
import z8.h0_2;
import z8.y_2;

public class KmsEnvelopeAeadKeyManager extends s8.h_2<g0_2> {
    KmsEnvelopeAeadKeyManager() {
        super(g0_2.class, new s8.h_2.b_2<s8.a_2, g0_2>(s8.a_2.class) {
            public s8.a_2 a(g0_2 keyProto) {
                String uri = keyProto.O().O();

                s8.a_2 dekPrimitive;
                dekPrimitive = n_2.a(uri).b(uri);

                return new KmsEnvelopeAead(keyProto.O().N(), dekPrimitive);
            }
        });
    }

    public static void register(boolean newKeyAllowed) {
        r_2.q(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    public void i(g0_2 key) {
        w_2.c(key.P(), this.getVersion());
    }

    public s8.h_2.a_2<h0_2, g0_2> e() {
        return new s8.h_2.a_2<h0_2, g0_2>(h0_2.class) {
            public void d(h0_2 keyFormat) {
            }

            public g0_2 a(h0_2 format) {
                return g0_2.Q().y(format).z(KmsEnvelopeAeadKeyManager.this.getVersion()).build();
            }

            public h0_2 c(i_2 byteString) {
                return h0_2.P(byteString, q_2.b());
            }
        };
    }

    public y_2.c_2 f() {
        return y_2.c_2.f;
    }

    public g0_2 g(i_2 byteString) {
        return g0_2.R(byteString, q_2.b());
    }
}
