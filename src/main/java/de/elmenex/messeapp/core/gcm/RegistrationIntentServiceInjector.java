/*
 * Dagger members injector that fills the three injected fields of a RegistrationIntentService.
 * Each injectMembers call pulls a fresh value from every provider, so nothing is cached between
 * injections.
 */
package de.elmenex.messeapp.core.gcm;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentServiceInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<String> platformArnProvider;

  private final Provider<CognitoCachingCredentialsProvider> credentialsProvider;

  private final Provider<InterestPayloadProvider> customDataProvider;

  public RegistrationIntentServiceInjector(
      Provider<String> platformArnProvider,
      Provider<CognitoCachingCredentialsProvider> credentialsProvider,
      Provider<InterestPayloadProvider> customDataProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert platformArnProvider != null;
    this.platformArnProvider = platformArnProvider;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
    assert customDataProvider != null;
    this.customDataProvider = customDataProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(
      Provider<String> platformArnProvider,
      Provider<CognitoCachingCredentialsProvider> credentialsProvider,
      Provider<InterestPayloadProvider> customDataProvider) {
    return new RegistrationIntentServiceInjector(
        platformArnProvider, credentialsProvider, customDataProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // platformArnProvider fills platformApplicationArn; the other two providers fill fields of the
    // same name.
    instance.platformApplicationArn = platformArnProvider.get();
    instance.credentialsProvider = credentialsProvider.get();
    instance.customDataProvider = customDataProvider.get();
  }
}
