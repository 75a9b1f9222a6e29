/*
 * Bundles a required label with four nullable result objects and renders them as one line of text.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

/**
 * Only label is required, and each of the four other properties may be null independently.
 */
data class SessionState(
        val label: String,
        val gameSettings: OnNgpFriendshipSendInvitationSuccess?,
        val gameStatus: DuplicateInvitationError?,
        val gameMetadata: Description?,
        val gameConfig: OnNGPFriendshipSendInvitationError?
) {
    /**
     * adjustValue yields one prefix and four separators, which interleave with the label and the
     * four values in declaration order; a null value prints as null, and ')' ends the text.
     */
    override fun toString() =
            UnityPlayerActivity.adjustValue("20171D271C08020B161D1804113112020B16271E1B081A00130C1D0058323E1A1817001C0F1D085C") + label +
                    UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D3D150305270F110C060F04040E00321206110B031E5C") + gameSettings +
                    UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D2A051D0D0702061117271E1B081A00130C1D00351F1301135A") + gameStatus +
                    UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D280204040005140D1B1E3101130B00031C3716191E151D2415171D1C4D") + gameMetadata +
                    UnityPlayerActivity.adjustValue("4250020F2026372300071503051D090E152D3D150305270F110C060F04040E002415171D1C4D") + gameConfig +
                    ')'
}
