/*
 * Event carrying a full-screen ad result; the constructor keeps no value.
 */
package app.event;

public final class FullScreenAdEvent {

    public FullScreenAdEvent(boolean success) {
    }
}
