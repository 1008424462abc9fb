/*
 * Bundles an ActivityRequestCode, an int result code and an Intent in final public fields, each
 * set once by the constructor.
 */
package de.elmenex.messeapp.core.model;

import android.content.Intent;

import de.elmenex.messeapp.core.request.ActivityRequestCode;

public class ActivityResult {
    public final ActivityRequestCode requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(ActivityRequestCode requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
