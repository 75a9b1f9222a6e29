/*
 * Holds one Apollo object type whose name UnityPlayerActivity.adjustValue produces when this class
 * initializes.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedNoticeKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D2D0B000300000C1F0C130A3E220B061C09")).build();
}
