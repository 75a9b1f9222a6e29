/*
 * Inflates the country flag picker layout into a parent and returns a holder with the parent and
 * its flag image view, failing when that view is absent.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class CountryFlagHolder {
  public final View root;

  public final NetflixImageView flagImage;

  public CountryFlagHolder(View root, NetflixImageView flagImage) {
    this.root = root;
    this.flagImage = flagImage;
  }

  public static CountryFlagHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout to it, so the parent serves as
    // the holder's root.
    inflater.inflate(R.layout.widget_country_flag_picker, parent);
    int viewId = R.id.flagImage;
    NetflixImageView flagImage = ViewFinder.findChildViewById(parent, viewId);
    if (flagImage == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      String missingId = parent.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CountryFlagHolder(parent, flagImage);
  }
}
