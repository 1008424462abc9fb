package de.elmenex.messeapp.core;

/**
 * Passed through ListLogoModeSetter to AppSettings.setSetting11700.
 */
public enum ListLogoMode {
    NONE,
    LOGO
}
