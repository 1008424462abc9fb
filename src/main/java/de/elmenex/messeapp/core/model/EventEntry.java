/*
 * Empty class without fields or methods; it serves only as a type.
 */
package de.elmenex.messeapp.core.model;

public class EventEntry {
}
