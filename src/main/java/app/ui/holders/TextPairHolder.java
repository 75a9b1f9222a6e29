/*
 * Holds two text views given by the caller, stored as first and second without checks.
 */
package app.ui.holders;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class TextPairHolder {
  public final NetflixTextView first;

  public final NetflixTextView second;

  public TextPairHolder(NetflixTextView first, NetflixTextView second) {
    this.first = first;
    this.second = second;
  }
}
