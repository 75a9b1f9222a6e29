package app.artwork2;

public abstract class PoolExhaustedErrorHolder {
      public static final DefaultSettingsProviderJ6 companion = new DefaultSettingsProviderJ6(null);
      /**
       * Verbatim key with no parameter list, passing the usual 6 and null.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPPlayer_HandleSuggestionsPoolExhaustedError", null, null, 6, null);
}
