package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * What the SDK's agents know of the game app they run in: its context and the SDK's screen flows.
 */
public interface PlatformClientContext {
    Context getContext();

    Context getAndroidContext();

    Context appContext();

    String getPackageName();

    /** The id that crash reports are filed under. */
    String getReporterId();

    SdkUiApi getFlowHandler();

    SdkUiApi uiFlowHandler();

    /** Makes this the context that the SDK's static parts see. */
    void ensureInitialized();
}
