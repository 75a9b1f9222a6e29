package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class FriendshipRemoveFriendSuccessHolder {
      /**
       * Verbatim key; the type implements no interface.
       */
      public static final ObjectType type = new ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build();
}
