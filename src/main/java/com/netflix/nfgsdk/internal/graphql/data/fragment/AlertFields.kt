/*
 * Models an alert with an optional title, message and error code and two optional actions, each
 * holding an optional label. The title, the message and both labels each pair a type name with
 * localized string fields. Every top-level field is nullable, so a response that lacks any of them
 * still builds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql3.KeyValueData
import g5.t_2

data class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
) : t_2 {
    data class Title(
        val __typename: String,
        val localizedStringFields: KeyValueData
    )

    data class Message(
        val __typename: String,
        val localizedStringFields: KeyValueData
    )

    data class DismissAction(
        val label: DismissLabel?
    )

    data class DismissLabel(
        val __typename: String,
        val localizedStringFields: KeyValueData
    ) {
        /**
         * The printed name is Label, not DismissLabel, so log output won't match the class name.
         */
        override fun toString(): String =
            "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }

    data class SecondaryAction(
        val label: SecondaryLabel?
    )

    data class SecondaryLabel(
        val __typename: String,
        val localizedStringFields: KeyValueData
    ) {
        /**
         * The printed name here is Label1, which sets it apart from DismissLabel in logs.
         */
        override fun toString(): String =
            "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }
}
