/*
 * Dagger factory that constructs a TrademarkListBuilder with the TrademarkListPage provider and
 * then applies member injection to it, so each get yields a new builder. The asserts on both
 * arguments run only when assertions are enabled.
 */
package de.elmenex.messeapp.core.trademarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrademarkListBuilder_Factory implements Factory<TrademarkListBuilder> {
  private final MembersInjector<TrademarkListBuilder> memberInjector;
  private final Provider<TrademarkListPage> provider;

  public TrademarkListBuilder_Factory(MembersInjector<TrademarkListBuilder> memberInjector,
      Provider<TrademarkListPage> provider) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TrademarkListBuilder get() {
    // Constructor injection comes first and members injection second, so injected fields are set
    // only after the builder's super constructor has run.
    return MembersInjectors.injectMembers(
        memberInjector, new TrademarkListBuilder(provider));
  }

  public static Factory<TrademarkListBuilder> create(
      MembersInjector<TrademarkListBuilder> memberInjector,
      Provider<TrademarkListPage> provider) {
    return new TrademarkListBuilder_Factory(memberInjector, provider);
  }
}
