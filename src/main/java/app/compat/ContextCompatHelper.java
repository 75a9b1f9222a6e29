/*
 * Static helpers that resolve a resource id for a context: color state lists are fetched through
 * ContextCompat, while drawables are fetched through the appcompat ResourceManagerInternal
 * singleton. The RestrictedAPI lint suppression covers that library-internal class.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

@SuppressLint({"RestrictedAPI"})
public final class ContextCompatHelper {
   public static ColorStateList getColorStateList(@NonNull Context context, int resId) {
      return ContextCompat.getColorStateList(context, resId);
   }

   public static Drawable getDrawable(@NonNull Context context, int resId) {
      // Drawables go through ResourceManagerInternal, not through ContextCompat as colors do.
      return ResourceManagerInternal.get().getDrawable(context, resId);
   }
}
