/*
 * Holds one Apollo object type whose name UnityPlayerActivity.adjustValue produces when this class
 * initializes.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedTagKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("221F0A0800321206110B031E")).build();
}
