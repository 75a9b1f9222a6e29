package app.config;

import app.adapter.CapabilityAdapter;
import app.adapter.TrustManagerAdapter;

/**
 * Every getter returns a CapabilityAdapter except getTrustManager.
 */
public interface Components {

    CapabilityAdapter getKeyStore();

    TrustManagerAdapter getTrustManager();

    CapabilityAdapter getSessionCache();

    CapabilityAdapter getNonceStore();

    CapabilityAdapter getClock();

    CapabilityAdapter getTokenStore();

    CapabilityAdapter getLogger();

    CapabilityAdapter getMetrics();
}
