package model

import org.json.JSONObject

/**
 * A profile as the menu's previews build it, held in the JSON form that UserProfileImpl reads: its
 * id, name, game handle and kids flag. The other fields are those of a profile that the previews
 * leave unset.
 */
class MaturityProfile(
    id: String,
    _profileName: String,
    handle: String,
    isFirstProfile: Boolean?,
    isLastProfile: Boolean?,
    regionalRating: String?,
    isKidsProfile: Boolean?,
    secondaryColor: String?,
    chromeGradient: String?,
    shortcutIconUrl: String?,
    eligibility: String?,
) : JSONObject() {
    init {
        put("guid", id)
        put("name", _profileName)
        put("fullHandle", handle)
        put("kids", isKidsProfile == true)
    }
}
