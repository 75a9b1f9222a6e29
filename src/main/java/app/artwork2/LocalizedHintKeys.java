/*
 * Holds one Apollo object type; its name is produced by UnityPlayerActivity.adjustValue when this
 * class initializes, and it lists no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedHintKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113133020F170D04240F1808130406071F03241C130817")).build();
}
