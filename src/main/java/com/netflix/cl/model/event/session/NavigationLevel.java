/*
 * Records a navigation level as a session-tracked event holding one app view, and serializes it by
 * adding that view under "view" to the JSON the parent builds. It also has a static string decoder
 * that XORs each character with a shared key table built on first use.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class NavigationLevel extends SessionTracked {
    private AppView view;

    public NavigationLevel(@NonNull AppView view, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("NavigationLevel");
        this.view = view;
    }

    @NonNull
    public AppView getView() {
        return this.view;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", this.view);
        return json;
    }

    public static char[] keyTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String stringToDecode) {
        // The 0x7FFF-entry table is built only on the first call and then reused. Each entry is
        // reduced mod 63, so it lies in 0..62 and XOR changes only a character's low six bits,
        // which means decoding a string twice gives back the input. Input must be at most 0x7FFF
        // characters long, or the loop throws ArrayIndexOutOfBoundsException.
        if (keyTable == null) {
            keyTable = new char[0x7FFF];
            char secret = 3;
            for (int i = 0; i < 0x7FFF; i++) {
                secret = (char) ((secret + (secret ^ i) + 102) % 63);
                keyTable[i] = secret;
            }
        }

        char[] decodedString = new char[stringToDecode.length()];
        char[] charsToDecode = stringToDecode.toCharArray();
        for (int i = 0; i < stringToDecode.length(); i++) {
            decodedString[i] += (char) (charsToDecode[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
