package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
public abstract class ArchivedAchievementErrorHolder {
      /**
       * Key text is passed verbatim; the type implements no interface.
       */
      public static final ObjectType type = new ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build();
}
