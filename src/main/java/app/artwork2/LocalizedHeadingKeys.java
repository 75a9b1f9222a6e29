/*
 * Holds one Apollo object type; its name is produced by UnityPlayerActivity.adjustValue when this
 * class initializes, and it lists no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedHeadingKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D321A00133A27001B030E190F3411131A340807070F0E111B011E28131C0E15")).build();
}
