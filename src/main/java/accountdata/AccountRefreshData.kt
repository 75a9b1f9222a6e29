package accountdata

import app.graphql3.ProfileFields
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.json.JSONObject

/**
 * The account that a sign-in or a refresh returned: its owner's id and its profiles.
 */
class AccountRefreshData(ownerGuid: String, guids: List<*>) : User {
    @JvmField
    val id: String = ownerGuid

    @JvmField
    val profiles: ArrayList<UserProfile> = guids.filterIsInstance<ProfileFields>().mapTo(ArrayList()) { toUserProfile(it) }

    private val ownerProfileGuid: String? =
        guids.filterIsInstance<ProfileFields>().firstOrNull { it.isAccountOwner == true }?.guid

    /** The profile that a sign-in selects first: the account owner's, else the first one. */
    val profile: UserProfile?
        get() = profiles.firstOrNull { it.profileGuid == ownerProfileGuid } ?: profiles.firstOrNull()

    override fun getUserGuid(): String = id

    fun getId(): String = id

    override fun getProfileName(): String? = profile?.profileName

    override fun toString(): String = "AccountRefreshData(id=$id, profiles=$profiles)"

    companion object {
        fun toUserProfile(fields: ProfileFields): UserProfile {
            val json = JSONObject()
                .put("guid", fields.guid)
                .put("name", fields.name)
                .put("kids", fields.isKids == true)
                .put("pinLocked", fields.isPinLocked == true)
                .put("primaryLanguage", fields.primaryLanguage)
                .put("avatarUrl", fields.icon?.image?.url)
                .put("fullHandle", fields.publicIdentity?.value?.fullHandle)
                .put("gamePreferredLanguage", fields.ngpPlayer?.preferredLanguageForGame)
                .put("gameDefaultLanguage", fields.ngpPlayer?.defaultLanguageForGame)
            fields.publicIdentityConfiguration?.upiConfiguration?.handleConfiguration?.onUPIHandleConfiguration?.let {
                json.put("handleConfiguration", JSONObject()
                    .put("required", it.isHandleRequired)
                    .put("minLength", it.handleMinLength ?: 0)
                    .put("maxLength", it.handleMaxLength ?: 0)
                    .put("pattern", it.handlePattern))
            }
            return UserProfileImpl(json)
        }
    }
}
