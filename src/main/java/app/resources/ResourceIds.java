package app.resources;

public final class ResourceIds {
  public static final int resId;

  static {
    // id resource
    resId = R.id.clear_tag;
  }
}
