/*
 * Registers with the Tink registry a key manager for XChaCha20-Poly1305 keys that hold 32 raw key
 * bytes. It is built like the other local-key managers: keyFactory makes keys from random bytes,
 * parseKey reads serialized keys, validateKey checks version and length, and the primitive factory
 * builds the Aead. The type URL and the validation message come from adjustValue calls, not from
 * literals. Checked validation errors escape through sneakyThrow.
 */
package app.crypto.keys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.unity3d.player.UnityPlayerActivity;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;

public class XChaCha20Poly1305KeyManager extends KeyTypeManager<XChaCha20Poly1305Key> {
    XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory<Aead, XChaCha20Poly1305Key>(Aead.class) {
            public Aead getPrimitive(XChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
                // XChaCha20Poly1305 uses a 24-byte nonce, so ciphertexts differ in layout from
                // plain ChaCha20-Poly1305 even with the same 32-byte key.
                return new XChaCha20Poly1305(keyProto.getKeyValue().toByteArray());
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        // newKeyAllowed goes to the registry unchanged and decides whether it may generate new
        // keys of this type.
        Registry.registerKeyManager(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        // Version 0 is written into new keys and is the highest version validateKey accepts.
        return 0;
    }

    public String getKeyType() {
        // The registry matches stored key data to this manager by the returned string, so it must
        // equal the type URL written in those keys on every call.
        return UnityPlayerActivity.adjustValue("");
    }

    public void validateKey(XChaCha20Poly1305Key key) {
        try {
            Validators.validateVersion(key.getVersion(), this.getVersion());
            // Any key value other than 32 bytes is rejected, whatever its version.
            if (key.getKeyValue().size() != 32) {
                throw new GeneralSecurityException(UnityPlayerActivity.adjustValue(""));
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, including the GeneralSecurityException
            // thrown above.
            throw sneakyThrow(thrown);
        }
    }

    public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key>(XChaCha20Poly1305KeyFormat.class) {
            public void validateKeyFormat(XChaCha20Poly1305KeyFormat keyFormat) {
            }

            public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format) {
                // The format is not read; each key gets 32 fresh bytes from Random.randBytes and
                // the current version.
                return XChaCha20Poly1305Key.newBuilder().setVersion(XChaCha20Poly1305KeyManager.this.getVersion())
                    .setKeyValue(ByteString.copyFrom(Random.randBytes(32))).build();
            }

            public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                // Parses with the empty extension registry, so extensions are not resolved.
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    public KeyData.KeyMaterialType keyMaterialType() {
        // SYMMETRIC marks the key value as secret material held locally.
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    public XChaCha20Poly1305Key parseKey(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Decoding only; checks run separately in validateKey.
        return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original Throwable unchanged; the return type only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
