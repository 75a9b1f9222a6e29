/*
 * Defines shared MarkdownValue tokens for strikethrough, tables, table cells, GFM autolinks and
 * task-list checkboxes, each created once by MarkdownTokenValue with the same true flag.
 */
package markdown2

import markdown3.MarkdownTokenValue
import markdown3.MarkdownValue

public object MarkdownExtensions {

    @JvmField public val strikethrough: MarkdownValue = MarkdownTokenValue("~", true)

    @JvmField public val tableSeparator: MarkdownValue =
        MarkdownTokenValue("TABLE_SEPARATOR", true)

    @JvmField public val gfmAutolink: MarkdownValue =
        MarkdownTokenValue("GFM_AUTOLINK", true)

    @JvmField public val taskList: MarkdownValue =
        MarkdownTokenValue("CHECK_BOX", true)

    @JvmField public val tableCell: MarkdownValue =
        MarkdownTokenValue("CELL", true)
}
