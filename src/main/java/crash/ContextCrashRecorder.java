package crash;

import android.content.Context;

/**
 * Records a crash into the app's preferences, through its context.
 */
public class ContextCrashRecorder implements CrashRecorder {
  public final Context context;

  public ContextCrashRecorder(Context context) {
    this.context = context;
  }
}
