/*
 * Builds header sources that write an entity name and a payload from a subclass into a token, and
 * caches the encoded bytes for each message context. toBytes first checks the variants map. On a
 * miss it calls toToken, which puts the entity name under keyName and the result of the abstract
 * buildHeader under payloadName. It then encodes that token through the builder and stores the
 * bytes. The static block fills the key strings through initStrings when the class loads, so they
 * are set before any instance is built. rejectUserAuth reads a scheme name from a token and throws
 * on every path.
 */
package app.auth;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslUserAuthException;
import com.netflix.msl.io.MslEncoderException;
import com.unity3d.player.UnityPlayerActivity;

import app.crypto.EncodingErrors;
import app.errors.ErrorBase;

import java.util.HashMap;

import app.session.Session2;

import app.encoding.HeaderSource;
import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import app.encoding.Token;

public abstract class BaseHeaderData implements HeaderSource {

  public final EntityIdentity entity;
  /**
   * Filled lazily by toBytes and never cleared here, so each context's bytes are computed once per
   * instance and then reused.
   */
  public final HashMap<MessageContext, byte[]> variants;

  public BaseHeaderData(EntityIdentity entity) {
    this.variants = new HashMap();
    this.entity = entity;
  }

  public abstract Token buildHeader(MessageBuilder builder, MessageContext messageContext) throws MslEncoderException;

  public final EntityIdentity getEntity() {
    return this.entity;
  }

  @Override
  public final byte[] toBytes(MessageBuilder builder, MessageContext messageContext) throws MslEncoderException {
    if (this.variants.containsKey(messageContext)) {
      Object object = this.variants.get(messageContext);
      return (byte[])object;
    } else {
      // The cached bytes come from toToken, so they hold both the entity name and the subclass
      // payload, not the payload alone.
      byte[] cipher = builder.encode(this.toToken(builder, messageContext), messageContext);
      this.variants.put(messageContext, cipher);
      return cipher;
    }
  }

  @Override
  public final Token toToken(MessageBuilder builder, MessageContext messageContext) throws MslEncoderException {
    Token token = builder.newToken();
    String key = keyName;
    // Token.put takes the value first and the key second, as in every put call in these files.
    token.put(this.entity.getName(), key);
    token.put(buildHeader(builder, messageContext), payloadName);
    return token;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BaseHeaderData)) {
      return false;
    } else {
      // Equality rests only on the entity. hashCode uses the name's hash, which is also what
      // EntityIdentity.hashCode returns, so equal entities give equal hashes.
      return this.entity.equals(((BaseHeaderData)other).entity);
    }
  }

  @Override
  public int hashCode() {
    return this.entity.getName().hashCode();
  }

  static String errorTag;
  static String keyName;
  static String payloadName;

  /**
   * With repeat true, the method first runs itself once with false and then assigns the three
   * strings again.
   */
  public static void initStrings(boolean repeat) {
    if (repeat) {
      initStrings(false);
    }
    errorTag = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
    keyName = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
    payloadName = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
  }

  static {
    initStrings(false);
  }

  // Always throws: the user authentication scheme named in the token is either unknown or not supported.
  public static void rejectUserAuth(Token token, Session2 session) {
    try {
      try {
        if (false) {
          throw (MslEncoderException) null;
        }
        // If reading the scheme name raises MslEncoderException, the catch below rewraps it as a
        // parse error that carries a description of the token.
        String value = token.getString(keyName);
        // A known scheme still ends in a "not supported" error after its factory is looked up. An
        // unknown name is reported with the raw value read from the token.
        EntityIdentity entityIdentity = session.getScheme(value);
        if (entityIdentity != null) {
          session.getFactory(entityIdentity);
          throw new MslUserAuthException(ErrorBase.schemeNotSupported, entityIdentity.getName());
        } else {
          throw new MslUserAuthException(ErrorBase.unidentifiedScheme, value);
        }
      } catch (MslEncoderException e) {
        throw new MslEncodingException(ErrorBase.parseError, EncodingErrors.describe(errorTag, token), e);
      }
    } catch (Throwable thrown) {
      // Every path, including the rewrapped encoding error, arrives here and is rethrown
      // unchecked, so the method needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
