/*
 * Holds a nested scroll view, a nested CardHolder and a text view, all supplied by the caller and
 * stored without null checks.
 */
package app.ui.holders;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class ScrollCardHolder {
  public final NestedScrollView scrollView;

  public final CardHolder card;

  public final NetflixTextView text;

  public ScrollCardHolder(NestedScrollView scrollView, CardHolder card,
      NetflixTextView text) {
    this.scrollView = scrollView;
    this.card = card;
    this.text = text;
  }
}
