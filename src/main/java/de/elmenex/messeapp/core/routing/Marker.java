/*
 * Empty marker interface with no members and nothing to implement.
 */
package de.elmenex.messeapp.core.routing;

public interface Marker {
}
