/*
 * Supplies a shared INSTANCE of CornerRadiusShape with fixed dp arguments 4 and 8, a negative
 * offset from 5.3, and 0.
 */
package app.layout.spacing;

import units.Dimens;

public final class SmallSpacing extends CornerRadiusShape {
   public static final SmallSpacing INSTANCE = new SmallSpacing();

   public SmallSpacing() {
      super(Dimens.dp(4), Dimens.dp(8), Dimens.dp(-Dimens.dp((float)5.3)), 0);
   }
}
