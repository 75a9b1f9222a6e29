package logging;

/**
 * Holds the log tag of the class whose companion (or object) extends it.
 */
public class BaseCompanion {
  private final String logTag;

  public BaseCompanion(String logTag) {
    this.logTag = logTag;
  }

  public BaseCompanion() {
    this("nf_sdk");
  }

  public final String getLogTag() {
    return logTag;
  }
}
