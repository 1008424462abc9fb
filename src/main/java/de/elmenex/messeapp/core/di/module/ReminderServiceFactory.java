/*
 * Supplies SubeventReminderService.SubeventNotificationTexts, obtained from the module's
 * provideReminderFactory on every get() and never cached here.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;

public final class ReminderServiceFactory
    implements Factory<SubeventReminderService.SubeventNotificationTexts> {
  private final AppModule module;

  public ReminderServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubeventReminderService.SubeventNotificationTexts get() {
    // A null texts object is rejected with NullPointerException, so anything injected from this
    // factory receives a non-null SubeventNotificationTexts.
    return Preconditions.checkNotNull(
        module.provideReminderFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubeventReminderService.SubeventNotificationTexts> create(AppModule module) {
    return new ReminderServiceFactory(module);
  }
}
