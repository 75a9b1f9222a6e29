/*
 * Declares an empty final class; it holds no state and defines no behavior.
 */
package com.netflix.games.social.ui.webview;

public final class WebViewSettings {

}
