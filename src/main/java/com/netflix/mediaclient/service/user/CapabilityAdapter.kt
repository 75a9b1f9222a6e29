package com.netflix.mediaclient.service.user

/**
 * What the access flow is handed to decide where a signed-in player goes next.
 */
interface CapabilityAdapter
