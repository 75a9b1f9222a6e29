/*
 * Supplies a shared INSTANCE of CornerRadiusShape with fixed dp arguments 8 and 12.5, a negative
 * offset from 8.4, and 0.
 */
package app.layout.spacing;

import units.Dimens;

public final class LargeSpacing extends CornerRadiusShape {
   public static final LargeSpacing INSTANCE = new LargeSpacing();

   public LargeSpacing() {
      super(Dimens.dp(8), Dimens.dp((float)12.5), Dimens.dp(-Dimens.dp((float)8.4)), 0);
   }
}
