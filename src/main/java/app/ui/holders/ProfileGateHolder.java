/*
 * Groups the views of a profile gate screen: a root view, six text buttons, an image, a divider, a
 * compose view, a constraint layout, a profile view and two nested holders. It has no inflate or
 * bind method, so a caller must find every view and pass all fourteen to the constructor, which
 * stores them without checks.
 */
package app.ui.holders;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import holders.AboutDeviceHolder;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;

public final class ProfileGateHolder {
  public final View root;

  /**
   * A nested holder, so its views are reached through it rather than through fields of this class.
   */
  public final AboutDeviceHolder card;

  public final NetflixTextButton primaryButton;

  /**
   * Also a nested holder, holding two cards and a text view.
   */
  public final CardPairHolder cardPair;

  public final NetflixImageView image;

  public final NetflixTextButton secondaryButton;

  public final ComposeView composeView;

  public final NetflixTextButton tertiaryButton;

  public final NetflixTextButton quaternaryButton;

  public final View divider;

  public final ConstraintLayout layout;

  public final ProfileView profileView;

  public final NetflixTextButton actionButton;

  public final NetflixTextButton cancelButton;

  /**
   * Argument order matches field order, and six are NetflixTextButton, so swapped button arguments
   * still compile.
   */
  public ProfileGateHolder(
      View root,
      AboutDeviceHolder card,
      NetflixTextButton primaryButton,
      CardPairHolder cardPair,
      NetflixImageView image,
      NetflixTextButton secondaryButton,
      ComposeView composeView,
      NetflixTextButton tertiaryButton,
      NetflixTextButton quaternaryButton,
      View divider,
      ConstraintLayout layout,
      ProfileView profileView,
      NetflixTextButton actionButton,
      NetflixTextButton cancelButton) {
    this.root = root;
    this.card = card;
    this.primaryButton = primaryButton;
    this.cardPair = cardPair;
    this.image = image;
    this.secondaryButton = secondaryButton;
    this.composeView = composeView;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.divider = divider;
    this.layout = layout;
    this.profileView = profileView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }
}
