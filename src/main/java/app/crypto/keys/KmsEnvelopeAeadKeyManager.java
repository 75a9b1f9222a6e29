/*
 * Registers with the Tink registry a key manager for envelope keys, whose params name a
 * key-encryption key URI and a data-key template. getPrimitive looks up the KMS client for that
 * URI in KmsClients and takes its Aead. It then wraps that Aead and the template in a
 * KmsEnvelopeAead, which makes a new data key for each message. New keys copy their format as
 * params and carry version 0. They are marked REMOTE because the only long-lived secret stays in
 * the external service.
 */
package app.crypto.keys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.KeyData;

public class KmsEnvelopeAeadKeyManager extends KeyTypeManager<KmsEnvelopeAeadKey> {
    KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new KeyTypeManager.PrimitiveFactory<Aead, KmsEnvelopeAeadKey>(Aead.class) {
            public Aead getPrimitive(KmsEnvelopeAeadKey keyProto) throws java.security.GeneralSecurityException {
                // The KEK URI both picks the KMS client and names the key inside it.
                String uri = keyProto.getParams().getKekUri();

                Aead dekPrimitive;
                // KmsClients.get throws GeneralSecurityException when no registered client
                // supports the URI, so getPrimitive fails before any envelope is built.
                dekPrimitive = KmsClients.get(uri).getAead(uri);

                // The data-key template is passed through unchecked; an unregistered template type
                // fails only when encrypt or decrypt runs.
                return new KmsEnvelopeAead(keyProto.getParams().getDekTemplate(), dekPrimitive);
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws java.security.GeneralSecurityException {
        Registry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        return 0;
    }

    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    public void validateKey(KmsEnvelopeAeadKey key) throws java.security.GeneralSecurityException {
        // Only the version is checked; neither the URI nor the template is inspected.
        Validators.validateVersion(key.getVersion(), this.getVersion());
    }

    public KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        return new KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey>(KmsEnvelopeAeadKeyFormat.class) {
            public void validateKeyFormat(KmsEnvelopeAeadKeyFormat keyFormat) {
            }

            public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat format) {
                // A new key is just the format plus the version, so two keys made from the same
                // format are identical.
                return KmsEnvelopeAeadKey.newBuilder().setParams(format).setVersion(KmsEnvelopeAeadKeyManager.this.getVersion()).build();
            }

            public KmsEnvelopeAeadKeyFormat parseKeyFormat(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE because the key proto holds only a URI and a template, never secret bytes.
        return KeyData.KeyMaterialType.REMOTE;
    }

    public KmsEnvelopeAeadKey parseKey(ByteString byteString) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Parsing only decodes the proto; the version check is done separately by validateKey.
        return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }
}
