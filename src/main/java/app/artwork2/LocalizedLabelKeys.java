/*
 * Holds one Apollo object type; its name is produced by UnityPlayerActivity.adjustValue when this
 * class initializes, and it lists no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedLabelKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D321A00133A211B1200081A32130406381101140B20142C1C1A2318020D041416")).build();
}
