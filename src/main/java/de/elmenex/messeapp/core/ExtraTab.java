package de.elmenex.messeapp.core;

/**
 * A push segment of the app (AppConfig.extraTabs): its label in the options and its key among the
 * push interests.
 */
public class ExtraTab {

    private String label;
    private String value;

    public ExtraTab(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
