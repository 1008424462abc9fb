/*
 * Builds the network layer: URL strings from templates, an OkHttpClient with a disk cache, a
 * Retrofit builder with Jackson conversion, and Retrofit service proxies for JsonWebservice and
 * JsonS3Webservice. The URL methods feed the factories that hand base URLs to provideWebservice
 * and the two S3 methods.
 */
package de.elmenex.messeapp.core.di.module;

import static de.elmenex.module.android.util.StringFormatter.format;
import static de.elmenex.module.android.util.StringFormatter.removeAccents;

import android.content.Context;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.JsonWebservice;

import java.util.Locale;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class NetworkModule {

  String provideBackendUrl() {
    final String template = "https://%s.backend.example/";

    return format(template, removeAccents(AppUtils.getRegion()));
  }

  String provideS3Url(Topic config) {
    final String template = "http://backend.%s.s3.example/%s/";

    return format(template, removeAccents(AppUtils.getRegion()), config.getId());
  }

  String provideLanguageUrl(Topic config, String backendUrl) {
    final String template = "%s%s/";
    String systemLanguage = Locale.getDefault().getLanguage();

    return format(template, backendUrl, AppConfig.getCurrent().resolveLanguage(systemLanguage));
  }

  String provideFavoritesUrl(String backendUrl, Topic config) {
    final String template = "%srest/sync/topic/%s/favorites/";

    return format(template, backendUrl, config.getId());
  }

  OkHttpClient provideHttpClient(Context context) {
    // The cache holds 40 * 1024 * 1024 bytes, which is 40 MiB of HTTP responses in the app's cache
    // directory.
    Cache cache = new Cache(context.getCacheDir(), 40 * 1024 * 1024);

    return new OkHttpClient.Builder()
        .cache(cache)
        .build();
  }

  Retrofit.Builder provideRetrofitBuilder(OkHttpClient httpClient) {
    // The returned builder has no base URL yet. provideWebservice and the S3 methods call baseUrl
    // and build on it. Retrofit.Builder is mutable, so on a shared builder the last baseUrl set
    // applies to later builds.
    return new Retrofit.Builder()
        .client(httpClient)
        .addConverterFactory(JacksonConverterFactory.create());
  }

  JsonWebservice provideWebservice(Retrofit.Builder builder, String backendUrl) {
    Retrofit retrofit = builder
        .baseUrl(backendUrl)
        .build();

    // The proxy resolves its request paths against backendUrl. Retrofit rejects a base URL whose
    // path does not end with a slash, and every template here ends with one.
    return retrofit.create(JsonWebservice.class);
  }

  JsonS3Webservice provideS3Webservice(Retrofit.Builder builder, String url) {
    Retrofit retrofit = builder
        .baseUrl(url)
        .build();

    return retrofit.create(JsonS3Webservice.class);
  }

  JsonS3Webservice provideS3Downloader(Retrofit.Builder builder, String url) {
    Retrofit retrofit = builder
        .baseUrl(url)
        .build();

    return retrofit.create(JsonS3Webservice.class);
  }

}
