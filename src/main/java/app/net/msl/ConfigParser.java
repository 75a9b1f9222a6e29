/*
 * Parses a two-element JSON reply into a KeyEnvelope. The first object supplies a message string;
 * the second supplies headers, a status code and a body. The body comes either from an encoded
 * string, decoded by the registered CryptoEncoder, or from a text value that may be a string, an
 * object or an array. ConfigFetcher extends this class and passes its reply text to parseConfig.
 */
package app.net.msl;

import app.json.JsonArray;
import app.json.JsonObject2;
import app.json.JsonTokenReader;
import app.msl.KeyEnvelope;
import app.msl.MslClientBase;
import com.netflix.mediaclient.util.StringUtils;
import encoding.CryptoEncoder;
import encoding.CryptoRegistry;
import util.HttpUtil;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigParser extends BaseRequestHandler
{
	static
	{
		initParserStrings(false);
	}

	static String statusKey;

	static String messageKey;

	static String headersKey;
	static String bodyKey;
	static String textKey;

	static String unsupportedBodyMessage;

	static String encodedBodyKey;

	public ConfigParser(MslClientBase clientBase) {
		super(clientBase);
	}

	/**
	 * Needs at least two array elements and a body object in the second one; each header value is
	 * stored as its toString form.
	 */
	public static KeyEnvelope parseConfig(String body) {
		JsonArray array =  new JsonArray(new JsonTokenReader(new StringReader(body)));
		String str = array.getObject(0).optString(messageKey, "");
		JsonObject2 object = array.getObject(1);
		HashMap ssmap = new HashMap<>();
		if (object.map.containsKey(headersKey)) {
			for (Map.Entry entry : (Set<Map.Entry>) HttpUtil.toMap(object.getJsonObject(headersKey)).entrySet()) {
				ssmap.put(entry.getKey(), entry.getValue().toString());
			}
		}
		String statusCode = object.optString(statusKey, "");
		// 520 is used when the status field is absent or empty; a non-numeric value makes parseInt
		// throw NumberFormatException.
		int convertedint = 520;
		if (!StringUtils.isEmpty(statusCode)) {
			convertedint = Integer.parseInt(statusCode);
		}
		JsonObject2 dataobj = object.getJsonObject(bodyKey);
		byte[] data = null;
		// The encoded form wins when both keys are present; with neither key, data stays null.
		if (dataobj.map.containsKey(encodedBodyKey)) {
			String encoded = dataobj.getString(encodedBodyKey);
			data = ((CryptoEncoder) CryptoRegistry.encoder).decode(encoded);
		} else if (dataobj.map.containsKey(textKey)) {
			Object body2 = dataobj.get(textKey);
			if (body2 instanceof String) {
				data = ((String) body2).getBytes(StandardCharsets.UTF_8);
			} else if (body2 instanceof JsonObject2) {
				// Objects and arrays are re-serialized with indent 2 before UTF-8 encoding, so the
				// bytes follow that layout rather than the received text.
				data = ((JsonObject2) body2).toIndentedString(2).getBytes(StandardCharsets.UTF_8);
			} else if (body2 instanceof JsonArray) {
				String s;
				JsonArray json = (JsonArray) body2;
				StringWriter sw = new StringWriter();
                StringBuffer sb = sw.getBuffer();
                synchronized (sb) {
                    s = json.write(sw, 2, 0).toString();
                }
                data = s.getBytes(StandardCharsets.UTF_8);
			} else {
				throw new IllegalStateException(unsupportedBodyMessage);
			}
		}
		array.toString();
		return new KeyEnvelope(str, ssmap, convertedint, data);
	}

	public static void initParserStrings(boolean z) {
		if (z) {
			initParserStrings(false);
		}
		statusKey = ConfigFetcher.f("");
		messageKey = ConfigFetcher.f("");
		headersKey = ConfigFetcher.f("");
		bodyKey = ConfigFetcher.f("");
		textKey = ConfigFetcher.f("");
		unsupportedBodyMessage = ConfigFetcher.f("");
		encodedBodyKey = ConfigFetcher.f("");
	}
}
