package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.injection.PageComponent;

public final class PageComponentFactory implements Factory<PageComponent> {
  private final AppModule module;

  public PageComponentFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PageComponent get() {
    // PageComponent comes from providePageComponent each time get() runs. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePageComponent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageComponent> create(AppModule module) {
    return new PageComponentFactory(module);
  }
}
