package app.ad;

/**
 * Ad settings shared by the ad activities.
 */
public final class AdSettings {

    public static final AdSettings instance = new AdSettings();

    /** Whether an ad asks before it starts a download; off by default. */
    public boolean downloadPopup = false;

    public boolean isDownloadPopup() {
        return downloadPopup;
    }
}
