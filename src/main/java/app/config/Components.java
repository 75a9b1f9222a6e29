package app.config;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

/**
 * Every getter returns a TextStyle except getTrustManager, a SpanStyle.
 */
public interface Components {

    TextStyle getKeyStore();

    SpanStyle getTrustManager();

    TextStyle getSessionCache();

    TextStyle getNonceStore();

    TextStyle getClock();

    TextStyle getTokenStore();

    TextStyle getLogger();

    TextStyle getMetrics();
}
