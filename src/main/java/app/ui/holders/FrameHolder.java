/*
 * Holds a frame layout, a linear layout container, a text view and a nested CardHolder whose views
 * are reached through card.
 */
package app.ui.holders;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class FrameHolder {
  public final FrameLayout frame;

  public final CardHolder card;

  public final LinearLayout container;

  public final NetflixTextView text;

  public FrameHolder(FrameLayout frame, CardHolder card,
      LinearLayout container, NetflixTextView text) {
    this.frame = frame;
    this.card = card;
    this.container = container;
    this.text = text;
  }
}
