package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Getter;

final class ShowWeatherGetter implements Getter {

    private static final ShowWeatherGetter INSTANCE = new ShowWeatherGetter();

    private ShowWeatherGetter() {
    }

    public static Getter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads showWeather from whichever config is current at call time, not registration time.
     */
    @Override
    public Object get() {
        return AppConfig.getCurrent().showWeather;
    }
}
