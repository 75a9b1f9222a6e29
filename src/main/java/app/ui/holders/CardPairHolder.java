/*
 * Holds two material card views and a text view supplied by the caller; ProfileGateHolder nests it
 * as its cardPair field.
 */
package app.ui.holders;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class CardPairHolder {
  public final MaterialCardView firstCard;

  public final NetflixTextView text;

  public final MaterialCardView secondCard;

  public CardPairHolder(MaterialCardView firstCard, NetflixTextView text,
      MaterialCardView secondCard) {
    this.firstCard = firstCard;
    this.text = text;
    this.secondCard = secondCard;
  }
}
