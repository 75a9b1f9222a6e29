/*
 * Holds a line count, default 3, that InputField uses for its single-line, min and max settings.
 */
package app.controls

public class MultiLine(
    val lines: Int = 3
) : LinesSpec()
