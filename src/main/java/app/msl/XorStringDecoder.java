/*
 * Turns an encoded string into plain text by XOR-ing each character with the entry at the same
 * index of a shared key table. The table is filled lazily on the first decode from a fixed
 * recurrence. The instance fields pendingResult and sessionStore are not used by decode.
 */
package app.msl;

import java.util.concurrent.Future;

import crypto.CryptoResult;
import app.net.msl.HttpRequest;

public class XorStringDecoder
{

    public static char[] keyTable;
    public Future<CryptoResult> pendingResult;
    public HttpRequest sessionStore;

    /**
     * An empty input returns an empty string. The input can be at most 32767 characters long,
     * because each index reads the table entry at the same position.
     */
    public static String decode(String encoded)
    {
        // The key table is built once and shared by all callers
        if (keyTable == null)
        {
            keyTable = new char[32767];
            int state = 3;
            for (int i = 0; i < 32767; i++)
            {
                // The state starts at 3 and only positive terms are added before taking % 63, so
                // every table entry lies in 0..62.
                state = (state + (state ^ i) + 86) % 63;
                keyTable[i] = (char)state;
            }
        }
        char[] output = new char[encoded.length()];
        char[] input = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++)
        {
            // The output array starts as zero characters, so += here stores the XOR result
            // directly.
            output[i] += (char)(input[i] ^ keyTable[i]);
        }
        return new String(output);
    }
}
