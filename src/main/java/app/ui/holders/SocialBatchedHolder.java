/*
 * Inflates the batched social notification layout into a parent, checks that its avatar and body
 * views exist, and returns the parent with the body view. Exception messages come from fixed
 * strings passed through UnityPlayerActivity.adjustValue, and a missing view's resource name is
 * appended to the message.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;
import com.unity3d.player.UnityPlayerActivity;

import binding.ViewFinder;

public final class SocialBatchedHolder {
  public final View root;

  public final NetflixTextView body;

  public SocialBatchedHolder(View root, NetflixTextView body) {
    this.root = root;
    this.body = body;
  }

  public static SocialBatchedHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(UnityPlayerActivity.adjustValue("1E111F040015"));
    }
    inflater.inflate(R.layout.social_notification_batched, parent);
    int viewId = R.id.avatar;
    // The avatar must be present but is not kept, so callers reach only the body through this
    // holder.
    NetflixImageView avatar = ViewFinder.findChildViewById(parent, viewId);
    if (avatar != null) {
      viewId = R.id.body;
      NetflixTextView body = ViewFinder.findChildViewById(parent, viewId);
      if (body != null) {
        return new SocialBatchedHolder(parent, body);
      }
    }
    String missingId = parent.getResources().getResourceName(viewId);
    throw new NullPointerException(UnityPlayerActivity.adjustValue("23191E12070F0045000B0118081C0403450407151A411908130D5227345741")
        .concat(missingId));
  }
}
