/*
 * Event carrying an interstitial ad result; the constructor keeps no value.
 */
package app.event;

public final class InterstitialAdEvent {
    public InterstitialAdEvent(boolean success) {
    }
}
