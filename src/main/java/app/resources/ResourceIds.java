/*
 * Exposes the generated clear_tag view id resource as a constant.
 */
package app.resources;

import com.netflix.nfgsdk.R;

public final class ResourceIds {
  public static final int resId;

  static {
    // id resource
    resId = R.id.clear_tag;
  }
}
