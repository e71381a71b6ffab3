/*
 * Stand-in for the ad service, compiled into the app. It shows nothing real and is never clicked;
 * it answers as a real one would: a banner shows, and an interstitial closes at once.
 */
package ads;

public class Ads {
    /** Shows the race banner; returns whether one shows. */
    public static boolean showBanner() {
        return true;
    }

    public static void hideBanner() {
    }

    /** Shows an interstitial and runs onClosed when it closes. */
    public static void showInterstitial(Runnable onClosed) {
        onClosed.run();
    }

    /** Opens the promo of the menu's logo. */
    public static void showPromo() {
    }
}
