package app.artwork2;

public abstract class PlayerPrivacyDuplicateBlockErrorHolder {
      public static final DefaultTreatmentProvider companion = new DefaultTreatmentProvider(null);
      /**
       * Verbatim key with no parameters; its NGPPlayerPrivacy_ prefix matches the update success
       * key.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPPlayerPrivacy_DuplicatePlayerBlockError", null, null, 6, null);
}
