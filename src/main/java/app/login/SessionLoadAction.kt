package app.login

import app.login.ProfileFetchContinuation.decode
import com.unity3d.player.UnityPlayerActivity

object SessionLoadAction {
    // Log tag used when the SSO token request fails
    var errorTag = ""
        private set

    init {
        initStrings()
    }

    private fun initStrings(fromDecode: Boolean = false) {
        if (fromDecode) initStrings()
        errorTag = UnityPlayerActivity.adjustValue("").decode()
    }
}
