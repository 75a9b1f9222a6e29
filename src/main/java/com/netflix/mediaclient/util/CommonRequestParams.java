package com.netflix.mediaclient.util;

import android.content.Context;

import java.util.Map;

import config.RequestConfig;

/**
 * The parameters and headers that every request of the SDK carries: the game app's version and the
 * player's language.
 */
public final class CommonRequestParams {
  private static final String APP_VERSION = "appVersion";
  private static final String LANGUAGES = "languages";

  private CommonRequestParams() {
  }

  public static void add(Context context, Map<String, String> params, RequestConfig config, String language) {
    params.put(APP_VERSION, AppVersionUtils.getAppVersion(context));
    if (language != null) {
      params.put(LANGUAGES, language);
    }
  }

  public static void addCommonHeaders(Context context, Map<String, String> headers) {
    headers.put(APP_VERSION, AppVersionUtils.getAppVersion(context));
  }

  public static void addLocaleHeaders(Context context, Map<String, String> headers, String key, String language) {
    if (language != null) {
      headers.put(key, language);
    }
  }
}
