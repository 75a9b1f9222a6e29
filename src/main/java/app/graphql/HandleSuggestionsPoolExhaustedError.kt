package app.graphql

data class HandleSuggestionsPoolExhaustedError(val message: String) {
    override fun toString(): String = "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=$message)"
}
