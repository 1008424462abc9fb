/*
 * Hosts the main screen and opens the page named by the injected pagelink once views exist,
 * routing it through openPage by its source kind. On creation it stores itself in a static slot,
 * makes the platform report no hardware menu key and logs display and memory figures. The options
 * menu requests data updates, opens an options page or opens the imprint page. An update request
 * travels back to the starting activity as a RESULT_OK result carrying runUpdate, and
 * onActivityResult passes such results on the same way. When the configuration enables login,
 * onStop schedules a repeating DataUpdateService run and onResume cancels it.
 */
package de.elmenex.messeapp.core.activities;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageItem;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.DataUpdateService;

import java.lang.reflect.Field;
import java.util.AbstractMap;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Main activity that hosts the page content and the navigation drawer.
 */
@EActivity(resName = "activity_main")
public class ActivityHolder extends BaseActivity
{
    /**
     * Static reference to the most recently created or resumed instance, returned by getInstance
     * and cleared in onDestroy.
     */
    private static ActivityHolder instance;

    /**
     * Read from the "pagelink" extra; its key tells openPage whether the value is a page id, an
     * exhibitor id or a "##"-joined action. Null means afterViews opens nothing.
     */
    @Extra("pagelink") AbstractMap.SimpleEntry<AppConfig.ItemSource, String> pageLink;
    /**
     * Drawer row to select after the page opens; null is turned into -1, which selects no row.
     */
    @Extra("selectedDrawerPosition") Integer drawerPosition;

    View contentView;

    /**
     * The alarm manager is set in onCreate; the pending intent stays null until startUpdateAlarm
     * runs or cancelUpdateAlarm finds one already registered.
     */
    private AlarmManager alarmManager;
    private PendingIntent updateAlarmIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set before the remaining setup so getInstance already returns this activity during
        // creation.
        instance = this;

        // Disable action bar overflow
        disablePermanentMenuKey();

        logDeviceInfo();

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    @Override
    protected void afterViews()
    {
        super.afterViews();

        if (pageLink != null)
        {
            // Runs after the superclass afterViews has built the toolbar and drawer, so the drawer
            // selection inside openPage has a drawer to act on.
            openPage(pageLink, drawerPosition == null ? -1 : drawerPosition);
        }
    }

    @Override
    public void openPage(AbstractMap.SimpleEntry<AppConfig.ItemSource, String> pagelink, int drawerItemPos)
    {
        // A source kind not listed here opens nothing, but the drawer selection below is still
        // applied.
        switch (pagelink.getKey())
        {
            case PAGEITEM:
            {
                // An id with no matching page falls back to the default page.
                PageItem item = pageNavigator.getPage(pagelink.getValue());
                if (item != null)
                {
                    item.show();
                } else
                {
                    this.pageNavigator.defaultPage().build().show();
                }
                break;
            }
            case EXHIBITOR:
            {
                this.pageNavigator.exhibitorPage()
                        .setExhibitorId(pagelink.getValue())
                        .build()
                        .show();
                break;
            }
            case CONFIGURED:
            {
                // The value must hold two parts joined by "##": for "a##b" the handler receives
                // "a" and "b", with no context object and "displayRoot" as the last argument.
                String[] action = pagelink.getValue().split("##");
                ActionHandler.execute(null, action[0], action[1], "displayRoot");
                break;
            }
        }

        if (drawerItemPos > -1)
        {
            // Passing false selects the row without firing the drawer's click listener, so the
            // page just shown is not opened a second time.
            drawer.setSelectionAtPosition(drawerItemPos, false);
        }
    }

    @Override
    public int getContentViewId()
    {
        return R.id.content_frame;
    }

    @Override
    protected boolean usesHomeAsUp()
    {
        return false;
    }

    /**
     * Writes screen size, density and memory class to the debug log; it has no effect on
     * behaviour.
     */
    private void logDeviceInfo()
    {
        final String screenSize = AppUtils.getScreenSizeName();
        final String screenDensity = AppUtils.getDensityName();
        final long maxMemory = Runtime.getRuntime().maxMemory();
        final int memoryClass = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
        Log.d("screen", "size: " + screenSize);
        Log.d("screen", "density: " + screenDensity);
        Log.d("memory", "maxMemory: " + Long.toString(maxMemory));
        Log.d("memory", "memoryClass: " + Integer.toString(memoryClass));

        DisplayMetrics metrics =  getResources().getDisplayMetrics();

        // Pixels divided by density give dp: 1920 px at density 3.0 gives 640 dp.
        final float heightDp = metrics.heightPixels / metrics.density;
        final float widthDp = metrics.widthPixels / metrics.density;
        Log.d("size", "height dp: " + heightDp);
        Log.d("size", "width dp: " + widthDp);
    }

    private void disablePermanentMenuKey()
    {
        try
        {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Reflection on ViewConfiguration's private static field: setting it to false makes
            // hasPermanentMenuKey report no hardware key, so the action bar shows its overflow
            // button. Any exception, such as the field not existing, is swallowed and the default
            // stays.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null)
            {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        }catch (Exception ex)
        {// Ignore
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.main, menu);
        // Both resources inflate into one menu, the imprint entries after the main ones; the
        // options entry is then hidden when AppUtils.isEmpty reports the tracker's "&tid" value
        // empty.
        inflater.inflate(R.menu.imprint, menu);

        // set visibility for download button
        if (AppUtils.isEmpty(AppContext.getAppComponent().getTracker().get("&tid")))
            menu.findItem(R.id.mn_options).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handled ids return true; every other id goes to BaseActivity, which finishes on the home
        // button and otherwise returns false.
        boolean ret = true;

        int itemId = item.getItemId();
        if (itemId == R.id.mn_update)
        {
            requestUpdate();
        } else if (itemId == R.id.mn_options)
        {
            pageNavigator.getPage("menu_options").open();
        } else if (itemId == R.id.mn_imprint)
        {
            // The imprint page id comes from the current configuration; an unknown id opens the
            // default page titled with the imprint string.
            PageItem pageItem = pageNavigator.getPage(AppConfig.getCurrent().impressumPage);
            if (pageItem != null)
            {
                pageItem.open();
            } else
            {
                this.pageNavigator.defaultPage()
                        .withTitleResource(R.string.btn_imprint)
                        .build()
                        .open();
            }
        } else
        {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * The update does not run here: the result goes to whichever activity started this one, and
     * BaseActivity.finish also pops this activity's pages off the back stack unless canFinish
     * blocks it.
     */
    private void requestUpdate()
    {
        Intent intent = new Intent();
        intent.putExtra("runUpdate", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Deprecated
    public static ActivityHolder getInstance()
    {
        return instance;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Set again because another instance may have taken the static slot while this one was in
        // the background.
        instance = this;

        // stop the background update alarm while the app is in the foreground
        if (AppConfig.getCurrent().showLogin)
            cancelUpdateAlarm();
    }

    @Override
    protected void onStop()
    {
        // Alarm handling depends on showLogin: stopping schedules the run and resuming cancels it,
        // so background updates fire only while this activity is stopped.
        super.onStop();

        // start the background update alarm
        if (AppConfig.getCurrent().showLogin)
            startUpdateAlarm();
    }

    /**
     * Registers the repeating update alarm for the DataUpdateService.
     */
    private void startUpdateAlarm()
    {
        // PendingIntent matching ignores extras, so the plain intent built in cancelUpdateAlarm
        // still matches this one.
        Intent updateIntent = new Intent(this, DataUpdateService.class);
        updateIntent.putExtra("showNotification", true);
        updateIntent.putExtra("newsUpdate", true);
        // a run in the background puts up no progress dialog
        updateIntent.putExtra("silentMode", true);

        // The same component, request code 0 and flags 0 give a matching PendingIntent, which
        // cancelUpdateAlarm relies on. That method looks up an existing one when this instance
        // has not started the alarm.
        updateAlarmIntent = PendingIntent.getService(this, 0, updateIntent, 0);

        // Alarm starts after 30 seconds, then executes every 12 hours
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000 * 30,
                AlarmManager.INTERVAL_HALF_DAY, updateAlarmIntent);

        // The alarm above uses ELAPSED_REALTIME, not the wake-up variant, so a due run waits until
        // the device is awake; the inexact repeat lets the system batch it with other alarms.
        Log.i("CoreMainActivity", "service alarm activated");
    }

    /**
     * Cancels the repeating update alarm if a alarmManager and an intent has been registered.
     */
    private void cancelUpdateAlarm() {
        // FLAG_NO_CREATE returns null when no matching intent exists, so a new instance can cancel
        // an alarm that an earlier one scheduled, and does nothing when there is none.
        if ( updateAlarmIntent == null )
            updateAlarmIntent = PendingIntent.getService(this, 0, new Intent(this, DataUpdateService.class), PendingIntent.FLAG_NO_CREATE);
        if ( alarmManager != null && updateAlarmIntent != null ) {
            alarmManager.cancel(updateAlarmIntent);
            Log.i("CoreMainActivity", "service alarm deactivated");
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the static slot so getInstance stops returning a destroyed activity.
        instance = null;
        if (contentView != null)
        {
            contentView.setBackgroundDrawable(null);
            System.gc();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A child activity that finished through requestUpdate returns RESULT_OK with runUpdate;
        // this activity then finishes the same way, so the request moves back to its own starter.
        if (resultCode == RESULT_OK && data != null)
        {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getBoolean("runUpdate"))
                requestUpdate();
        }
    }

    @Override
    public void startActivity(Intent intent)
    {
        try
        {
            // A component with that dispatcher's short class name is cleared, which turns the
            // intent implicit so the system resolves it by action and data.
            if (intent.getComponent() != null)
            {
                // Fix for HTC devices
                if (".HtcLinkifyDispatcherActivity".equals(intent.getComponent().getShortClassName()))
                    intent.setComponent(null);
            }

            super.startActivity(intent);

        } catch (ActivityNotFoundException e)
        {
            // When no activity handles the intent, it is retried through a chooser with no title;
            // if that also fails, the exception propagates.
            super.startActivity(Intent.createChooser(intent, null));
        }
    }
}
