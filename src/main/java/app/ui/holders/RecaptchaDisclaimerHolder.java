/*
 * Inflates the recaptcha disclaimer layout into a parent and returns a holder with the parent, the
 * info text and the not-bot button.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import binding.ViewFinder;

public final class RecaptchaDisclaimerHolder {
  public final View root;

  public final NetflixTextView info;

  public final NetflixTextButton notBotButton;

  public RecaptchaDisclaimerHolder(
      View root,
      NetflixTextView info,
      NetflixTextButton notBotButton) {
    this.root = root;
    this.info = info;
    this.notBotButton = notBotButton;
  }

  public static RecaptchaDisclaimerHolder inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The null check comes before inflation, so nothing is added to any view tree when parent is
    // missing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);
    // Info is looked up first, so if it is missing the button is never searched and the message
    // names R.id.recaptcha_info.
    int viewId = R.id.recaptcha_info;
    NetflixTextView info = ViewFinder.findChildViewById(parent, viewId);
    if (info != null) {
      viewId = R.id.recaptcha_notbot;
      NetflixTextButton notBotButton = ViewFinder.findChildViewById(parent, viewId);
      if (notBotButton != null) {
        return new RecaptchaDisclaimerHolder(parent, info, notBotButton);
      }
    }
    String missingId = parent.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
