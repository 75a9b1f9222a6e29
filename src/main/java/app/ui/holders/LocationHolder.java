/*
 * Binds an already inflated view tree rather than inflating one. It finds the current location
 * label and text views beneath rootView and wraps them with rootView.
 */
package app.ui.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class LocationHolder {
  public final LinearLayout root;

  public final TextView currentLocationLabel;

  public final TextView text;

  public LocationHolder(
      LinearLayout root,
      TextView currentLocationLabel,
      TextView text) {
    this.root = root;
    this.currentLocationLabel = currentLocationLabel;
    this.text = text;
  }

  public static LocationHolder bind(View rootView) {
    int viewId = R.id.currentLocationLabel;
    TextView currentLocationLabel = ViewFinder.findChildViewById(rootView, viewId);
    if (currentLocationLabel != null) {
      viewId = R.id.text;
      TextView text = ViewFinder.findChildViewById(rootView, viewId);
      if (text != null) {
        // The cast throws ClassCastException unless rootView is a LinearLayout, and it runs only
        // after both lookups succeed.
        return new LocationHolder((LinearLayout) rootView, currentLocationLabel, text);
      }
    }
    // Reached with viewId set to whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
