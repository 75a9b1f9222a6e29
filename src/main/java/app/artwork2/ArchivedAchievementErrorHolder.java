package app.artwork2;

public abstract class ArchivedAchievementErrorHolder {
      public static final DefaultSettingsProvider4 companion = new DefaultSettingsProvider4(null);
      /**
       * Key text is passed verbatim; ConstantValue gets no parameter list here.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPAchievement_ArchivedAchievementError", null, null, 6, null);
}
