/*
 * Wraps a markdown string as TextContent with value equality: two instances are equal and hash
 * alike exactly when their markdown strings match.
 */
package hawkins.text

import com.unity3d.player.UnityPlayerActivity

class MarkdownText(val markdown: String) : TextContent()
{
    public override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MarkdownText)
            return false
        if (this.markdown != other.markdown)
            return false
        return true
    }

    public override fun hashCode(): Int {
        return markdown.hashCode()
    }

    public override fun toString(): String {
        // Builds a fixed prefix, then the raw markdown, then a closing parenthesis.
        return StringBuilder(UnityPlayerActivity.adjustValue("281F1F0C0F15130016461D0C13050508121C53")).append(this.markdown).append(')').toString()
    }
}
