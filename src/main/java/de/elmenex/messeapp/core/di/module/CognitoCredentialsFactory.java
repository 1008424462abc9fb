/*
 * Supplies the AWS Cognito CognitoCachingCredentialsProvider by passing an Android Context from
 * its provider to the module's provideCredentialsProvider on every get().
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CognitoCredentialsFactory implements Factory<CognitoCachingCredentialsProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CognitoCredentialsFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {
    // The Context is fetched before the module runs; a null credentials provider from the module
    // becomes a NullPointerException with the message below, never a null injection.
    return Preconditions.checkNotNull(
        module.provideCredentialsProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CognitoCachingCredentialsProvider> create(
      AppModule module, Provider<Context> contextProvider) {
    return new CognitoCredentialsFactory(module, contextProvider);
  }
}
