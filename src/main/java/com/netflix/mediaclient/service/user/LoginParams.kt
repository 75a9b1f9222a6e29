/*
 * Immutable holder for the fields of a login request, with accessor methods for seven of its nine
 * fields and equality based on values. equals and hashCode cover all nine fields, so two instances
 * with the same values match in sets and maps. toString joins every field behind label strings
 * that the companion's initStrings sets.
 */
package com.netflix.mediaclient.service.user

import kotlin.jvm.JvmField

class LoginParams(
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val profileId: String?,
    @JvmField val country: String?,
    @JvmField val remember: Boolean,
    @JvmField val flags: Int,
    @JvmField val name: String?,
    @JvmField val locale: String?,
    @JvmField val source: LoginSource?
) {
    fun flags(): Int = flags

    fun locale(): String? = locale

    fun email(): String = email

    fun name(): String? = name

    fun source(): LoginSource? = source

    fun password(): String = password

    fun profileId(): String? = profileId

    override fun toString(): String {
        // Reads the lateinit labels, which the companion init fills when the class loads, before
        // any instance method can run.
        return "$emailLabel$email$passwordLabel$password$profileIdLabel$profileId$countryLabel$country$rememberLabel$remember$flagsLabel$flags$nameLabel$name$localeLabel$locale$sourceLabel$source)"
    }

    /**
     * Chains in field order with a multiplier of 31, and a null optional field adds 0. For
     * example, a null profileId makes that step result*31 + 0. Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = result * 31 + password.hashCode()
        result = result * 31 + (profileId?.hashCode() ?: 0)
        result = result * 31 + (country?.hashCode() ?: 0)
        result = result * 31 + remember.hashCode()
        result = result * 31 + flags
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (locale?.hashCode() ?: 0)
        return result * 31 + (source?.hashCode() ?: 0)
    }

    /**
     * Compares the same nine fields that hashCode uses, so two equal instances always have the
     * same hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginParams) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (profileId != other.profileId) return false
        if (country != other.country) return false
        if (remember != other.remember) return false
        if (flags != other.flags) return false
        if (name != other.name) return false
        if (locale != other.locale) return false
        return source == other.source
    }

    companion object {
        lateinit var countryLabel: String

        lateinit var emailLabel: String

        lateinit var emailParamName: String

        lateinit var flagsLabel: String

        lateinit var localeLabel: String

        lateinit var nameLabel: String

        lateinit var passwordLabel: String

        lateinit var passwordParamName: String

        lateinit var profileIdLabel: String

        lateinit var rememberLabel: String

        lateinit var sourceLabel: String

        init {
            initStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            passwordParamName = SsoTokenStore.decrypt("")
            emailLabel = SsoTokenStore.decrypt("")
            profileIdLabel = SsoTokenStore.decrypt("")
            emailParamName = SsoTokenStore.decrypt("")
            countryLabel = SsoTokenStore.decrypt("")
            flagsLabel = SsoTokenStore.decrypt("")
            passwordLabel = SsoTokenStore.decrypt("")
            nameLabel = SsoTokenStore.decrypt("")
            rememberLabel = SsoTokenStore.decrypt("")
            sourceLabel = SsoTokenStore.decrypt("")
            localeLabel = SsoTokenStore.decrypt("")
        }
    }
}
