/*
 * Header source that pairs an item key with a user ID token that must be bound to that key. It
 * writes both as nested tokens under two keys, and the result becomes the BaseHeaderData payload.
 * The base entity is EntityIdentity.userIdTokenType. The static block fills the key and message
 * strings through initStrings when the class loads.
 */
package app.auth;

import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;
import com.unity3d.player.UnityPlayerActivity;

import item.ItemKey;
import item.ItemState;

import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import app.encoding.Token;

public final class UserIdTokenHeader extends BaseHeaderData {

  public final ItemKey entity1;
  public final ItemState userIdToken;

  public UserIdTokenHeader(ItemKey entity, ItemState userIdToken) {
    super(EntityIdentity.userIdTokenType);

    // Binding is checked before any field is set. A mismatch throws MslInternalException with the
    // preloaded message, and a null userIdToken fails here with NullPointerException.
    if (!userIdToken.isBoundTo(entity)) {
      throw new MslInternalException(mismatchMessage);
    }
    this.entity1 = entity;
    this.userIdToken = userIdToken;
  }

  @Override
  public final Token buildHeader(MessageBuilder builder, MessageContext context) throws MslEncoderException {
    // Nothing is cached at this level, unlike ServiceTokenHeader, so each call rebuilds both
    // nested tokens. Repeated toBytes calls still hit BaseHeaderData's byte cache.
    Token token = builder.newToken();
    token.put(entity1.toToken(builder, context), headerKey);
    token.put(userIdToken.toToken(builder, context), payloadKey);
    return token;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UserIdTokenHeader)) {
      return false;
    } else {
      UserIdTokenHeader t = (UserIdTokenHeader)other;
      if (!super.equals(other)) {
        return false;
      }
      return this.entity1.equals(t.entity1) && this.userIdToken.equals(t.userIdToken);
    }
  }

  /**
   * Combines the base name hash with both fields by XOR, in line with the fields that equals
   * compares.
   */
  @Override
  public final int hashCode() {
    int hash = super.hashCode();
    hash ^= this.entity1.hashCode();
    return hash ^ this.userIdToken.hashCode();
  }

  static String headerKey;
  static String mismatchMessage;
  static String payloadKey;

  public static void initStrings(boolean repeat) {
    if (repeat) {
      initStrings(false);
    }
    headerKey = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
    mismatchMessage = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
    payloadKey = ServiceTokenHeader.decode(UnityPlayerActivity.adjustValue(""));
  }

  static {
    initStrings(false);
  }

}
