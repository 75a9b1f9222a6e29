/*
 * Holds a constraint layout root with an image view and a text view; FrameHolder and
 * ScrollCardHolder nest it as their card field.
 */
package app.ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class CardHolder {
  public final ConstraintLayout root;

  public final NetflixImageView image;

  public final NetflixTextView text;

  public CardHolder(ConstraintLayout root, NetflixImageView image,
      NetflixTextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }
}
