/*
 * Supplies a language-specific URL from NetworkModule.provideLanguageUrl, passing the Topic and
 * then the string from languageProvider.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.elmenex.messeapp.core.Topic;

import javax.inject.Provider;

public final class LanguageUrlFactory implements Factory<String> {
  private final NetworkModule networkModule;

  private final Provider<Topic> configProvider;

  private final Provider<String> languageProvider;

  public LanguageUrlFactory(NetworkModule networkModule,
      Provider<Topic> configProvider,
      Provider<String> languageProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert languageProvider != null;
    this.languageProvider = languageProvider;
  }

  @Override
  public String get() {
    return createLanguageUrl();
  }

  public String createLanguageUrl() {
    // provideLanguageUrl receives the provider's string as its backendUrl parameter and appends
    // the resolved system language and a slash. languageProvider therefore has to supply the base
    // URL. For a base B and resolved language de, the result is B followed by de/.
    return Preconditions.checkNotNull(networkModule.provideLanguageUrl(configProvider.get(), languageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule networkModule,
      Provider<Topic> configProvider,
      Provider<String> languageProvider) {
    return new LanguageUrlFactory(networkModule, configProvider, languageProvider);
  }
}
