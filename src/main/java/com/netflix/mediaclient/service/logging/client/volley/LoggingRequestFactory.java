package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import app.controller.SessionFlags;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import agents.AgentBase;

import app.drm.AuthService;

import app.offline.sync.FetchListener;

import java.util.Map;

public final class LoggingRequestFactory {
    public final AuthService netflixPlatform;
    public final UserAgent userAgent;

    public LoggingRequestFactory(AuthService authService, UserAgent userAgent) {
        this.netflixPlatform = authService;
        this.userAgent = userAgent;
    }

    public final NetflixDataRequest createRequest(Context context, String userId, String eventPayload, String body, Map extraParams, FetchListener callback) {
        Log.debug(createTag, new StringBuilder(createMessage).append(SessionFlags.initialized).toString());
        NetflixDataRequest request;
        if (((AgentBase) this.netflixPlatform).isReady() && !SessionFlags.initialized) {
            request = new LoggingEventsCLv2MslRequest(eventPayload, body, extraParams, callback);
            MSLUserCredentialRegistry mSLUserCredentialRegistry = this.userAgent.getMSLUserCredentialRegistry(userId);
            if (mSLUserCredentialRegistry == null) {
                Log.warnFormat(logTag, createdLogTag, new Object[]{userId});
            } else {
                ((MSLVolleyRequest) request).credentialRegistry = mSLUserCredentialRegistry;
            }
        } else {
            request = new LoggingEventsCLv2HttpsRequest(context, eventPayload, body, callback);
        }
        return request;
    }
    static {
        initStrings(false);
    }

    // Decodes the strings used by this class.
    public static void initStrings(boolean initStrings2) {
        if (initStrings2) {
            initStrings(false);
        }
        logTag = decodeString("");
        createTag = decodeString("");
        createMessage = decodeString("");
        createdLogTag = decodeString("");

    }
    static String logTag;
    static String createTag;
    static String createMessage;
    static String createdLogTag;

    // Decodes a string by XOR with a lazily generated key table.
    public static String decodeString(String string) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            char seed = '\u0003';
            for (int i = 0; i < decodeTable.length; i++) {
                seed = (char) (((seed ^ i) + seed) + 99);
                seed = (char) (seed % 63);
                decodeTable[i] = seed;
            }
        }
        char[] outputBytes = new char[string.length()];
        char[] inputBytes = string.toCharArray();
        for (int i = 0; i < string.length(); i++) {
            outputBytes[i] = (char) (outputBytes[i] + (inputBytes[i] ^ decodeTable[i]));
        }
        return new String(outputBytes);
    }

    public static char[] decodeTable;
}
