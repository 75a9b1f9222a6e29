/*
 * Non-failing Status whose code may be null, and home of the shared decode routine that the other
 * classes' log strings pass through.
 */
package platform.activity;

import com.netflix.mediaclient.StatusCode;
import com.unity3d.player.UnityPlayerActivity;

public final class StatusResult extends BaseStatus {
    public static char[] decodeKey;
    static String statusPrefix;

    static {
        initStrings(false);
    }

    /**
     * No null check here, unlike ErrorStatus.
     */
    public StatusResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        statusPrefix = decode(UnityPlayerActivity.adjustValue(""));
    }

    // Builds the XOR key table on first use, then XORs each character of the input with it.
    public static String decode(String str) {
        // The table is cached in the public static decodeKey after the first call and reused by
        // every later call.
        char[] key = decodeKey;
        if (key == null) {
            // The table has 32767 entries, so a longer input would index past it and throw
            // ArrayIndexOutOfBoundsException.
            decodeKey = new char[32767];
            int value = 3;
            for (int index = 0; index < 32767; index++) {
                // Each entry depends on the previous value; the remainder keeps entries within 0
                // to 62.
                value = (value + (value ^ index) + 88) % 63;
                decodeKey[index] = (char) value;
            }
            key = decodeKey;
        }
        // An empty input yields an empty string; a null input throws NullPointerException.
        char[] result = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int index = 0; index < str.length(); index++) {
            // result[index] is still zero from allocation, so the addition leaves the XOR
            // unchanged, and because XOR undoes itself, decoding an output again restores the
            // input.
            result[index] = (char) ((charArray[index] ^ key[index]) + result[index]);
        }
        return new String(result);
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isFailed() {
        // Always reports not failed, with a null message.
        return false;
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final String getMessage() {
        return null;
    }

    @Override
    public final String toString() {
        // A null code prints as the text "null" through string concatenation.
        return statusPrefix + this.statusCode;
    }
}
