package de.elmenex.messeapp.core;

/**
 * Passed through CoreSetter11700 to AppSettings.setSetting11700.
 */
public enum ListLogoMode {
    NONE,
    LOGO
}
