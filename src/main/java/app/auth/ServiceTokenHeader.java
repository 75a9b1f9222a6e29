/*
 * Builds a header payload from an item key, a user ID token and a token value, encrypted and
 * signed with the key's crypto context, and caches the resulting token per message context.
 * buildHeader gets the crypto context from the session's store, or falls back to a
 * FriendshipInvitation for the same key. It encodes the inner token, encrypts it and signs the
 * ciphertext. It then wraps the key, ciphertext, signature and suffix into an envelope, which
 * BaseHeaderData places under its payload key. The static decode helper supplies the string
 * constants that the other classes in the package use.
 */
package app.auth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslMasterTokenException;
import com.netflix.msl.io.MslEncoderException;

import app.crypto.CryptoMode;
import extras.Extras;
import app.crypto.FriendshipInvitation;

import java.util.HashMap;

import app.runtime.RuntimeSession;
import app.session.Session2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import item.ItemKey;
import item.ItemState;

import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import app.encoding.Token;

public final class ServiceTokenHeader extends BaseHeaderData {

  public final Session2 tokenStore;
  /**
   * This ItemKey field hides BaseHeaderData.entity; super.equals and super.hashCode still see
   * EntityAuthType.defaultType.
   */
  public final ItemKey entity;
  public final ItemKey secondaryEntity;
  public final ItemState userIdToken;
  public final String tokenValue;
  public final String suffix;
  /**
   * Holds parsed envelope tokens. It sits beneath BaseHeaderData's byte cache, so each context is
   * built at most once per instance.
   */
  public final HashMap<MessageContext, Token> cache;

  public static final Logger log = LoggerFactory.getLogger(ServiceTokenHeader.class);

  public static char[] xorKey;

  // Decodes a string by XOR-ing it with a lazily generated key table.
  public static String decode(String obfuscated) {
    // The table is built on the first call and shared by all later calls. The % 63 keeps every
    // entry between 0 and 62.
    if (xorKey == null) {
      xorKey = new char[32767];
      int value = 3;
      for (int i = 0; i < 32767; i++) {
        value = (value + (value ^ i) + 21) % 63;
        xorKey[i] = (char) value;
      }
    }

    // The output has the same length as the input, and the input must be no longer than 32767
    // characters, the length of the table.
    char[] result = new char[obfuscated.length()];
    char[] chars = obfuscated.toCharArray();
    for (int i = 0; i < obfuscated.length(); i++) {
      // The result array starts out zeroed, so += here just stores the XOR.
      result[i] += (char) (chars[i] ^ xorKey[i]);
    }

    return new String(result);
  }

  public ServiceTokenHeader(RuntimeSession tokenStore, ItemKey entity, ItemState userIdToken, String tokenValue) {
    // Every instance passes the same base entity, so base equality matches across all instances.
    // Telling them apart depends on the fields compared below.
    super(EntityAuthType.defaultType);
    this.cache = new HashMap();

    this.tokenStore = tokenStore;
    this.entity = entity;
    this.secondaryEntity = null;
    this.userIdToken = userIdToken;
    this.tokenValue = tokenValue;
    this.suffix = "";

    // A null or empty tokenValue throws before the constructor returns, so every instance that
    // exists holds a non-empty value. equals and hashCode rely on this.
    if (tokenValue == null || tokenValue.isEmpty()) {
      throw new NullPointerException(decode(""));
    } else {
      log.debug(ServiceTokenHeader.decode(""), tokenValue);
    }
  }

  @Override
  public final Token buildHeader(MessageBuilder builder, MessageContext context) throws MslEncoderException {
    Token token;
    // A cached envelope is returned without consulting the store again.
    if (this.cache.containsKey(context)) {
      Object object = this.cache.get(context);
      return (Token)object;
    } else {
      Extras entityKey;
      try {
        if (false) {
          throw (MslMasterTokenException) null;
        }
        // When the store has no crypto context, a new FriendshipInvitation for the same key in
        // default mode is used instead. A master-token failure is turned into an encoder error.
        entityKey = this.tokenStore.getStore().getCryptoContext(this.entity);
        if (entityKey == null) {
          entityKey = new FriendshipInvitation(this.tokenStore, this.entity, CryptoMode.defaultMode);
        }
      } catch (MslMasterTokenException e) {
        throw new MslEncoderException(ServiceTokenHeader.decode(""), e);
      }

      token = builder.newToken();
      token.put(this.userIdToken, decode(""));
      if (this.tokenValue != null) {
        token.put(this.tokenValue, decode(""));
      }

      if (this.secondaryEntity != null) {
        token.put(this.secondaryEntity, decode(""));
      }

      byte[] inner = builder.encode(token, context);
      byte[] cipher;
      byte[] sig;
      try {
        // The signature covers the ciphertext, not the plain inner bytes. A crypto failure in
        // either step becomes an encoder error.
        cipher = entityKey.encrypt(inner, builder, context);
        sig = entityKey.sign(cipher, builder, context);
      } catch (MslCryptoException e) {
        throw new MslEncoderException(decode(""), e);
      }
      Token envelope = builder.newToken();
      envelope.put(this.entity, decode(""));
      envelope.put(cipher, decode(""));
      envelope.put(sig, decode(""));
      envelope.put(this.suffix, decode(""));
      // The envelope is encoded and then parsed back, so the cached and returned token is the
      // builder's parsed form, not the one assembled above.
      token = builder.parse(builder.encode(envelope, context));
      this.cache.put(context, token);
      return token;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ServiceTokenHeader)) {
      return false;
    } else {
      ServiceTokenHeader t = (ServiceTokenHeader)other;
      if (!super.equals(other)) {
        return false;
      }
      // tokenValue and suffix are never null once construction succeeds, so these two calls cannot
      // fail on null.
      return this.entity.equals(t.entity) && this.userIdToken.equals(t.userIdToken) && this.tokenValue.equals(t.tokenValue) && this.suffix.equals(t.suffix);
    }
  }

  @Override
  public final int hashCode() {
    int hash = super.hashCode();
    hash ^= this.entity.hashCode();
    hash ^= this.userIdToken.hashCode();
    hash ^= this.tokenValue.hashCode();
    return hash ^ this.suffix.hashCode();
  }
}
