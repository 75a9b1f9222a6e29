/*
 * Declares a BaseCompanion singleton named by the literal RuntimeMemoryCapture string.
 */
package app.memory

import logging.BaseCompanion

object RuntimeMemoryKey : BaseCompanion("RuntimeMemoryCapture")
