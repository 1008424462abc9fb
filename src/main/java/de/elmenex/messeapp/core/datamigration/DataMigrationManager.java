/*
 * Runs one-time data migration tasks. scheduleTasks reads task class names from a raw text
 * resource. It builds the tasks that are not yet recorded as finished and that target a newer app
 * core version, then groups them by DataMigrationMode. runTasksForMode later starts one mode's
 * group on the AsyncTask thread pool. A finished task is passed to onTaskFinished, which stores
 * its class name in shared preferences and drops it from its group; once no group is left, or none
 * was scheduled, appCore.onDataMigrationFinished is called. getInstance returns null until
 * createInstance has run.
 */
package de.elmenex.messeapp.core.datamigration;

import android.os.AsyncTask;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DataMigrationManager {

    private static final String TAG = "DataMigrationManager";
    /**
     * Process-wide singleton, set only by the first createInstance call.
     */
    private static DataMigrationManager instance;

    private AppContext appCore;
    /**
     * Pending tasks per mode; removeEmptyModes deletes empty entries, so an empty map means no
     * migration work is left.
     */
    private Map<DataMigrationTask.DataMigrationMode, Set<DataMigrationTask>> tasksByMode;
    /**
     * Class names of completed tasks, read from and written back to the finishedMigrationTasks
     * preference so they are skipped on later launches.
     */
    private Set<String> finishedTaskNames;


    private DataMigrationManager(AppContext appCore) {
        this.appCore = appCore;
        this.tasksByMode = new HashMap<>();
        // copy the stored set: the instance returned by SharedPreferences must not be modified
        this.finishedTaskNames = Collections.synchronizedSet(new HashSet<String>(AppUtils.getPreferences().getStringSet("finishedMigrationTasks", new HashSet<String>())));
    }

    /**
     * Later calls ignore their appCore argument and return the instance built by the first call.
     */
    public static DataMigrationManager createInstance(AppContext appCore) {
        if (instance == null) {
            instance = new DataMigrationManager(appCore);
        }
        return instance;
    }

    public static DataMigrationManager getInstance() {
        return instance;
    }

    /**
     * Reads names of scheduled Tasks from a text resource and schedules their execution.
     */
    public void scheduleTasks() {
        BufferedReader br = null;
        try {
            // The resource lists one fully qualified class name per line, and reading stops at the
            // end of the stream.
            br = new BufferedReader(new InputStreamReader(appCore.getResources().openRawResource(R.raw.datamigration_tasks)));
            String taskClassName = br.readLine();
            while (taskClassName != null) {
                Log.i(TAG, "data migration task found " + taskClassName);

                if (finishedTaskNames.contains(taskClassName)) {
                    Log.i(TAG, "data migration task " + taskClassName + " already finished");
                    taskClassName = br.readLine();
                    continue;
                }

                // Each listed class must be a DataMigrationTask with a public constructor taking
                // AppContext; otherwise the exception ends the whole scan in the catch below.
                Constructor<?> constructor = Class.forName(taskClassName).getConstructor(AppContext.class);
                DataMigrationTask task = (DataMigrationTask) constructor.newInstance(appCore);
                // Only tasks that target a newer version are scheduled: with current version 5, a
                // task targeting 5 is skipped and one targeting 6 is scheduled.
                if (task.getTargetAppcoreVersion() <= appCore.getAppcoreVersion()) {
                    Log.i(TAG, "skip data migration task " + taskClassName + ", target version: " + task.getTargetAppcoreVersion() + ", current version: " + appCore.getAppcoreVersion());
                    taskClassName = br.readLine();
                    continue;
                }

                if (!tasksByMode.containsKey(task.getDataMigrationMode())) {
                    tasksByMode.put(task.getDataMigrationMode(), new HashSet<DataMigrationTask>());
                }
                tasksByMode.get(task.getDataMigrationMode()).add(task);

                Log.i(TAG, "data migration task " + taskClassName + " scheduled, target version: " + task.getTargetAppcoreVersion() + ", current version: " + appCore.getAppcoreVersion());

                taskClassName = br.readLine();
            }

            // With nothing pending, completion is signalled right away, because no onTaskFinished
            // call will ever trigger it.
            if (tasksByMode.isEmpty()) {
                Log.i(TAG, "no data migration tasks to schedule");
                appCore.onDataMigrationFinished();
            }
        } catch (Exception e) {
            Log.e(TAG, "initialization of data migration tasks failed!", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.w(TAG, "closing data migration task list failed", e);
                }
            }
        }
    }

    /**
     * Runs all scheduled Tasks for the given DataMigrationMode.
     */
    public void runTasksForMode(DataMigrationTask.DataMigrationMode mode) {
        Set<DataMigrationTask> taskSet = tasksByMode.get(mode);

        // A full update also covers the RSS news and YouTube updates, so their tasks are started
        // together with it.
        if (mode == DataMigrationTask.DataMigrationMode.AFTER_FULL_UPDATE) {
            Set<DataMigrationTask> taskSet2 = tasksByMode.get(DataMigrationTask.DataMigrationMode.AFTER_RSS_NEWS_UPDATE);
            Set<DataMigrationTask> taskSet3 = tasksByMode.get(DataMigrationTask.DataMigrationMode.AFTER_YOUTUBE_UPDATE);

            // Works on a copy, so adding the other modes' tasks never changes the sets stored in
            // tasksByMode.
            taskSet = (taskSet == null) ? new HashSet<DataMigrationTask>() : new HashSet<DataMigrationTask>(taskSet);

            if (taskSet2 != null)
                taskSet.addAll(taskSet2);

            if (taskSet3 != null)
                taskSet.addAll(taskSet3);
        }

        if (taskSet == null || taskSet.isEmpty()) {
            Log.i(TAG, "no data migration tasks found for mode " + mode);
            return;
        }

        // Tasks run in parallel on the shared pool, so the order in which they finish is not
        // fixed.
        for (DataMigrationTask task : taskSet) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Log.i(TAG, "data migration task " + task.getClass().getName() + " started");
        }
    }

    /**
     * Called when a data migration task has finished its work.
     */
    void onTaskFinished(DataMigrationTask task) {
        String taskName = task.getClass().getName();
        finishedTaskNames.add(taskName);
        // The whole set is stored again each time, and apply writes it asynchronously.
        AppUtils.getPreferences().edit().putStringSet("finishedMigrationTasks", finishedTaskNames).apply();
        Log.i(TAG, "data migration task " + taskName + " finished");

        // The task is removed from the set of its own mode, even when it was started as part of
        // AFTER_FULL_UPDATE.
        tasksByMode.get(task.getDataMigrationMode()).remove(task);
        removeEmptyModes();
    }

    /**
     * Drops modes whose sets have become empty and signals overall completion once none remain.
     */
    private void removeEmptyModes() {
        for (Iterator<Map.Entry<DataMigrationTask.DataMigrationMode, Set<DataMigrationTask>>> it = tasksByMode.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<DataMigrationTask.DataMigrationMode, Set<DataMigrationTask>> entry = it.next();
            if (entry.getValue().isEmpty()) {
                it.remove();
            }
        }

        if (tasksByMode.isEmpty()) {
            appCore.onDataMigrationFinished();
        }
    }
}
