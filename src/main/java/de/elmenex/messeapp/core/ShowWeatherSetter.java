package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowWeatherSetter implements Setter {

    private static final ShowWeatherSetter INSTANCE = new ShowWeatherSetter();

    private ShowWeatherSetter() {
    }

    public static Setter getInstance() {
        return INSTANCE;
    }

    /**
     * Throws ClassCastException for a non-Boolean value; writes only the current config's
     * showWeather.
     */
    @Override
    public void set(Object obj) {
        AppConfig.getCurrent().showWeather = (Boolean) obj;
    }
}
