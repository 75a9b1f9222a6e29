/*
 * Inflates the achievement notification layout into a parent and checks that its body, title and
 * trophy icon views exist. It returns the parent and the two text views in a holder, and a missing
 * view aborts with an exception naming its resource.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class AchievementNotificationHolder {
  public final View root;

  public final NetflixTextView body;

  public final NetflixTextView title;

  public AchievementNotificationHolder(
      View root,
      NetflixTextView body,
      NetflixTextView title) {
    this.root = root;
    this.body = body;
    this.title = title;
  }

  public static AchievementNotificationHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Parent is required because the layout is attached into it and every lookup searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.achievement_notifications, parent);
    // viewId is updated before each lookup, so after a failed lookup it names the first view that
    // was not found.
    int viewId = R.id.body;
    NetflixTextView body = ViewFinder.findChildViewById(parent, viewId);
    if (body != null) {
      viewId = R.id.title;
      NetflixTextView title = ViewFinder.findChildViewById(parent, viewId);
      if (title != null) {
        viewId = R.id.trophy_icon;
        // The trophy icon is only checked for presence and is not stored in the holder.
        NetflixImageView trophyIcon = ViewFinder.findChildViewById(parent, viewId);
        if (trophyIcon != null) {
          return new AchievementNotificationHolder(parent, body, title);
        }
      }
    }
    String missingId = parent.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
