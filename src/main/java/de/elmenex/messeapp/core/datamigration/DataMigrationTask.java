package de.elmenex.messeapp.core.datamigration;

import android.os.AsyncTask;

import de.elmenex.messeapp.core.AppContext;

/**
 * An async task that needs to be run in order to maintain data compatibility while updating to a certain appcore version.
 * Extending classes must specify both the task mode and a target appcore version.
 */
public abstract class DataMigrationTask extends AsyncTask<Void, Void, Void> {

    /**
     * The mode describing *when* this task needs to be run.
     */
    public enum DataMigrationMode {
        /**
         * Each task declares exactly one of these modes.
         */
        ON_START, AFTER_FULL_UPDATE, AFTER_YOUTUBE_UPDATE, AFTER_RSS_NEWS_UPDATE
    }

    /**
     * The app context.
     */
    protected AppContext application;

    /**
     * Constructs a task for the specified app context.
     */
    public DataMigrationTask(AppContext app) {
        super();
        application = app;
    }

    /**
     * Retrieves the mode specifying when this task needs to be executed.
     */
    public abstract DataMigrationMode getDataMigrationMode();

    /**
     * Retrieves the target appcore version, i. e. the appcore version that is data-compatible after this task has finished.
     *
     * @return An appcore version.
     */
    public abstract int getTargetAppcoreVersion();

    /**
     * Performs the migration.
     */
    @Override
    protected abstract Void doInBackground(Void... params);

    /**
     * Callback method that will be called once this task has finished working.
     */
    protected void onTaskFinished() {
    }

    /**
     * Final, so subclasses cannot skip notifying the manager. The subclass callback runs first, on
     * the main thread. When a task is cancelled, AsyncTask calls onCancelled instead, and neither
     * callback runs.
     */
    @Override
    protected final void onPostExecute(Void result) {
        onTaskFinished();
        DataMigrationManager.getInstance().onTaskFinished(this);
    }
}
