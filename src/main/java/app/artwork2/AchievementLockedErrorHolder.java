/*
 * Holds the Apollo object type for the verbatim name shown, with no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class AchievementLockedErrorHolder {
      public static final ObjectType type = new ObjectType.Builder("NGPAchievement_AchievementLockedError").build();
}
