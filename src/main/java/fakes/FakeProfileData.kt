package fakes

import org.json.JSONObject

/**
 * The profile that the composable previews show, in the JSON form that UserProfileImpl reads.
 */
fun fakeUserProfileData(): JSONObject = JSONObject().put("guid", "preview").put("name", "Preview")
