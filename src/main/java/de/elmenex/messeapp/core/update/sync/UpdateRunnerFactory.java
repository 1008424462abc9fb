/*
 * Creates UpdateRunner instances for Dagger, taking an UpdateTask from the given provider on each
 * get call.
 */
package de.elmenex.messeapp.core.update.sync;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.update.sync.download.UpdateTask;

import javax.inject.Provider;

public final class UpdateRunnerFactory implements Factory<UpdateRunner> {
  private final Provider<UpdateTask> updateStateProvider;

  public UpdateRunnerFactory(Provider<UpdateTask> updateStateProvider) {
    // This null check runs only when Java assertions are enabled.
    assert updateStateProvider != null;
    this.updateStateProvider = updateStateProvider;
  }

  @Override
  public UpdateRunner get() {
    return new UpdateRunner(
        updateStateProvider.get());
  }

  public static Factory<UpdateRunner> create(Provider<UpdateTask> updateStateProvider) {
    return new UpdateRunnerFactory(updateStateProvider);
  }
}
