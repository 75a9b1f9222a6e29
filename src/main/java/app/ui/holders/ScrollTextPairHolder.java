/*
 * Holds a nested scroll view and one text view given by the caller, with the same two fields as
 * ScrollTextHolder.
 */
package app.ui.holders;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class ScrollTextPairHolder {
  public final NestedScrollView scrollView;

  public final NetflixTextView text;

  public ScrollTextPairHolder(NestedScrollView scrollView, NetflixTextView text) {
    this.scrollView = scrollView;
    this.text = text;
  }
}
