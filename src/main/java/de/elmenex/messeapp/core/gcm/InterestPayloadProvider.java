/*
 * Builds the JSON custom user data sent with the SNS endpoint: language, environment and the extra
 * tabs whose notification flag is set in shared preferences. Each call to get or buildPayload
 * builds a new object.
 */
package de.elmenex.messeapp.core.gcm;

import android.util.Log;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.ExtraTab;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestPayloadProvider implements Provider {
    protected static final String TAG = InterestPayloadProvider.class.getSimpleName();

    @Override
    public Object get() {
        return buildPayload();
    }

    public JSONObject buildPayload() {
        JSONObject payload = new JSONObject();

        try {
            payload.put("lang", AppUtils.getLanguage());
            payload.put("env", AppUtils.getEnvironment());

            JSONArray array = new JSONArray();

            for (ExtraTab extraTab : AppConfig.getCurrent().extraTabs) {
                // A tab counts only if its preference flag is true, and a missing flag counts as
                // false. For tabs with values a and b where only b's flag is set, pushinterests
                // becomes ["b"].
                if (AppUtils.getPreferences().getBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + extraTab.getValue(), false)) {
                    array.put(extraTab.getValue());
                }
            }

            // When no tab qualifies, the key is left out rather than sent as an empty array.
            if (array.length() > 0) {
                payload.put("pushinterests", array);
            }
        } catch (JSONException e) {
            // After a JSON error, the partly filled payload is still returned.
            Log.wtf(TAG, "should never happen", e);
        }

        return payload;
    }
}
