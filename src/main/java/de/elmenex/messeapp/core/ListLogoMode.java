package de.elmenex.messeapp.core;

/**
 * Passed through ListLogoModeSetter to AppSettings.setListLogoMode.
 */
public enum ListLogoMode {
    NONE,
    LOGO
}
