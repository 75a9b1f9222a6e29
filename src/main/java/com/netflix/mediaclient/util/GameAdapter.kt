package com.netflix.mediaclient.util

/**
 * A marker that the platform reads after it has looked at the active network; it carries no data.
 */
object GameAdapter
