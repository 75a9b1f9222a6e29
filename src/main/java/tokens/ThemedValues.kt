package tokens

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * One entry of a colour token's values map: the RGBA channels (0 to 255) that [theme] uses.
 */
fun themedValues(red: Int, green: Int, blue: Int, alpha: Int, theme: Theme): Pair<Theme, Token.Color.Values> =
    theme to Token.Color.Values(red, green, blue, alpha)
