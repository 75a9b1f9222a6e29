/*
 * Sends JSON requests over the client's secured message layer and returns JSON replies.
 * sendDefault and postToPath build the target URL. sendRequest encodes the request, waits for the
 * reply through executeAndRead and copies data entries from it into the client's key-value store
 * through applyHeaders. A failure in either entry point is recorded in errorHolder. From then on
 * getSession throws that recorded error instead of returning the session, so one failed call
 * blocks later sends on this instance.
 */
package app.net.msl;

import agents.AgentBase;
import app.drm.ClientContext;
import app.drm.NetflixContext;
import app.env.HttpRequestClient;
import app.json.JsonObject2;
import app.json.JsonTokenReader;
import msl.message.MessageSettings;
import msl.message.SettingsBuilder;
import app.msl.ErrorHolder;
import app.msl.MslClientBase;
import app.msl.WrappedThrowable;
import app.msl.XorStringDecoder;
import app.errors.ErrorBase;
import app.msl.SessionConfig;
import app.store.KeyValueStore;
import util.HttpUtil;
import volleyagent.VolleyRequestAgent;

import com.netflix.mediaclient.util.NetworkUtils;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MslRequestClient extends BaseRequestHandler
{
	static String altPath;

	static String badHeaderFormat;

	static String dataPathKey;

	static String defaultPath;

	static String malformedUrlMessage;

	static String missingDataFormat;

	static String missingKeyFormat;

	static String pathSeparator;

	static String prefixLabel;

	static String requestTypeKey;

	static String rootKey;

	static String urlPrefix;

	static String urlQueryKey;

	static String urlSuffix;
	static
	{
		initClientStrings(false);
	}

	/**
	 * Holds the last failure wrapped with the online state; once it is set, getSession rethrows
	 * it, and nothing in this class clears it.
	 */
	public final ErrorHolder errorHolder;

	public MslRequestClient(MslClientBase base)
	{
		super(base);
		((ClientContext)base.getConfig()).getClass();
		errorHolder = new ErrorHolder();
	}

	/**
	 * Returns without change when store is null, when the reply has a request-type key at top
	 * level, or when rootKey is empty. Otherwise the reply must hold a root object that has a data
	 * object and no request-type key, or MslException with RESPONSE_ERROR is thrown. Each data
	 * entry is then put into the store with flag true, under the store's lock.
	 */
	public static void applyHeaders(JsonObject2 response, KeyValueStore store)
		throws MslException
	{
		if (store == null)
			return;

		if (response.map.containsKey(requestTypeKey))
			return;
		// The keys are hidden strings, blank in this build: a response that the license agent reads can't hold them.
		if (rootKey.isEmpty())
			return;

		if (!response.map.containsKey(rootKey))
		{
			throw new MslException(ErrorBase.RESPONSE_ERROR, String.format(missingKeyFormat, response));
		}

		JsonObject2 root = response.getJsonObject(rootKey);

		if (root.map.containsKey(requestTypeKey))
			throw new MslException(ErrorBase.RESPONSE_ERROR, String.format(badHeaderFormat, root.getString(requestTypeKey)));

		if (!root.map.containsKey(dataPathKey))
			throw new MslException(ErrorBase.RESPONSE_ERROR, String.format(missingDataFormat, response));

		JsonObject2 dataObj = root.getJsonObject(dataPathKey);
		for (String key : (Set<String>) dataObj.map.keySet())
		{
			String value = dataObj.getString(key);
			synchronized (store)
			{
				store.put(key, value, true);
			}
		}

	}

	public static void initClientStrings(boolean flag)
	{
		if (flag)
			initClientStrings(false);
		missingKeyFormat = ConfigFetcher.f("");
		malformedUrlMessage = ConfigFetcher.f("");
		dataPathKey = ConfigFetcher.f("");
		urlQueryKey = ConfigFetcher.f("");
		pathSeparator = ConfigFetcher.f("");
		rootKey = ConfigFetcher.f("");
		badHeaderFormat = ConfigFetcher.f("");
		missingDataFormat = ConfigFetcher.f("");
		urlSuffix = ConfigFetcher.f("");
		requestTypeKey = ConfigFetcher.f("");
		defaultPath = ConfigFetcher.f("");
		urlPrefix = ConfigFetcher.f("");
		altPath = ConfigFetcher.f("");
		prefixLabel = ConfigFetcher.f("");
	}

	public final SessionConfig getSession()
	{
		if (errorHolder.error != null)
		{
			throw errorHolder.error;
		}
		else
		{
			return client.session;
		}
	}

	/**
	 * Settings ask for encryption, integrity protection and renewal, allow replay, set a timeout
	 * of 60000 and use the client's store. The returned decoder carries the HttpRequest and the
	 * provider's pending future, ready for executeAndRead.
	 */
	public final XorStringDecoder createRequest(URL url, byte payload[], List list)
	{
		SettingsBuilder builder = new SettingsBuilder().setEncrypted(Boolean.valueOf(true)).setTransport(client).setPayload(payload).setIntegrityProtected(Boolean.valueOf(true)).setNonReplayable(Boolean.valueOf(false)).setDeviceStore(client.store);
		builder = builder.setRenewable(true);
		MessageSettings messagesettings = builder.setTimeout(60000).build();
		XorStringDecoder xorstringdecoder = new XorStringDecoder();
		xorstringdecoder.sessionStore = new HttpRequest(client.platform, client.store, url, null, null, list);
		xorstringdecoder.pendingResult = client.cryptoProvider.create(client.session, messagesettings, xorstringdecoder.sessionStore);
		return xorstringdecoder;
	}

	/**
	 * The URL is s, then urlSuffix, then the active device key; a malformed result becomes
	 * IllegalStateException.
	 */
	public final JsonObject2 postToPath(String s, JsonObject2 obj2, List list)
		throws MslException
	{
		try
		{
			StringBuilder builder = new StringBuilder().append(s).append(urlSuffix).append(((ClientContext)client.config).devices.getRegistry().active.key);
			URL url;
			try
			{
				url = new URL(builder.toString());
			} catch (MalformedURLException malformedurlexception)
			{
				throw new IllegalStateException(malformedUrlMessage, malformedurlexception);
			}
			// Throws any error recorded by an earlier failed call before anything is sent.
			getSession().getClass();
			Objects.toString(url);
			return sendRequest(url, obj2, list);
		} catch (Throwable e)
		{
			// Every failure, including one rethrown by getSession, is stored as a WrappedThrowable
			// with the current online state and then rethrown unchanged.
			boolean online = NetworkUtils.isOnline(((NetflixContext)client.platform).context);
			errorHolder.error = new WrappedThrowable(e, online);
			throw e;
		}
	}

	public final JsonObject2 sendRequest(URL url, JsonObject2 req, List list)
		throws MslException
	{
		String label = prefixLabel;
		Objects.toString(req);
		Objects.toString(url);

		XorStringDecoder decoder = null;
		JsonObject2 response;
		try {
			// never runs; keeps the MalformedURLException handler below valid
			if (false) {
				throw (MalformedURLException) null;
			}
			// The request is sent as the UTF-8 bytes of its JSON string; the reply must parse as a
			// JSON object for JsonObject2 construction to succeed.
			decoder = createRequest(url, req.toString().getBytes(StandardCharsets.UTF_8), list);
            byte[] body = executeAndRead(decoder).body;
            String jsonString = new String(body, StandardCharsets.UTF_8);
            JsonTokenReader reader = new JsonTokenReader(new StringReader(jsonString));
            response = new JsonObject2(reader);
            // Runs only after the whole reply has been read and parsed, so a reply it rejects has
            // already been consumed.
            applyHeaders(response, client.store);
        } catch (MalformedURLException e) {
			throw new MslInternalException(label + url, e);
		} finally {
			// decoder is still null here if createRequest threw.
			HttpUtil.release(decoder);
		}
		return response;
	}

	public final JsonObject2 sendDefault(JsonObject2 req, List list)
		throws MslException
	{
		HttpRequestClient route;
		try {
			String sessionHeader = ((ClientContext) client.config).devices.getRegistry().active.key;

			route = ((VolleyRequestAgent) ((NetflixContext) this.client.platform).agentProvider.agent).route;
			URL url = route.cachedUrl;
			// The URL is built once per route and then cached on it. It joins urlPrefix,
			// defaultPath for mode ordinals 0, 1 and any above 3 or altPath for ordinals 2 and 3,
			// urlQueryKey, the active device key, pathSeparator and the region code. For example,
			// ordinal 2 picks altPath. Later calls reuse the device key and region from the first
			// build.
			if (url == null) {
				StringBuilder b = new StringBuilder(urlPrefix);
				int ordinal = HttpRequestClient.modeOf(route.mode).ordinal();
				b.append((ordinal == 0 || ordinal == 1) ? defaultPath : (ordinal == 2 || ordinal == 3) ? altPath : defaultPath).append(urlQueryKey).append(sessionHeader).append(pathSeparator).append(route.region.code());
				try {
					url = new URL(b.toString());
					route.cachedUrl = url;
				} catch (MalformedURLException e) {
					throw new IllegalStateException(malformedUrlMessage, e);
				}
			}
			getSession().getClass();
            Objects.toString(url);
			try {
				return sendRequest(url, req, list);
			} catch (Throwable th) {
                throw th;
			}
		} catch (Throwable th) {
			// Same recording as in postToPath: the failure is wrapped with the online state,
			// stored and rethrown.
			this.errorHolder.error = new WrappedThrowable(th, NetworkUtils.isOnline(((NetflixContext) this.client.platform).context));
			throw th;
		}
	}
}
