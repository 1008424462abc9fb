/*
 * Runnable that holds a ConfigSource, an activity and a key, and when run passes all three to
 * ConfigSource.notifyActivity. This lets that call be posted to run later or on another thread.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.activities.BaseActivity;

final class CallbackRunnable
implements Runnable
{
    private final ConfigSource source;
    private final BaseActivity activity;
    private final String key;

    private CallbackRunnable(ConfigSource source, BaseActivity activity, String key)
    {
        this.source = source;
        this.activity = activity;
        this.key = key;
    }

    public static Runnable create(ConfigSource source, BaseActivity activity, String key)
    {
        return new CallbackRunnable(source, activity, key);
    }

    @Override
    public void run()
    {
        ConfigSource.notifyActivity(source, activity, key);
    }
}
