/*
 * Runnable that captures a ConfigSource and an activity, and when run calls
 * ConfigSource.refreshActivity with both. This lets the refresh be posted to run later.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.activities.BaseActivity;

final class ViewRunnable
implements Runnable
{
    private final ConfigSource source;
    private final BaseActivity activity;

    private ViewRunnable(ConfigSource source, BaseActivity activity)
    {
        this.source = source;
        this.activity = activity;
    }

    public static Runnable create(ConfigSource source, BaseActivity activity)
    {
        return new ViewRunnable(source, activity);
    }

    @Override
    public void run()
    {
        ConfigSource.refreshActivity(source, activity);
    }
}
