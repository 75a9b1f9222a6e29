/*
 * Holds a nested scroll view and two text buttons passed to the constructor, which stores them as
 * given with no null checks or lookups.
 */
package app.ui.holders;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;

public final class ButtonPairHolder {
  public final NestedScrollView scrollView;

  public final NetflixTextButton firstButton;

  public final NetflixTextButton secondButton;

  public ButtonPairHolder(NestedScrollView scrollView,
      NetflixTextButton firstButton, NetflixTextButton secondButton) {
    this.scrollView = scrollView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
