package app.core.model

/** How a sheet's title is set: as the sheet's own title, or in the default text style. */
enum class ActionType { DEFAULT, TITLE }

/** A sheet's title: its [value], set as [type] says. */
data class Registration(val value: String, val type: ActionType)
