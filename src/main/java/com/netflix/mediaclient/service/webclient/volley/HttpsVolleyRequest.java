/*
 * Base for HTTPS Volley requests whose subclasses turn response bodies into data and receive
 * outcomes through abstract hooks. Each getHeaders call refills one shared header map with cookie
 * values, a retry count, common and locale headers, a profile id and a timestamp.
 * parseNetworkResponse stores any cookie values found in the response, turns an auth error header
 * into a ParseException, and decodes the body for parseBody. deliverError logs a network error
 * event before calling handleFailure. The header names, cookie names and log strings are assigned
 * by initStrings from the static initializer.
 */
package com.netflix.mediaclient.service.webclient.volley;

import android.content.Context;
import android.os.SystemClock;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.netflix.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.CommonRequestParams;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.VolleyErrorMapper;

import deviceid.ConfigService;
import deviceid.DrmProvisionAgent;
import deviceid.ResponseValues;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.jallenor.Clock;

import platform.activity.ErrorStatus;

import app.offline.sync.LoggingAgent;

import cookies.CookieUtils;

import app.crypto2.KeyStrings;

public abstract class HttpsVolleyRequest extends Request
    implements NetflixDataRequest
{

    /**
     * Creates the header map that getHeaders refills on each call. The same map is reused, so an
     * entry from an earlier call stays until it is overwritten.
     */
    public HttpsVolleyRequest(Context context1)
    {
        super(1);
        headers = new HashMap(1);
        t();
        context = context1;
        Clock.instance.onRequestCreated();
    }

    /**
     * Assigns every header name, cookie name and log string used below. The static initializer
     * calls it with false; passing true only runs the same assignments twice.
     */
    public static void initStrings(boolean flag)
    {
        if(flag)
            initStrings(false);
        FIRST_COOKIE_PREFIX = StatusCodeError.decode("");
        PREF_KEY_PROFILE = StatusCodeError.decode("");
        COOKIE_NAME_PREFIX = StatusCodeError.decode("");
        URLPARAM_PROFILE_ID = StatusCodeError.decode("");
        ERROR_BODY_PREFIX = StatusCodeError.decode("");
        LOG_PREFIX = StatusCodeError.decode("");
        emptyResult = StatusCodeError.decode("");
        PARSE_ERROR_MESSAGE = StatusCodeError.decode("");
        X_ERROR_HEADER = StatusCodeError.decode("");
        URLPARAM_SECONDARY_SSO_COOKIE = StatusCodeError.decode("");
        COOKIE_SEPARATOR = StatusCodeError.decode("");
        X_COOKIE_HEADER_NAME = StatusCodeError.decode("");
        NETFLIX_RETRY_COUNT = StatusCodeError.decode("");
        ERROR_MESSAGE = StatusCodeError.decode("");
        NETFLIX_TIMESTAMP_SECONDS = StatusCodeError.decode("");
        TAG = StatusCodeError.decode("");
        HEADERS_LOG_PREFIX = StatusCodeError.decode("");
        AUTH_ERROR_CODE = StatusCodeError.decode("");
        X_NETFLIX_REQUEST_ID = StatusCodeError.decode("");
        URLPARAM_PRIMARY_SSO_COOKIE = StatusCodeError.decode("");
        RESPONSE_LOG_MESSAGE = StatusCodeError.decode("");
    }

    @Override
    public Request.Priority getPriority()
    {
        return Request.Priority.HIGH;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkresponse)
    {
        Log.debugFormat(TAG, RESPONSE_LOG_MESSAGE, new Object[] {
            networkresponse.a
        });
        // Cookie values are read from the string held in this response header. Each non-empty
        // value replaces the stored primary or secondary cookie, and an empty one leaves the
        // stored value as it is.
        String s = (String)networkresponse.headers.get(X_NETFLIX_REQUEST_ID);
        String s1 = CookieUtils.getCookieValue(URLPARAM_PRIMARY_SSO_COOKIE, s);
        String s2 = CookieUtils.getCookieValue(URLPARAM_SECONDARY_SSO_COOKIE, s);
        if(!StringUtils.isEmpty(s1))
            CookieUtils.setPrimaryCookie(s1);
        if(!StringUtils.isEmpty(s2))
            CookieUtils.setSecondaryCookie(s2);
        if(networkresponse.headers != null)
        {
            String s3 = (String)networkresponse.headers.get(X_ERROR_HEADER);
            if(!StringUtils.isEmpty(s3))
            {
                if(Log.enabled)
                {
                    String s6 = LOG_PREFIX;
                    StringBuilder stringbuilder1 = new StringBuilder();
                    Log.warn(TAG, stringbuilder1.append(s6).append(s3).toString());
                }
                // Only a value equal to AUTH_ERROR_CODE, ignoring case, stops parsing with a
                // ParseException. Any other error header is just logged, and the body is still
                // parsed.
                if(AUTH_ERROR_CODE.equalsIgnoreCase(s3))
                {
                    Log.error(TAG, PARSE_ERROR_MESSAGE);
                    ParseException parseexception = new ParseException(PARSE_ERROR_MESSAGE);
                    return new Response(parseexception);
                }
            }
        }
        String s4;
        try
        {
            // Decodes with the charset named in the response headers, and falls back to the
            // platform default charset when that name is not supported.
            s4 = new String(networkresponse.data, HttpHeaderParser.parseCharset(networkresponse.headers));
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            s4 = new String(networkresponse.data);
        }
        try
        {
            // Subclasses turn the body into data inside parseBody. A VolleyError they throw is
            // passed on as is, and any other exception is wrapped in one, so both come back as
            // error responses.
            parseBody(s4);
        }
        catch(Exception exception)
        {
            if(exception instanceof VolleyError)
                return new Response((VolleyError)exception);
            else
                return new Response(new VolleyError(exception));
        }
        // A successful parse returns the emptyResult string rather than parsed data, so the
        // subclass must keep its results while running parseBody.
        String s5 = emptyResult;
        return new Response(s5, null);
    }

    public abstract void parseBody(String s);

    @Override
    public final void deliverResponse(Object obj)
    {
        SystemClock.elapsedRealtime();
        handleResponse(obj);
    }

    public abstract void handleResponse(Object obj);

    public abstract void handleFailure(ErrorStatus errorstatus);

    public abstract void handleResult(ResponseValues responsevalues);

    @Override
    public final void deliverError(VolleyError volleyerror)
    {
        Log.warnFormat(TAG, ERROR_MESSAGE, new Object[] {
            volleyerror.getMessage()
        });
        SystemClock.elapsedRealtime();
        com.netflix.android.volley.NetworkResponse networkresponse = volleyerror.networkResponse;
        // The raw error body is logged only when the error carries a network response, and it is
        // decoded with the platform default charset.
        if(networkresponse != null)
        {
            byte abyte0[] = networkresponse.data;
            String s = new String(abyte0);
            String s1 = ERROR_BODY_PREFIX.concat(s);
            Log.debug(TAG, s1);
        }
        ErrorStatus errorstatus = VolleyErrorMapper.fromVolleyError(volleyerror);
        Logger logger = Logger.INSTANCE;
        // The status code's numeric value and its enum name become the first two fields of the
        // error details; a value of 500, for example, is logged as the string "500".
        String s2 = String.valueOf(errorstatus.statusCode.value);
        String s3 = errorstatus.statusCode.name();
        Throwable throwable = volleyerror.getCause();
        String s4;
        // The detail text is the cause's full stack trace when there is a cause, and otherwise
        // just the error message.
        if(throwable != null)
        {
            StringWriter stringwriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringwriter));
            s4 = stringwriter.toString();
        } else
        {
            s4 = volleyerror.getMessage();
        }
        ErrorDetails errordetails = new ErrorDetails(s2, s3, null, s4, null);
        String s5 = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
        ErrorType errortype = ErrorType.network;
        ErrorOccurred erroroccurred = new ErrorOccurred(null, errortype, errordetails, s5);
        // The event is logged, tagged with the current game play session id, before handleFailure
        // runs, so it is recorded even if the subclass handler throws.
        logger.logEvent(erroroccurred);
        handleFailure(errorstatus);
    }

    @Override
    public final void a(String s)
    {
        // The hash of the string passed here becomes the traffic stats tag, which stays 0 until
        // this runs. The argument must not be null, because hashCode is called on it.
        url = Request.a(url, s);
        requestHash = s.hashCode();
    }

    @Override
    public final String getUrl()
    {
        return url;
    }

    @Override
    public final int getTrafficStatsTag()
    {
        return requestHash;
    }

    @Override
    public Map getHeaders()
    {
        StringBuilder stringbuilder = new StringBuilder();
        // Each cookie that is present adds its name prefix, value and separator. When neither is
        // present, the cookie header is still sent as an empty string.
        String s = CookieUtils.getCookies();
        String s1 = CookieUtils.getCookieValue(URLPARAM_PRIMARY_SSO_COOKIE, s);
        if(!StringUtils.isEmpty(s1))
        {
            stringbuilder.append(FIRST_COOKIE_PREFIX);
            stringbuilder.append(s1);
            stringbuilder.append(COOKIE_SEPARATOR);
        }
        String s2 = CookieUtils.getCookies();
        String s3 = CookieUtils.getCookieValue(URLPARAM_SECONDARY_SSO_COOKIE, s2);
        if(!StringUtils.isEmpty(s3))
        {
            stringbuilder.append(COOKIE_NAME_PREFIX);
            stringbuilder.append(s3);
            stringbuilder.append(COOKIE_SEPARATOR);
        }
        String s4 = stringbuilder.toString();
        headers.put(X_COOKIE_HEADER_NAME, s4);
        // The header counts attempts from 1: a policy reporting 0 retries so far sends "1", and
        // one reporting 2 retries sends "3". Without a policy the value is empty.
        RetryPolicy retrypolicy = getRetryPolicy();
        if(retrypolicy != null)
        {
            HashMap hashmap = headers;
            String s5 = Integer.toString(1 + retrypolicy.getCurrentRetryCount());
            hashmap.put(NETFLIX_RETRY_COUNT, s5);
        } else
        {
            headers.put(NETFLIX_RETRY_COUNT, "");
        }
        CommonRequestParams.addCommonHeaders(context, headers);
        HashMap hashmap1 = headers;
        String s6 = null;
        // The app language is passed only when a user agent is set; otherwise addLocaleHeaders
        // gets null.
        if(userAgent != null)
            s6 = userAgent.getCurrentAppLanguage();
        CommonRequestParams.addLocaleHeaders(context, hashmap1, KeyStrings.decodedKey, s6);
        HashMap hashmap2 = headers;
        String s7;
        // The profile id comes from the current profile only when that profile holds a gamer
        // access token; otherwise the saved preference is used. Nothing is put when the chosen
        // value is empty.
        if(userAgent != null && userAgent.getCurrentProfile() != null && userAgent.getCurrentProfile().getGamerAccessToken() != null)
            s7 = userAgent.getCurrentProfile().getProfileGuid();
        else
            s7 = LocalePreferences.getString(context, PREF_KEY_PROFILE, null);
        if(!StringUtils.isEmpty(s7))
        {
            String s9 = (new StringBuilder()).append("").append(s7).toString();
            hashmap2.put(URLPARAM_PROFILE_ID, s9);
        }
        HashMap hashmap3 = headers;
        // System.currentTimeMillis counts milliseconds since the epoch, not seconds.
        String s8 = Long.toString(System.currentTimeMillis());
        hashmap3.put(NETFLIX_TIMESTAMP_SECONDS, s8);
        if(Log.enabled)
        {
            String s10 = HEADERS_LOG_PREFIX;
            // Cookie values are left out of the log
            HashMap loggedHeaders = new HashMap(headers);
            loggedHeaders.remove(X_COOKIE_HEADER_NAME);
            StringBuilder stringbuilder1 = new StringBuilder();
            Log.verbose(TAG, stringbuilder1.append(s10).append(loggedHeaders).toString());
        }
        return headers;
    }

    static String X_NETFLIX_REQUEST_ID;
    static String URLPARAM_PRIMARY_SSO_COOKIE;
    static String URLPARAM_SECONDARY_SSO_COOKIE;
    static String NETFLIX_RETRY_COUNT;
    static String X_COOKIE_HEADER_NAME;
    static String COOKIE_SEPARATOR;
    static String COOKIE_NAME_PREFIX;
    static String FIRST_COOKIE_PREFIX;
    static String URLPARAM_PROFILE_ID;
    static String NETFLIX_TIMESTAMP_SECONDS;
    static String LOG_PREFIX;
    static String PREF_KEY_PROFILE;
    static String X_ERROR_HEADER;
    static String AUTH_ERROR_CODE;
    static String TAG;
    static String RESPONSE_LOG_MESSAGE;
    static String PARSE_ERROR_MESSAGE;
    static String ERROR_BODY_PREFIX;
    static String ERROR_MESSAGE;
    static String HEADERS_LOG_PREFIX;
    static String emptyResult;
    public ConfigService session;
    public LoggingAgent config;
    /**
     * May be null; getHeaders then passes no app language and takes the profile id from
     * preferences.
     */
    public UserAgent userAgent;
    public String url;
    public int requestHash;
    public final HashMap headers;
    public final Context context;

    static 
    {
        initStrings(false);
    }
}
