/*
 * Concrete MSL client that supplies the hooks MslClientBase calls while it is being constructed:
 * the handler map, entity authentication data, the key-exchange factory map and request URL
 * resolution. The super constructor invokes createHandlers, createEntityAuth and createKeyHandlers
 * before this class's constructor body runs. Those methods therefore read only state the base
 * class has already set (config, platform, entityCache, tokenCache). EncodingSetup.init runs after
 * the base constructor has built the session.
 */
package app.msl;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import app.drm.ClientContext;
import app.drm.NetflixContext;
import drm.DeviceKeyFactory;
import encoding.EncodingSetup;
import entity.EntityAuthData;
import entity.EntityHandler;
import entity.HandlerKey;
import entity.KeyHandler;
import entity.SessionHandler;
import entity.SessionKeys;
import keyexchange.KeyExchangeSchemes;
import request.EntityAuthProvider;
import store.EntityCache;
import store.TokenCache;
import util.JsonEncoder;
import util.UserAgentInfo;

public final class DefaultMslClient extends MslClientBase {

    public DefaultMslClient(ClientContext clientContext, NetflixContext platform) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(clientContext, platform);
        EncodingSetup.init();
    }

    /**
     * The value argument is ignored, and the result depends only on whether endpoint parses as a
     * URL. The cast requires platform to be a NetflixContext.
     */
    @Override
    public final URL buildUrl(Object value, String endpoint) {
        try {
            return new URL(endpoint);
        } catch (MalformedURLException unused) {
            // Fall back to the configured default endpoint
            return ((NetflixContext) platform).endpointConfig.getDefaultUrl();
        }
    }

    /**
     * Runs inside the base constructor, after entityCache and tokenCache are assigned. It builds
     * three entries: the entity cache behind a KeyHandler, the token cache behind an
     * EntityHandler, and a session handler built from the user agent. The cast requires config to
     * be a ClientContext.
     */
    @Override
    public final HashMap createHandlers() {
        String name = ((ClientContext) config).getUserAgent();
        EntityCache entityCache = this.entityCache;
        TokenCache tokenCache = this.tokenCache;
        UserAgentInfo protocolVersion = new UserAgentInfo(name);
        HashMap localMap = new HashMap<>();

        localMap.put(HandlerKey.CACHED_ENTITY, new KeyHandler(entityCache, new JsonEncoder()));
        localMap.put(HandlerKey.CACHED_TOKEN, new EntityHandler(tokenCache, new JsonEncoder()));
        localMap.put(SessionKeys.SESSION, new SessionHandler(protocolVersion));
        return localMap;
    }

    /**
     * Builds the authentication data from config alone. Any MslCryptoException propagates out of
     * the base constructor or updateStore.
     */
    @Override
    public final EntityAuthData createEntityAuth() throws MslCryptoException {
        return EntityAuthProvider.create(config);
    }

    /**
     * Returns a map with exactly one entry, a device key factory bound to the platform, registered
     * under the default scheme.
     */
    @Override
    public final HashMap createKeyHandlers() {
        HashMap localMap = new HashMap<>();

        localMap.put(KeyExchangeSchemes.DEFAULT, new DeviceKeyFactory(platform));
        return localMap;
    }
}
