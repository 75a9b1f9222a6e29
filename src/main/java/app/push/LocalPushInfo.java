/*
 * Parses a local push notification's JSON into a duration and a payload object. The defaults, 0
 * and null, stay in place when the input is null, a key is missing or parsing fails.
 */
package app.push;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class LocalPushInfo
{
	public long duration;

	public JSONObject payload;

	public LocalPushInfo(String str)
	{
		if (str != null)
		{
			try
			{
				JSONObject json = new JSONObject(str);

				if (json.has("duration"))
					duration = json.optLong("duration");

				if (json.has("payload"))
				{
					payload = json.optJSONObject("payload");
					
					// the payload may also arrive as a JSON-encoded string
					if (payload == null)
					{
						// If this text is not a JSON object the constructor throws and the catch
						// logs it; a duration read earlier is kept.
						String text = json.getString("payload");
						payload = new JSONObject(text);
					}
				}
			} catch (Exception e)
			{
				Log.d("nf_push_localNotificationInfo", "can't parse local push payload");
			}
		}
	}
}
