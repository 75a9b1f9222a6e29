package app.artwork2

import com.apollographql.apollo3.api.Optional

// The GraphQL input types that the operations and their adapters name and that this package
// held under another name only, or not at all. Each adapter writes the fields that it reads here.

typealias AchievementUnlockInput = NGPAchievement_UnlockInput
typealias AndroidSdkConfigParams = NGPAndroidSdkConfigParams
typealias AppIconEntityTreatmentInput = PinotCapabilitiesAppIconEntityTreatmentInput
typealias SingleItemSectionInput = PinotCapabilitiesSingleItemSectionInput
typealias PageRequestOptionsInput = PinotGamesSdkHomeRequestOptionsInput
typealias MutationArgs = TokenScope
typealias PlayerIdInput = CredentialsInput
typealias CredentialsInput = NGPPlayerPrivacy_RemovePlayerBlockInput
typealias SingleValueInput = AddPlayerBlockInput
typealias StringValueInputD = StringValueInput
typealias CountryRequestInput = PinotCapabilitiesCarouselSectionInput
typealias OptionalCountryInput = PinotCapabilitiesSectionBaseInput
typealias OptionalItemInput = PinotCapabilitiesEntityTreatmentBaseInput

/** The menu page's request options: the page's capabilities. */
data class CapabilityParams(val capabilities: Optional<PinotCapabilitiesGamesSdkPageInput?>)

/** The player settings' filter: it has no field that the code sends. */
class FilterInput
