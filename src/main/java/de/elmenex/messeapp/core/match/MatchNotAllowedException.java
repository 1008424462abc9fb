/*
 * A checked exception with no fields, message or constructors of its own.
 */
package de.elmenex.messeapp.core.match;

public class MatchNotAllowedException extends Exception {
}
