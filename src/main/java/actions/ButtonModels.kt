package actions

/** The sheet buttons under the names that the sheets' action holder gives them. */
typealias ActionModel = app.buttons.PrimaryButton

typealias ActionConfig = app.buttons.SecondaryButton
