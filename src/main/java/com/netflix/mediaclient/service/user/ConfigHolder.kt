package com.netflix.mediaclient.service.user

import config.ConfigProvider

class ConfigHolder(
    val configProvider: ConfigProvider
) : CapabilityAdapter {

    var initialized = false
}
