package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialGetPresenceEnd event -- tracks instances of fetching player presence status.
 */
public class SocialGetPresenceEnd extends ApiEnd {
    private JSONObject presenceState;

    public SocialGetPresenceEnd(JSONObject presenceState, String apiName, Boolean success, @NonNull Long startTimestamp, String requestId, String requestTimeRawMs, Long retryCount, String errorNetworkCode, String errorCode) {
        super(apiName, success, startTimestamp, requestId, requestTimeRawMs, retryCount, errorNetworkCode, errorCode);
        this.addContextType("game.SocialGetPresenceEnd");
        this.presenceState = presenceState;
    }

    // XOR key table for string decode method.
    public static char[] xorKeyTable;

    /**
     * Decodes an obfuscated string.
     *
     * @param encodedText Text to decode.
     * @return Decoded text.
     */
    public static String decodeString(String encodedText) {
        // Generate the XOR key table on first use.
        if (xorKeyTable == null) {
            // The table covers indices 0 to 32766, so encodedText must be at most 32767 chars long
            // or the loop below throws ArrayIndexOutOfBoundsException.
            xorKeyTable = new char[32767];
            int key = 3;
            for (int i = 0; i < 32767; ++i) {
                // Each key depends on the one before it, so the table must be filled in order.
                // Values stay in 0..62; for example, i=0 with key=3 gives (3 + 3 + 48) % 63 = 54.
                key = (key + (i ^ key) + 48) % 63;
                xorKeyTable[i] = (char) key;
            }
        }
        char[] decodedStrChars = new char[encodedText.length()];
        char[] encodedStrChars = encodedText.toCharArray();

        // XOR with the key table to decode the string.
        int i = 0;
        while (i < encodedText.length()) {
            // decodedStrChars starts as all zeros, so += acts here as plain assignment.
            decodedStrChars[i] += encodedStrChars[i] ^ xorKeyTable[i];
            ++i;
        }

        return new String(decodedStrChars);
    }

    /**
     * Convert event context to JSON for serialization into the request payload.
     *
     * @return Event context as a JSON object.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addJsonToJson(json, "presenceState", this.presenceState);
        return json;
    }
}
