package holders;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/**
 * Holds the views of the profile PIN dialog; the fields are final and set once.
 */
public final class AcceptInvitationErrorAdapter {
  public final ConstraintLayout root;

  public final ProgressBar progressSpinner;

  public final NetflixTextView pinForgot;

  public final ImageView pinInputError;

  public final EditText pinInput;

  public final NetflixTextView pinMessage;

  public AcceptInvitationErrorAdapter(ConstraintLayout root, ProgressBar progressSpinner,
      NetflixTextView pinForgot, ImageView pinInputError, EditText pinInput,
      NetflixTextView pinMessage) {
    this.root = root;
    this.progressSpinner = progressSpinner;
    this.pinForgot = pinForgot;
    this.pinInputError = pinInputError;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }
}
