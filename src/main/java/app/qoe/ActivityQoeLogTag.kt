/*
 * Holds the log tag shared by the hub and its activity dispatcher.
 */
package app.qoe

import logging.BaseCompanion

object ActivityQoeLogTag : BaseCompanion("NetflixActivityQoeLifecycle")
