/*
 * Holds the Apollo object type built from the verbatim name shown, implementing no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class PlayerPrivacyUpdateSuccessHolder {
      public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build();
}
