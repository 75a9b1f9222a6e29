/*
 * Holds a nested scroll view and a text view passed in by the caller, and the constructor stores
 * both without checks.
 */
package app.ui.holders;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class ScrollTextHolder {
  public final NestedScrollView scrollView;

  public final NetflixTextView text;

  public ScrollTextHolder(NestedScrollView scrollView, NetflixTextView text) {
    this.scrollView = scrollView;
    this.text = text;
  }
}
