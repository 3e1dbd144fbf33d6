/*
 * Empty final class with no members and nothing to construct from.
 */
package app.event;

public final class ReservedMarker {
}
