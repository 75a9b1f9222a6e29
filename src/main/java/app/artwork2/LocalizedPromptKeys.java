/*
 * Holds one Apollo object type; its name is produced by UnityPlayerActivity.adjustValue when this
 * class initializes, and it lists no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedPromptKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408321B020400011D")).build();
}
