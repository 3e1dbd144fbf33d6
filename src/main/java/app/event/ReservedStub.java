/*
 * Empty final class declaring no fields or methods at all.
 */
package app.event;

public final class ReservedStub {}
