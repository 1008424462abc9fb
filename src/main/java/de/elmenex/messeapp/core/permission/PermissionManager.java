/*
 * Requests runtime permissions through the activity from the provider and passes the outcome to
 * registered listeners. The activity is expected to forward its result into
 * onRequestPermissionsResult, which splits the names into granted and denied sets. Below Android M
 * the request never reaches the activity, and every name is reported as granted at once.
 */
package de.elmenex.messeapp.core.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import de.elmenex.messeapp.core.activities.BaseActivity;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * reacts to events from the activity and notifies registered listeners
 */
public class PermissionManager {
	/**
	 * Every request uses this same code of 1.
	 */
	private int requestCode = 1;
	/**
	 * A HashSet, so adding one listener twice keeps a single entry and that listener is notified
	 * once.
	 */
	private Set<PermissionListener> listeners = new HashSet<>();
	private Provider<BaseActivity> activityProvider;

	@Inject
	public PermissionManager(Provider<BaseActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	public void addListener(PermissionListener listener) {
		listeners.add(listener);
	}

	public void removeListener(PermissionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Below M the listeners are called synchronously before this returns; from M on they are
	 * called only when the result is forwarded back.
	 */
	public void requestPermissions2(String...permission) {
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
			grantAll(permission);
		else
			activityProvider.get().requestPermissions(permission, requestCode);
	}

	public boolean hasPermission(String permissionName) {
		return checkPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Below M runtime permissions don't exist, so every name checks as granted.
	 */
	public int checkPermission(String permissionName) {
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
			return PackageManager.PERMISSION_GRANTED;
		else
			return activityProvider.get().checkSelfPermission(permissionName);
    }

	/**
	 * grantResults must have at least as many entries as permissions, since each index pairs a
	 * name with its result.
	 */
	public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
		Set<String> granted = new HashSet<>();
		Set<String> denied = new HashSet<>();
		for (int i=0; i<permissions.length; i++) {
			if (grantResults[i]==PackageManager.PERMISSION_GRANTED)
				granted.add(permissions[i]);
			else
				denied.add(permissions[i]);
		}
		// A result with no permissions calls onPermissionsRequestCancelled instead of onPermissionsResult.
		for (PermissionListener listener : listeners)
			if (granted.isEmpty()&&denied.isEmpty())
				listener.onPermissionsRequestCancelled();
			else
				listener.onPermissionsResult(granted, denied);
	}

	private void grantAll(String[] permissions) {
		int[] grantResults = new int[permissions.length];
		for (int i=0; i<grantResults.length; i++)
			grantResults[i] = PackageManager.PERMISSION_GRANTED;
		onRequestPermissionsResult(permissions, grantResults);
	}
}
