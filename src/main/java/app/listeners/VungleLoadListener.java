/*
 * Vungle ad-load callback whose success and failure handlers both do nothing, so load results are
 * not acted on here.
 */
package app.listeners;

public final class VungleLoadListener implements com.vungle.warren.AdLoadCallback {
    @Override
    public final void onLoadFailed(com.vungle.warren.error.VungleException e, String s) {
    }

    @Override
    public final void onLoaded(String s) {
    }
}
