/*
 * Inflates the games menu layout into a parent, then looks up its message header text and profile
 * icon image and returns them with the parent as root. Lookups run in order and stop at the first
 * missing view, which a NullPointerException reports by resource name.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class GamesMenuHolder {
  public final View root;

  public final TextView messageHeader;

  public final ImageView profileIcon;

  public GamesMenuHolder(
      View root,
      TextView messageHeader,
      ImageView profileIcon) {
    this.root = root;
    this.messageHeader = messageHeader;
    this.profileIcon = profileIcon;
  }

  public static GamesMenuHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.games_menu_layout, parent);
    // viewId always holds the id of the latest lookup, so after a failure it is the id that was
    // not found.
    int viewId = R.id.message_header;
    TextView messageHeader = ViewFinder.findChildViewById(parent, viewId);
    if (messageHeader != null) {
      viewId = R.id.profile_icon_image_view;
      ImageView profileIcon = ViewFinder.findChildViewById(parent, viewId);
      if (profileIcon != null) {
        return new GamesMenuHolder(parent, messageHeader, profileIcon);
      }
    }
    String missingId = parent.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
