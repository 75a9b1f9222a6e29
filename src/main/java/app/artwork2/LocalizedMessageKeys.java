package app.artwork2;

import com.apollographql.apollo3.api.InterfaceType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedMessageKeys {
      /**
       * Key text comes from adjustValue when the class loads; other holders implement this
       * interface.
       */
      public static final InterfaceType type = new InterfaceType.Builder(UnityPlayerActivity.adjustValue("2B021F0E1C2E121111011D08")).build();
}
