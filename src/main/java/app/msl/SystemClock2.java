/*
 * Time source that returns System.currentTimeMillis, wall-clock milliseconds since the epoch.
 */
package app.msl;

public class SystemClock2 implements AchievementFlowSource
{
    @Override
    public long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }
}
