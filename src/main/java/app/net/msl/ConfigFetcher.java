/*
 * Builds a JSON request array made of a header object and a parameter object, sends it through the
 * client's secured message path and parses the reply into a KeyEnvelope. The class initializer
 * fills the static keys through initFetcherStrings. Those keys are computed with f, which the
 * other classes in this package also call to fill their own keys. fetchConfig reads its result
 * through the inherited executeAndRead and then hands the text to ConfigParser.parseConfig.
 */
package app.net.msl;

import app.drm.NetflixContext;
import app.json.JsonArray;
import app.json.JsonObject2;
import msl.message.MessageSettings;
import app.msl.KeyEnvelope;
import app.msl.MslClientBase;
import app.msl.XorStringDecoder;
import app.msl.SessionConfig;
import app.auth.ServiceTokenHeader;
import util.HttpUtil;

import com.netflix.android.org.json.JSONException;

import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ConfigFetcher extends ConfigParser
{
	static String pathKey;

	static String clientInfoKey;

	static String deviceKey;

	static String nestedValueKey;

	/**
	 * Built on the first call to f and reused by every later call; it holds 0x7fff entries.
	 */
	public static char[] keyTable;

	static String localeKey;

	static String localeValueKey;

	static String methodKey;

	static String nullKey;

	static String sessionValueKey;

	static String userKey;

	static
	{
		initFetcherStrings(false);
	}

	public ConfigFetcher(MslClientBase mslClientBase) {
		super(mslClientBase);
	}

	// Decodes an obfuscated string by XOR with a generated key table.
	public static String f(String original) {
		char key;
		if (keyTable == null) {
			key = 3;
			keyTable = new char[0x7fff];
			for (int i = 0; i < keyTable.length; i++) {
				// Each entry is derived from the previous one and the index, and the modulo keeps
				// every entry in 0..62.
				key = (char) ((key + (key ^ i) + 11) % 63);
				keyTable[i] = key;
			}
		}
		// Inputs must be no longer than the table, 0x7fff chars, because each char uses the table
		// entry at its own index.
		char[] output = new char[original.length()];
		char[] temp = original.toCharArray();
		for (int i = 0; i < original.length(); i++) {
			output[i] += (char) (temp[i] ^ keyTable[i]);
		}
		return new String(output);
	}

	/**
	 * With flag true the same assignments run twice; each key is recomputed through f.
	 */
	public static void initFetcherStrings(boolean flag)
	{
		if (flag)
            initFetcherStrings(false);
        pathKey = f("");
        methodKey = f("");
        sessionValueKey = f("");
        userKey = f("");
        deviceKey = f("");
        nullKey = f("");
        localeKey = f("");
        localeValueKey = f("");
        clientInfoKey = f("");
        nestedValueKey = f("");
	}

	/**
	 * Puts the session, device and locale values into params under their keys and adds the user
	 * entry only when nullKey is non-empty. It sends [header, params] as UTF-8 bytes and parses
	 * the reply body.
	 */
	public final void fetchConfig(SessionConfig session2, String s, ServiceTokenHeader servicetokenheader)
	{
		String device = deviceKey;
        ((NetflixContext) this.client.platform).agentProvider.getClass();
		String session = sessionValueKey;
		String optional = nullKey;
		JsonObject2 header = new JsonObject2();
		JsonObject2 params = new JsonObject2();
		params.putValue(session, methodKey);
		JsonObject2 locale = new JsonObject2();
		params.putValue(device, clientInfoKey);
		params.putValue(locale, localeKey);
		if (!HttpUtil.isNullOrEmpty(null)) {
			JsonObject2 nested = new JsonObject2();
			params.putValue(nested, localeValueKey);
			nested.putValue(null, nestedValueKey);
		}
		if (!HttpUtil.isNullOrEmpty(optional)) {
			params.putValue(optional, userKey);
		}
		JsonArray request = new JsonArray();
		request.values.add(header);
        request.values.add(params);
		String requestString = request.toString();
		String endpoint = ((NetflixContext) this.client.platform).agentProvider.getEndpointUrl().toExternalForm();
		Charset charset = StandardCharsets.UTF_8;
		byte[] requestBytes = requestString.getBytes(charset);
		Boolean value = Boolean.FALSE;
		String path = pathKey;
		List list = Collections.emptyList();
		URL url = this.client.buildUrl(path, endpoint);
		// sendRequest prepares the message settings. The decoder then pairs an HttpRequest for the
		// built URL with the crypto provider's future, which executeAndRead waits on.
		MessageSettings settings = this.client.sendRequest(requestBytes, s, servicetokenheader, value, false);
		XorStringDecoder stream = new XorStringDecoder();
		stream.sessionStore = new HttpRequest(this.client.platform, this.client.store, url, null, null, list);
		stream.pendingResult = this.client.cryptoProvider.create(session2, settings, stream.sessionStore);


		HttpResult result;
		try {
			result = executeAndRead(stream);
		} finally {
			// Runs in finally so the decoder is released whether executeAndRead returns or throws.
			HttpUtil.release(stream);
		}
		byte[] bytes = result.body;
		String jsonString = new String(bytes, charset);
		KeyEnvelope envelope;
		// A body that is not the expected JSON array is kept raw: the envelope then gets a null
		// message, no headers, status 200 and the original bytes.
		try {
			envelope = ConfigParser.parseConfig(jsonString);
		} catch (JSONException e) {
			envelope = new KeyEnvelope(null, new HashMap<>(), 200, bytes);
		}
		new String(envelope.data, StandardCharsets.UTF_8);
	}
}
