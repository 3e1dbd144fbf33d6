package app.ad;

/**
 * Reward video state. Nothing in the app shows a reward video, so isShowing stays false unless set.
 */
public final class RewardVideoAd {

    /** True while a reward video shows; full-screen ads wait until it is false. */
    public static boolean isShowing = false;
}
