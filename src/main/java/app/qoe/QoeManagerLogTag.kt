/*
 * Holds the log tag for the sampling decisions that isSampled records.
 */
package app.qoe

import logging.BaseCompanion

object QoeManagerLogTag : BaseCompanion("QoeClManager")
