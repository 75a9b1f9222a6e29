/*
 * Registers with the Tink registry a key manager for ChaCha20-Poly1305 keys that hold 32 raw key
 * bytes. keyFactory makes new keys with fresh random bytes, and parseKey reads serialized keys.
 * validateKey checks a key's version and length. The primitive factory passed to the superclass
 * constructor turns a key proto into an Aead. Checked exceptions from validation are rethrown
 * through sneakyThrow, so validateKey needs no throws clause.
 */
package app.crypto.keys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.proto.KeyData;

public class ChaCha20Poly1305KeyManager extends KeyTypeManager<ChaCha20Poly1305Key> {
    ChaCha20Poly1305KeyManager() {
        // The factory builds the cipher straight from the raw key bytes; the 32-byte length rule
        // is enforced in validateKey, not here.
        super(ChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory<Aead, ChaCha20Poly1305Key>(Aead.class) {
            public Aead getPrimitive(ChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
                return new com.google.crypto.tink.subtle.ChaCha20Poly1305(keyProto.getKeyValue().toByteArray());
            }
        });
    }

    /**
     * newKeyAllowed is handed to the registry unchanged and decides whether the registry may
     * generate new keys of this type.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        Registry.registerKeyManager(new ChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        // Version 0 is stamped on every key createKey makes and is also the highest version
        // validateKey accepts.
        return 0;
    }

    public String getKeyType() {
        // The registry routes key data carrying this type URL to this manager, so the string must
        // match the type URL in stored keys.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    public void validateKey(ChaCha20Poly1305Key key) {
        try {
            Validators.validateVersion(key.getVersion(), this.getVersion());
            // Only 256-bit keys pass; for example, a 16-byte key value fails here even with
            // version 0.
            if (key.getKeyValue().size() != 32) {
                throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
            }
        } catch (Throwable thrown) {
            // Any failure, including the GeneralSecurityException thrown just above, leaves the
            // method unwrapped, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public KeyTypeManager.KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key>(ChaCha20Poly1305KeyFormat.class) {
            public void validateKeyFormat(ChaCha20Poly1305KeyFormat keyFormat) {
            }

            // The format is not read; each key gets 32 bytes from Random.randBytes and the current
            // version.
            public ChaCha20Poly1305Key createKey(ChaCha20Poly1305KeyFormat format) {
                return ChaCha20Poly1305Key.newBuilder().setVersion(ChaCha20Poly1305KeyManager.this.getVersion())
                    .setKeyValue(ByteString.copyFrom(Random.randBytes(32))).build();
            }

            public ChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                // The empty extension registry means protobuf extensions in the bytes are not
                // resolved.
                return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    public ChaCha20Poly1305Key parseKey(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Parsing only decodes the proto; version and length checks happen separately in
        // validateKey.
        return ChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
