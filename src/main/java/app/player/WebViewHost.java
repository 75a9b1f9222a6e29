/*
 * Callback contract for setting up a web view from a string and handling an init config request.
 */
package app.player;

public interface WebViewHost {

  void setupWebView(String value);

  void handleRequest(InitConfig request);

}
