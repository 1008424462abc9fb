/*
 * Registers the device for push with Amazon SNS. onHandleIntent injects the configuration and
 * fetches a GCM token, and registerToken then either creates a platform endpoint or updates the
 * one whose ARN is stored in shared preferences under "aws_endpoint_arn". A successful create
 * stores the new ARN, so later runs take the update path. An update whose lookup fails falls back
 * to create. Failures of the token fetch and of the SNS calls are logged, not rethrown.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.google.android.gms.iid.InstanceID;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.storage.BaseIntentService;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegistrationIntentService extends BaseIntentService {
    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    @Inject
    String platformApplicationArn;

    @Inject
    InterestPayloadProvider customDataProvider;

    @Inject
    CognitoCachingCredentialsProvider credentialsProvider;

    public RegistrationIntentService() {
        super("gcmRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection must come first: platformApplicationArn, customDataProvider and
        // credentialsProvider are read right after it.
        component.inject(this);

        try {
            if (StringFormatter.isEmpty(platformApplicationArn)) {
                // amazon sns is not configured, do not register!
                return;
            }

            InstanceID resolver = InstanceID.getInstance(this);
            // If the token request throws IOException, registration is skipped for this run and
            // the error is only logged.
            String token = resolver.getToken("YOUR_GCM_SENDER_ID", "GCM", null);

            Log.d(TAG, "gcm token received");

            registerToken(token);
        } catch (IOException e) {
            Log.e(TAG, "failed to receive gcm token", e);
        }
    }

    protected void registerToken(String token) {
        String endpointArn = AppUtils.getPreferences().getString("aws_endpoint_arn", null);

        // An empty or missing stored ARN means no endpoint has been created on this device yet.
        if (StringFormatter.isEmpty(endpointArn)) {
            createEndpoint(token);
        } else {
            updateEndpoint(token);
        }
    }

    private void createEndpoint(String token) {
        CreatePlatformEndpointRequest request = new CreatePlatformEndpointRequest();
        request.setToken(token);
        request.setCustomUserData(customDataProvider.buildPayload().toString());
        request.setPlatformApplicationArn(platformApplicationArn);

        AmazonSNSClient client = new AmazonSNSClient(credentialsProvider);
        // The endpoint from the url_sns string resource is set after the region, so the client
        // uses that address.
        client.setRegion(Region.getRegion(Regions.EU_WEST_1));
        client.setEndpoint(getString(R.string.url_sns));

        try {
            CreatePlatformEndpointResult result = client.createPlatformEndpoint(request);

            SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
            // Only a successful create stores the ARN. After a failure nothing is saved, so the
            // next run tries to create again.
            editor.putString("aws_endpoint_arn", result.getEndpointArn());
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "failed to create platform endpoint", e);
        }
    }

    private void updateEndpoint(String token) {
        String endpointArn = AppUtils.getPreferences().getString("aws_endpoint_arn", null);

        if (!StringFormatter.isEmpty(endpointArn)) {
            AmazonSNSClient client = new AmazonSNSClient(credentialsProvider);
            client.setRegion(Region.getRegion(Regions.EU_WEST_1));
            client.setEndpoint(getString(R.string.url_sns));

            GetEndpointAttributesRequest getRequest = new GetEndpointAttributesRequest();
            getRequest.setEndpointArn(endpointArn);

            try {
                // The result is discarded; the call serves only as an existence check. Any
                // exception leads to creating a fresh endpoint, whose ARN then replaces the stored
                // one.
                client.getEndpointAttributes(getRequest);

                SetEndpointAttributesRequest request = new SetEndpointAttributesRequest();
                request.setEndpointArn(endpointArn);

                Map<String, String> attributes = new HashMap<>();
                // The update sets Enabled to true along with the new token and a freshly built
                // interest payload.
                attributes.put("Enabled", "true");
                attributes.put("Token", token);
                attributes.put("CustomUserData", customDataProvider.buildPayload().toString());
                request.setAttributes(attributes);

                try {
                    client.setEndpointAttributes(request);
                } catch (Exception e) {
                    // A failed attribute update is only logged; the stored ARN is kept and used
                    // again on the next run.
                    Log.e(TAG, "failed to set endpoint attributes", e);
                }
            } catch (Exception e) {
                Log.w(TAG, "failed to get endpoint attributes, create new one");
                createEndpoint(token);
            }
        }
    }
}
