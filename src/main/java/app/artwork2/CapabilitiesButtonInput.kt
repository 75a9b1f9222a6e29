package app.artwork2

import g5.c0_2

data class CapabilitiesButtonInput(val canHandleActions: c0_2.c_2<Boolean>) {
  /**
   * Custom toString keeps the PinotCapabilitiesButtonBaseInput label instead of the class name.
   */
  override fun toString(): String =
    "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
