/*
 * Registers with the Tink registry a key manager for keys that carry no secret bytes, only a URI
 * naming a key held by a remote key management service. To turn a key into an Aead, the manager
 * looks up the client registered in KmsClients for that URI and asks it for an Aead. A matching
 * client must therefore be registered before a primitive is requested. New keys copy the requested
 * format as their params and carry version 0.
 */
package app.crypto.keys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.KeyData;

public class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
    KmsAeadKeyManager() {
        super(KmsAeadKey.class, new KeyTypeManager.PrimitiveFactory<Aead, KmsAeadKey>(Aead.class) {
            public Aead getPrimitive(KmsAeadKey keyProto) throws java.security.GeneralSecurityException {
                // The same URI both selects the client and names the key inside that client.
                String uri = keyProto.getParams().getKeyUri();
                // KmsClients.get throws GeneralSecurityException when no registered client
                // supports the URI.
                return KmsClients.get(uri).getAead(uri);
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws java.security.GeneralSecurityException {
        Registry.registerKeyManager(new KmsAeadKeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    /**
     * Only the version is checked here; a bad URI surfaces only when getPrimitive looks up a
     * client.
     */
    public void validateKey(KmsAeadKey key) throws java.security.GeneralSecurityException {
        Validators.validateVersion(key.getVersion(), this.getVersion());
    }

    public KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
        return new KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey>(KmsAeadKeyFormat.class) {
            public void validateKeyFormat(KmsAeadKeyFormat keyFormat) {
            }

            public KmsAeadKey createKey(KmsAeadKeyFormat format) {
                // The whole format becomes the params, so a key's URI is exactly the one in the
                // format it was made from.
                return KmsAeadKey.newBuilder().setParams(format).setVersion(KmsAeadKeyManager.this.getVersion()).build();
            }

            public KmsAeadKeyFormat parseKeyFormat(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE marks that the secret stays in the external service and is never in the key
        // proto.
        return KeyData.KeyMaterialType.REMOTE;
    }

    public KmsAeadKey parseKey(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }
}
