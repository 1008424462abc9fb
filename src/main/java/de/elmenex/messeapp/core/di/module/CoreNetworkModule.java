package de.elmenex.messeapp.core.di.module;

import static de.elmenex.module.android.util.StringFormatter.format;

import android.content.Context;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.R;

/**
 * The app's server addresses: the backend and the S3 base URL are string resources (urls.xml),
 * the S3 one a template that takes the topic id as the app id.
 */
public class CoreNetworkModule extends NetworkModule {

    private final Context context;

    public CoreNetworkModule(Context context) {
        this.context = context;
    }

    @Override
    String provideBackendUrl() {
        return context.getString(R.string.url_backend);
    }

    @Override
    String provideS3Url(Topic config) {
        return format(context.getString(R.string.url_s3), config.getId());
    }
}
