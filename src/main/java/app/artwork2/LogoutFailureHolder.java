package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class LogoutFailureHolder {
      /**
       * Verbatim key; the type implements no interface.
       */
      public static final ObjectType type = new ObjectType.Builder("NGPLogoutFailure").build();
}
