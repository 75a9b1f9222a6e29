package app.ui.holders;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

/**
 * The views of layout achievements_fragment that the achievements screen fills; the nullable ones
 * may be absent from the layout.
 */
public final class AchievementsBinding {
  public final NestedScrollView root;

  public final NetflixTextView achievementCount;

  public final EpoxyRecyclerView allAchievementsRecycler;

  public final NetflixImageView backButton;

  public final TextPairHolder listTitleLocked;

  public final TextPairHolder listTitleUnlocked;

  public final EpoxyRecyclerView lockedAchievementsRecycler;

  public final LinearLayout offlineGroup;

  public final FrameLayout sublistTitlesContainer;

  public final EpoxyRecyclerView unlockedAchievementsRecycler;

  public AchievementsBinding(
      NestedScrollView root,
      NetflixTextView achievementCount,
      EpoxyRecyclerView allAchievementsRecycler,
      NetflixImageView backButton,
      TextPairHolder listTitleLocked,
      TextPairHolder listTitleUnlocked,
      EpoxyRecyclerView lockedAchievementsRecycler,
      LinearLayout offlineGroup,
      FrameLayout sublistTitlesContainer,
      EpoxyRecyclerView unlockedAchievementsRecycler) {
    this.root = root;
    this.achievementCount = achievementCount;
    this.allAchievementsRecycler = allAchievementsRecycler;
    this.backButton = backButton;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecycler = lockedAchievementsRecycler;
    this.offlineGroup = offlineGroup;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecycler = unlockedAchievementsRecycler;
  }
}
