package holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/**
 * Holds the menu's about-the-device block and its four text lines; the fields are set once.
 */
public final class AboutDeviceHolder {
  public final ConstraintLayout root;

  public final NetflixTextView deviceEsn;

  public final NetflixTextView gameBuildVersion;

  public final NetflixTextView gameAppVersion;

  public final NetflixTextView sdkVersion;

  public AboutDeviceHolder(ConstraintLayout root, NetflixTextView deviceEsn,
      NetflixTextView gameBuildVersion, NetflixTextView gameAppVersion, NetflixTextView sdkVersion) {
    this.root = root;
    this.deviceEsn = deviceEsn;
    this.gameBuildVersion = gameBuildVersion;
    this.gameAppVersion = gameAppVersion;
    this.sdkVersion = sdkVersion;
  }
}
