package app.qoe

import app.logging.BaseCompanion

/**
 * The manager logs each sampling decision under this tag.
 */
object QoeManagerLogTag : BaseCompanion("QoeClManager")
