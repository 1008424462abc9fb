package de.elmenex.messeapp.core;

/**
 * Has no constructor or setters here, so label and value start out null.
 */
public class ExtraTab {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
