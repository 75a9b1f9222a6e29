package app.artwork2;

public abstract class FriendshipRemoveFriendSuccessHolder {
      public static final TertiaryTreatmentProvider companion = new TertiaryTreatmentProvider(null);
      /**
       * Verbatim key with no parameter list; the 6 and null stay fixed.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPFriendship_RemoveFriendSuccess", null, null, 6, null);
}
