/*
 * Holds one Apollo object type; its name is produced by UnityPlayerActivity.adjustValue when this
 * class initializes, and it lists no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedDetailKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D321A00133A331C13050818040336060F0429040808090C06071F03241C130817")).build();
}
