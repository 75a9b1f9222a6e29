/*
 * Inflates the social notification layout into a parent and returns a holder with the parent,
 * avatar, body and title views. Lookups go avatar, body, title, and the first one that returns
 * null ends the search with a NullPointerException naming that view's resource.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class SocialNotificationHolder {
  public final View root;

  public final NetflixImageView avatar;

  public final NetflixTextView body;

  public final NetflixTextView title;

  public SocialNotificationHolder(
      View root,
      NetflixImageView avatar,
      NetflixTextView body,
      NetflixTextView title) {
    this.root = root;
    this.avatar = avatar;
    this.body = body;
    this.title = title;
  }

  public static SocialNotificationHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout to parent, which is why parent is stored as root and
    // searched for the children.
    inflater.inflate(R.layout.social_notification, parent);
    int viewId = R.id.avatar;
    NetflixImageView avatar = ViewFinder.findChildViewById(parent, viewId);
    if (avatar != null) {
      viewId = R.id.body;
      NetflixTextView body = ViewFinder.findChildViewById(parent, viewId);
      if (body != null) {
        viewId = R.id.title;
        NetflixTextView title = ViewFinder.findChildViewById(parent, viewId);
        if (title != null) {
          return new SocialNotificationHolder(parent, avatar, body, title);
        }
      }
    }
    // For example, with avatar and body present but title absent, viewId here is R.id.title.
    String missingId = parent.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
