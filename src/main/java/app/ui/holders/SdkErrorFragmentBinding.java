package app.ui.holders;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;

/**
 * The views of layout sdk_error_fragment that the error screen fills.
 */
public final class SdkErrorFragmentBinding {
  public final ConstraintLayout root;

  public final TextView messageTextView;

  public final NetflixTextButton primaryActionButton;

  public final NetflixTextButton secondaryActionButton;

  public final TextView titleTextView;

  public SdkErrorFragmentBinding(
      ConstraintLayout root,
      TextView messageTextView,
      NetflixTextButton primaryActionButton,
      NetflixTextButton secondaryActionButton,
      TextView titleTextView) {
    this.root = root;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }
}
