package de.elmenex.messeapp.core;

import de.elmenex.common.config.setting.Getter;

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
