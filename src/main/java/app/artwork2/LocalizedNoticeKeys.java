package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedNoticeKeys {
      public static final SentinelProviderN5 companion = new SentinelProviderN5(null);
      /**
       * The adjustValue result becomes the key during static initialization of this class.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D2D0B000300000C1F0C130A3E220B061C09"), null, null, 6, null);
}
