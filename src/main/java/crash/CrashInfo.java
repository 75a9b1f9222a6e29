package crash;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The crash that the last run recorded, read back from the JSON of its com.netflix.cl.model.Error.
 * error is that crash's stack trace, or null when the record holds none.
 */
public final class CrashInfo {
  public final String error;
  private final String json;

  public CrashInfo(String json) throws JSONException {
    this.json = json;
    this.error = new JSONObject(json).optString("stack", null);
  }

  @NonNull
  @Override
  public String toString() {
    return json;
  }
}
