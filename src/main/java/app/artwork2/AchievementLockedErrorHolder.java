package app.artwork2;

public abstract class AchievementLockedErrorHolder {
      public static final ConstantHolderD3 companion = new ConstantHolderD3(null);
      /**
       * Verbatim key without parameters, same shape as the archived achievement error holder.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPAchievement_AchievementLockedError", null, null, 6, null);
}
