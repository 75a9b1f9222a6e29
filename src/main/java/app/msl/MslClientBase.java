/*
 * Abstract base that builds an MSL session for the app. The constructor creates the caches, crypto
 * objects and offline store, then asks the subclass for auth data, handlers and key-exchange
 * factories. It assembles a SessionConfig through MslClientBuilder and then calls
 * initializeSession followed by registerDevice. sendRequest, buildHeaderData and signData later
 * rely on that state, and updateStore swaps the store and rebuilds the session. Outcomes are
 * reported through NetflixContext.logEvent using string constants that initStrings assigns from
 * the static initializer.
 */
package app.msl;

import android.content.Context;
import android.os.Looper;

import com.netflix.mediaclient.util.c0_2;
import com.netflix.mediaclient.util.m0_2;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.SignFailedException;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import agents.AgentBase;
import app.drm.ClientContext;
import app.drm.NetflixContext;
import config.ClientHolder;
import config.ConfigContext;
import config.DeviceEntry;
import config.DeviceRegistry;
import config.DeviceSlot;
import crypto.CryptoProvider;
import crypto.KeyCodec;
import app.net.msl.DeviceStoreUpdater;
import drm.DrmErrors;
import drm.DrmManager;
import drm.DrmSessionCore;
import drm.DrmSessionImpl;
import app.errors.Metadata;
import drm.SigningKey;
import encoding.CryptoEncoder;
import encoding.CryptoRegistry;
import entity.EntityAuthData;
import app.auth.BaseHeaderData;
import app.auth.UserIdTokenHeader;
import identity.Callback2;
import identity.EntityFactory;
import identity.UserIdentity;
import item.ItemKey;
import item.ItemState;
import app.json.JsonObject2;
import migration.SessionMigration;
import deviceid.DrmProvisionAgent;
import request.MessageCodec;
import msl.message.MessageJsonWriter;
import msl.message.MessageSettings;
import msl.message.SettingsBuilder;
import com.netflix.mediaclient.util.NetworkUtils;
import app.offline.BaseStore;
import store.EntityCache;
import store.Selection;
import app.offline.OfflineStore;
import store.TokenCache;
import util.HttpUtil;

public abstract class MslClientBase implements MslTransport, AcceptInvitationErrorAdapter
{
    public final Context context;
    public final AtomicBoolean initialized;
    public final ClientHolder config;
    public final ConfigContext platform;
    public final DeviceStoreUpdater store;
    public final CryptoProvider cryptoProvider;
    public final Callback2 keyFactory;
    public final EntityCache entityCache;
    public final MessageJsonWriter requestFactory;
    public final TokenCache tokenCache;
    /**
     * Not final because updateStore replaces it; the current session is built around whichever
     * store is held here.
     */
    public BaseStore cacheManager;
    public SessionConfig session;
    public final UserIdentity userIdentity;

    static String noNetworkEvent;
    static String widevineErrorMessage;
    static String cryptoMessage;
    static String keyHeaderName;
    static String errorKey;
    static String errorCodeKey;
    static String payloadKey;
    static String payloadWrapperKey;
    static String sessionIdName;
    static String keyIdName;
    static String successEvent;
    static String versionKey;
    static String preferenceKey;
    static String statusKey;
    static String configKey;
    static String errorEvent;
    static String retryEvent;
    static String debugFormat;
    static String missingDataMessage;
    static String mainThreadMessage;

    static {
        initStrings(false);
    }

    public abstract HashMap createHandlers();

    public abstract EntityAuthData createEntityAuth() throws MslCryptoException;

    public abstract HashMap createKeyHandlers();

    public abstract URL buildUrl(Object agent, String url);

    /**
     * Order matters here. entityCache and tokenCache must exist before createHandlers reads them,
     * and userIdentity must be set before EntitySetPrimary adds it. session must be built before
     * initializeSession restores state into it. An exception from createEntityAuth,
     * initializeSession or registerDevice aborts construction.
     */
    public MslClientBase(ClientContext config, NetflixContext platform) throws EsnMigrationFailedNoNetworkException, MslCryptoException
    {
        this.initialized = new AtomicBoolean(false);
        this.config = config;
        this.context = config.getContext();
        this.platform = platform;
        this.store = createStore(config);
        // Installs a process-wide encoder; buildHeaderData later reads it back through
        // CryptoRegistry.encoder.
        CryptoRegistry.setEncoder(new CryptoEncoder());
        this.keyFactory = new Callback2();
        this.cryptoProvider = new CryptoProvider(new KeyCodec(), new MessageCodec());
        config.getUserAgent();
        this.entityCache = new EntityCache(this.getConfig(), this.getPlatform());
        this.tokenCache = new TokenCache(this.getConfig(), this.getPlatform());
        this.requestFactory = new MessageJsonWriter(this.keyFactory);
        this.cacheManager = new OfflineStore(this.context, platform, this.keyFactory);
        this.userIdentity = HttpUtil.identityOf(config);
        this.session = MslClientBase.createSession(
          this.createEntityAuth(),
          this.cacheManager,
          this.createHandlers(),
          this.createKeyHandlers(),
          this.keyFactory,
          new EntitySetPrimary(this));
        this.initializeSession();
        this.registerDevice();
    }

    /**
     * Passing true runs the false path first, then reassigns every constant; the inner call passes
     * false, so recursion stops there.
     */
    public static void initStrings(boolean isUnity) {
        if (isUnity) {
            MslClientBase.initStrings(false);
        }

        widevineErrorMessage = XorStringDecoder.decode("");
        noNetworkEvent = XorStringDecoder.decode("");
        keyHeaderName = XorStringDecoder.decode("");
        errorKey = XorStringDecoder.decode("");
        errorCodeKey = XorStringDecoder.decode("");
        payloadKey = XorStringDecoder.decode("");
        payloadWrapperKey = XorStringDecoder.decode("");
        sessionIdName = XorStringDecoder.decode("");
        keyIdName = XorStringDecoder.decode("");
        successEvent = XorStringDecoder.decode("");
        versionKey = XorStringDecoder.decode("");
        cryptoMessage = XorStringDecoder.decode("");
        preferenceKey = XorStringDecoder.decode("");
        statusKey = XorStringDecoder.decode("");
        errorEvent = XorStringDecoder.decode("");
        retryEvent = XorStringDecoder.decode("");
        debugFormat = XorStringDecoder.decode("");
        missingDataMessage = XorStringDecoder.decode("");
        mainThreadMessage = XorStringDecoder.decode("");
        configKey = XorStringDecoder.decode("");
    }

    public static DeviceStoreUpdater createStore(ClientContext config)
    {
        return new DeviceStoreUpdater(config);
    }

    /**
     * Only the six inputs listed here are set on the builder. Its time source, random, key cache
     * and crypto store reach SessionConfig as null.
     */
    public static SessionConfig createSession(EntityAuthData authData,
                                              BaseStore store,
                                              Map handlers,
                                              Map factories,
                                              EntityFactory factory,
                                              HashSet users)
    {
        MslClientBuilder builder = new MslClientBuilder()
                .withEntityAuth(authData)
                .withEventSink(store)
                .withHandlers(handlers)
                .withFactories(factories)
                .withEntityFactory(factory)
                .withUserIds(users);
        return builder.build();
    }

    /**
     * Registers the primary device key with the token cache and the secondary key with the entity
     * cache, then restores saved state into the current session. At least one of the two slots
     * must hold an entry. The cast requires cacheManager to be an OfflineStore, which holds after
     * construction.
     */
    public final void initializeSession()
    {
        ClientContext clientContext = (ClientContext) this.config;
        boolean isFullLoginRequired = ((DrmProvisionAgent) clientContext.drmAgent).lastMutexHeld;
        DeviceRegistry ds = clientContext.devices.getRegistry();

        DeviceEntry primary = ds.get(DeviceSlot.PRIMARY);
        if (primary != null)
        {
            primary.scheme.name();
            TokenCache tokenCache = this.tokenCache;
            String name = primary.scheme.name();
            String key = primary.key;
            // The token cache is locked around register, and register is passed true. The entity
            // cache registration below is made without a lock.
            synchronized (tokenCache)
            {
                tokenCache.register(name, key, true);
            }
        }
        DeviceEntry secondary = ds.get(DeviceSlot.SECONDARY);
        if (secondary != null)
        {
            secondary.scheme.name();
            this.entityCache.register(secondary.scheme.name(), secondary.key);
        }
        if (primary == null && secondary == null)
        {
            throw new IllegalArgumentException(MslClientBase.missingDataMessage);
        }
        else
        {
            ((OfflineStore) this.cacheManager).restoreState(this.session);
        }
    }

    /**
     * Does nothing unless the DRM agent reports lastMutexHeld. On success it loads the store, runs
     * session migration and restores the saved selection. It then logs successEvent.
     */
    public final void registerDevice() throws EsnMigrationFailedNoNetworkException
    {
        if (((DrmProvisionAgent) ((ClientContext) this.config).drmAgent).lastMutexHeld)
        {
            try
            {
                if (false) {
                    throw (MslEntityAuthException) null;
                }
                if (false) {
                    throw (KeyRequestFailedException) null;
                }
                this.cacheManager.load();
                SessionMigration.forClient(this).run();
                BaseStore cacheManager = this.cacheManager;
                // An empty or missing value skips restoring the selection. The selection is set
                // only when the store also has a current key and a state for this value.
                String esn = m0_2.a(((NetflixContext) cacheManager.configuration).context, MslClientBase.preferenceKey, null);
                if (!HttpUtil.isEmpty(esn))
                {
                    ItemKey activeKey = cacheManager.currentKey();
                    ItemState activeState = cacheManager.findState(esn);
                    if (activeKey != null && activeState != null)
                    {
                        Selection manifest = new Selection(esn, activeKey, activeState);
                        cacheManager.selection = manifest;
                    }
                }
                ((NetflixContext) this.platform).logEvent(
                        MslClientBase.successEvent,
                        null,
                        null);
            }
            catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException | KeyRequestFailedException e)
            {
                // Failure handling depends on connectivity. Offline, the CDM session id is saved
                // under statusKey and EsnMigrationFailedNoNetworkException is thrown so a later
                // run can retry. Online, the caches are wiped, errorEvent is logged and the method
                // returns normally.
                boolean result = NetworkUtils.isConnected(((NetflixContext) this.platform).context);

                if (!result)
                {
                    // Without a network the identifier is stored for a later retry
                    String statusString = ((DrmProvisionAgent) ((ClientContext) this.config).drmAgent).getCdmSession().fullId;
                    NetflixContext context = (NetflixContext) this.platform;
                    UUID deviceUuid = c0_2.a;
                    m0_2.b(context.context, MslClientBase.statusKey, statusString);
                    NetflixContext context2 = (NetflixContext) this.platform;
                    context2.logEvent(MslClientBase.noNetworkEvent, null, null);
                    throw new EsnMigrationFailedNoNetworkException();
                }
                this.resetCaches();
                NetflixContext context3 = (NetflixContext) this.platform;
                context3.logEvent(MslClientBase.errorEvent, null, null);
            }
        }
    }

    /**
     * Tokens are reset first. The three maps are then cleared and saved while holding the store's
     * lock, so the saved copy matches the cleared state.
     */
    public final void resetCaches()
    {
        this.cacheManager.resetMasterTokens();
        this.cacheManager.resetUserTokens();
        BaseStore cacheManager = this.cacheManager;
        synchronized (cacheManager)
        {
            cacheManager.metadataByKey.clear();
            cacheManager.statesByName.clear();
            cacheManager.urlItems.clear();
            cacheManager.save();
        }
    }

    /**
     * The store is replaced before the session is rebuilt. If createEntityAuth throws,
     * cacheManager already points at the new store while session still belongs to the old one.
     */
    public final void updateStore(BaseStore store) throws MslCryptoException
    {
        this.cacheManager = store;
        this.session = MslClientBase.createSession(
                this.createEntityAuth(),
                this.cacheManager,
                this.createHandlers(),
                this.createKeyHandlers(),
                this.keyFactory,
                new EntitySetSecondary(this));
    }

    /**
     * Iterations of zero or less return immediately. Any positive iteration waits a fixed one
     * second regardless of its value. Calling it on the main looper with a positive iteration
     * throws IllegalStateException.
     */
    public final void backoff(int iteration)
    {
        if (iteration > 0)
        {
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                throw new IllegalStateException(MslClientBase.mainThreadMessage);
            }
            else
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // Re-sets the interrupt flag so callers can still see the interruption; the
                    // wait simply ends early.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Reports nothing while offline. Online, it logs retryEvent with the cause and a map of three
     * details: the session id name, the active device entry's mode and the error code as a decimal
     * string. The registry must have an active entry.
     */
    public final void reportError(int errorCode, Throwable cause)
    {
        boolean result = NetworkUtils.isConnected(((NetflixContext) this.platform).context);
        if (!result)
        {
            return;
        }
        else
        {
            DeviceEntry primary = ((ClientContext) this.config).devices.getRegistry().active;
            ((ClientContext) this.config).devices.getRegistry();
            String key1 = MslClientBase.sessionIdName;
            String key2 = MslClientBase.errorCodeKey;
            HashMap<String, String> details = new HashMap<>();
            details.put(MslClientBase.errorKey, key1);
            details.put(key2, primary.mode.name());
            details.put(MslClientBase.configKey, String.valueOf(errorCode));
            NetflixContext context = (NetflixContext) this.platform;
            context.logEvent(MslClientBase.retryEvent, cause, details);
        }
    }

    public final ConfigContext getPlatform() {
        return this.platform;
    }

    public final ClientHolder getConfig() {
        return this.config;
    }

    public final DrmSessionCore getPlatformSession() {
        DrmSessionImpl platformBase;

        // Reads the DrmManager singleton under the class lock, which the same lock guards wherever
        // it is assigned.
        synchronized (DrmManager.class) {
            platformBase = DrmManager.instance;
        }
        return platformBase;
    }

    /**
     * Requests are renewable when the header carries a user id token or the caller asks to renew.
     * Every request is encrypted, integrity-protected and non-replayable, uses no handshake and
     * has a 60000 ms timeout, with this client as its transport.
     */
    public final MessageSettings sendRequest(byte[] data, String contentType, BaseHeaderData header, Boolean compression, boolean renewToken) {
        boolean success = false;
        if ((header instanceof UserIdTokenHeader) || renewToken) {
            success = true;
        }

        String.format(Locale.US, MslClientBase.debugFormat, success, renewToken, header instanceof UserIdTokenHeader, contentType);
        MessageSettings settings = new SettingsBuilder()
                .setHeader(header)
                .setTransport(this)
                .setPayload(data)
                .setContentType(contentType)
                .setCompression(compression)
                .setMessageWriter(this.requestFactory)
                .setRenewable(success)
                .setHandshake(Boolean.FALSE)
                .setEncrypted(Boolean.TRUE)
                .setIntegrityProtected(Boolean.TRUE)
                .setDeviceStore(this.store)
                .setNonReplayable(Boolean.TRUE)
                .setTimeout(60000)
                .build();

        return settings;
    }

    /**
     * Builds a header with an empty key object, an empty key id object and version 1. A payload
     * wrapper is added only when data is non-null, and its content is encoded with the global
     * encoder installed by the constructor.
     */
    public final JsonObject2 buildHeaderData(byte[] data) {
        JsonObject2 header = new JsonObject2();
        JsonObject2 keyWrapper = new JsonObject2();
        header.putValue(keyWrapper, MslClientBase.keyHeaderName);
        header.putValue(new JsonObject2(), MslClientBase.keyIdName);
        header.putValue(1, MslClientBase.versionKey);
        if (data != null) {
            JsonObject2 innerObject = new JsonObject2();
            innerObject.putValue(((CryptoEncoder) CryptoRegistry.encoder).encode(data), MslClientBase.payloadKey);
            header.putValue(innerObject, MslClientBase.payloadWrapperKey);
        }
        return header;
    }

    /**
     * Signs with the metadata stored for the store's current key, so an entry must exist for that
     * key. A missing signing key throws MslCryptoException with KEY_MISSING before any signing is
     * attempted.
     */
    public final byte[] signData(byte[] target) throws MslCryptoException {
        BaseStore store = this.cacheManager;
        Metadata metadata = (Metadata) store.metadataByKey.get(store.currentKey());
        SigningKey key = metadata.signingKey;

        if (key == null)  {
            throw new MslCryptoException(DrmErrors.KEY_MISSING, MslClientBase.cryptoMessage);
        }
        try {
            if (false) {
                throw (SignFailedException)null;
            }
            byte[] signature = metadata.signer.sign(metadata.session, key, target);
            return signature;
        } catch (SignFailedException e) {
            // A SignFailedException is unwrapped to its own cause when it has one; any other
            // throwable is wrapped as it is. Both surface as WidevineContextException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new WidevineContextException(MslClientBase.widevineErrorMessage, cause);
        } catch (Throwable e) {
            throw new WidevineContextException(MslClientBase.widevineErrorMessage, e);
        }
    }
}
