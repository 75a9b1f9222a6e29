package app.agent

import logging.BaseCompanion

class ConfigurableAgent : BaseCompanion(defaultPackageName) {

    fun attach(manager: ReconnectingSocket?) {
        ManagerHolder.current = manager
    }

    companion object {
        lateinit var defaultPackageName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            defaultPackageName = ContinuationState.decrypt("")
        }
    }
}
