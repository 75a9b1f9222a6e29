/*
 * Holds one Apollo object type, named by the result of UnityPlayerActivity.adjustValue at class
 * initialization, with no interfaces.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedSummaryKeys {
      public static final ObjectType type = new ObjectType.Builder(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E320B1E011306321B020400011D")).build();
}
