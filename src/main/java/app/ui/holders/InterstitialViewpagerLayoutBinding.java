package app.ui.holders;

import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;

/**
 * Holds the views of the handle interstitial's pager; the fields are final and set once.
 */
public final class InterstitialViewpagerLayoutBinding {
  public final CardView root;

  public final NetflixTextButton backButton;

  public final ImageButton closeButton;

  public final NetflixTextButton doneButton;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final NetflixTextButton nextButton;

  public InterstitialViewpagerLayoutBinding(CardView root, NetflixTextButton backButton,
      ImageButton closeButton, NetflixTextButton doneButton, ViewPager2 pager,
      TabLayout tabLayout, NetflixTextButton nextButton) {
    this.root = root;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.nextButton = nextButton;
  }
}
