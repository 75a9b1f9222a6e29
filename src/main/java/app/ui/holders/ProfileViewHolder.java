/*
 * Inflates the profile view layout as a detached tree and collects its avatar, pin lock icon,
 * handle icon, handle text, handle container and name views. Lookups run in a fixed order and stop
 * at the first missing view, which a NullPointerException names. Otherwise the root is cast to
 * ConstraintLayout and returned with all six views.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class ProfileViewHolder {
  public final ConstraintLayout root;

  public final NetflixImageView avatar;

  public final NetflixImageView avatarPinLock;

  public final NetflixImageView iconHandle;

  public final NetflixTextView profileHandle;

  public final LinearLayout profileHandleContainer;

  public final NetflixTextView profileName;

  public ProfileViewHolder(
      ConstraintLayout root,
      NetflixImageView avatar,
      NetflixImageView avatarPinLock,
      NetflixImageView iconHandle,
      NetflixTextView profileHandle,
      LinearLayout profileHandleContainer,
      NetflixTextView profileName) {
    this.root = root;
    this.avatar = avatar;
    this.avatarPinLock = avatarPinLock;
    this.iconHandle = iconHandle;
    this.profileHandle = profileHandle;
    this.profileHandleContainer = profileHandleContainer;
    this.profileName = profileName;
  }

  public static ProfileViewHolder inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false makes inflate return the layout's own root, so the
    // caller must add getRoot() to a parent itself.
    View rootView = inflater.inflate(R.layout.profile_view, null, false);
    // viewId is reassigned before each lookup, so if avatar and avatar_pin_lock are found but
    // icon_handle is not, the exception names R.id.icon_handle.
    int viewId = R.id.avatar;
    NetflixImageView avatar = ViewFinder.findChildViewById(rootView, viewId);
    if (avatar != null) {
      viewId = R.id.avatar_pin_lock;
      NetflixImageView avatarPinLock = ViewFinder.findChildViewById(rootView, viewId);
      if (avatarPinLock != null) {
        viewId = R.id.icon_handle;
        NetflixImageView iconHandle = ViewFinder.findChildViewById(rootView, viewId);
        if (iconHandle != null) {
          viewId = R.id.profile_handle;
          NetflixTextView profileHandle = ViewFinder.findChildViewById(rootView, viewId);
          if (profileHandle != null) {
            viewId = R.id.profile_handle_container;
            LinearLayout profileHandleContainer = ViewFinder.findChildViewById(rootView, viewId);
            if (profileHandleContainer != null) {
              viewId = R.id.profile_name;
              NetflixTextView profileName = ViewFinder.findChildViewById(rootView, viewId);
              if (profileName != null) {
                // The cast requires the layout's root to be a ConstraintLayout, otherwise it
                // throws ClassCastException.
                return new ProfileViewHolder((ConstraintLayout) rootView, avatar, avatarPinLock,
                    iconHandle, profileHandle, profileHandleContainer, profileName);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as the public root field.
   */
  public final ConstraintLayout getRoot() {
    return root;
  }
}
