package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

import java.util.List;

/**
 * The agent that holds the signed-in user and the current profile.
 */
public interface UserAgent extends Agent {
    enum LogoutReason {
        CHECK_ACCESS_FAILED,
        DEBUG,
        SKIP_LOGOUT_STORE,
        expired
    }

    enum UserState {
        NO_PROFILE,
        PROFILE_PENDING,
        PROFILE_READY,
        LOGGED_IN,
        SIGNED_IN,
        OFFLINE_LOGGED_IN
    }

    interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data response);

        void onLoginConfigFail(Status res);
    }

    PlatformClientContext getClientContext();

    GraphQLRepository getGraphQLRepository();

    boolean isUserLoggedIn();

    UserState getUserState();

    String getCurrentProfileGuid();

    String getCurrentPlayerId();

    UserProfile getCurrentProfile();

    List<UserProfile> getAllProfiles();

    boolean isCurrentProfileActivated();

    boolean shouldShowProfileGateOrMenu();

    String getCurrentAppLanguage();

    void setPreferredLanguage(String language);

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId);

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void selectProfile(String profileGuid, String pin, UserAgentCallback callback);

    void refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback callback);

    void onGamerAccessTokenRenewed(String token);

    void requestMslLogout();

    void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback);
}
