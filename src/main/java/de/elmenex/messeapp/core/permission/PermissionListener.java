/*
 * Callback interface receiving the granted and denied permission sets, or a cancellation.
 */
package de.elmenex.messeapp.core.permission;

import java.util.Set;

public interface PermissionListener {
    void onPermissionsResult(Set<String> granted, Set<String> denied);
    void onPermissionsRequestCancelled();
}
