/*
 * Holds the config provider plus two mutable flags, both starting false.
 */
package com.netflix.mediaclient.service.user

import app.session2.AppComponent

class ConfigHolder(
    val configProvider: AppComponent
) : CapabilityAdapter {

    var initialized = false

    var discoveryDisabled = false
}
