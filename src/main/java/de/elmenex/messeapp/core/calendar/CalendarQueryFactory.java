/*
 * Supplies CalendarQuery instances for injection. get builds a new one from whatever Context its
 * provider returns on that call, and newInstance takes a Context directly. Nothing is cached here,
 * so each call yields a separate CalendarQuery.
 */
package de.elmenex.messeapp.core.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarQueryFactory implements Factory<CalendarQuery> {
  private final Provider<Context> contextProvider;

  public CalendarQueryFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarQuery get() {
    return new CalendarQuery(contextProvider.get());
  }

  public static Factory<CalendarQuery> create(Provider<Context> contextProvider) {
    return new CalendarQueryFactory(contextProvider);
  }

  public static CalendarQuery newInstance(Context context) {
    return new CalendarQuery(context);
  }
}
