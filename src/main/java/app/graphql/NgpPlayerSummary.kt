/*
 * Groups a required label with three nullable parts. Its toString interleaves the four fields, in
 * declaration order, with label text produced by UnityPlayerActivity.adjustValue, then closes with
 * a parenthesis. Logged output therefore depends on what adjustValue returns.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NgpPlayerSummary(
    val label: String,
    val details: FriendshipRejectInvitationSuccess?,
    val stats: FriendshipInvitationNotFoundError?,
    val options: ErrorDescription?
) {
    override fun toString(): String {
        // A null part is printed as null by the string concatenation.
        return UnityPlayerActivity.adjustValue("20171D271C08020B161D1804113113020F170D04240F1808130406071F0349313E131C020B1E0C0C0B5C") +
                label +
                UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D3C1507040D152E0B0407040C15070E0936070D1308121D5C") +
                details +
                UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D271E1B081A00130C1D003E0215280E120B162B021F0E1C5C") +
                stats +
                UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D3C1507040D152E0B0407040C15070E0920001C1F1F5C") +
                options +
                ")"
    }
}
