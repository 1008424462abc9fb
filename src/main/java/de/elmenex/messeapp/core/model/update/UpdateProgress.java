/*
 * Public mutable fields for a completion flag, a message and an int progress.
 */
package de.elmenex.messeapp.core.model.update;

public class UpdateProgress {
    public boolean completed;
    public String message;
    public int progress;
}
