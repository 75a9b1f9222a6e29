package app.artwork2;

public abstract class PlayerPrivacyUpdateSuccessHolder {
      public static final SenaryTreatmentProvider companion = new SenaryTreatmentProvider(null);
      /**
       * Verbatim key without parameters, sharing the NGPPlayerPrivacy_ prefix with the block
       * error.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", null, null, 6, null);
}
