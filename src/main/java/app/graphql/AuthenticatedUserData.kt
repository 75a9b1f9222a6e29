/*
 * Groups a required access token, a required owner profile and an optional user detail. toString
 * builds its text from encoded labels rather than literals.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class AuthenticatedUserData(
    val subject: AccessToken,
    val owner: Profile2,
    val detail: NgpAuthenticatedUser?
) {
    /**
     * Each label goes through UnityPlayerActivity.adjustValue before it is appended, so the
     * printed text depends on that call. A missing detail prints as null.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E31150A14071C0832190813061A3D050E020B12144D130D1308121D35080E17004D"))
            .append(subject).append(UnityPlayerActivity.adjustValue("425003061E31150A14071C085C")).append(owner)
            .append(UnityPlayerActivity.adjustValue("425003061E2012111A0B1E19080D001300163B03081353")).append(detail)
            .append(')').toString()
}
