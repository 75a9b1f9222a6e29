package app.buttons

/**
 * A sheet's primary button: its [label], and what a click does. [showToast] tells whether the
 * click is also confirmed by a toast; the sheets pass false.
 */
class PrimaryButton(val label: String, val showToast: Boolean = false, val onClick: () -> Unit)

/** A sheet's secondary button: its [label], and what a click does. */
class SecondaryButton(val label: String, val onClick: () -> Unit)
