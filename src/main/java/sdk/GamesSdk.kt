package sdk

/**
 * The SDK instance of the process, set when the game first reaches the SDK; null before that.
 */
interface GamesSdk {
    companion object {
        @Volatile
        private var instance: GamesSdk? = null

        @JvmStatic
        fun getInstance(): GamesSdk? = instance

        @JvmStatic
        fun setInstance(sdk: GamesSdk) {
            instance = sdk
        }
    }
}
