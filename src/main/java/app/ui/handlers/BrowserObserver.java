/*
 * Lifecycle observer whose kind, set at construction, decides how the value is cast and where it
 * goes. Kind 0 treats the value as the browser's page state. Any other kind passes the value as a
 * paged list to the plan adapter of the fragment held by the target.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quareto.ui.downloadmanager.ui.browser.BrowserViewModel;

import home.SeriesLoadObserver;

public final class BrowserObserver implements Observer {

    public final int kind;
    public final Object target;

    public BrowserObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                BrowserViewModel.PageState state = (BrowserViewModel.PageState) obj;

                BrowserActivity act = (BrowserActivity) target;
                // Every state change clears the bookmarked flag and rebuilds the menu. The flag is
                // looked up again only when the page has finished loading, so it stays false
                // during loading.
                act.isBookmarked = false;
                act.invalidateOptionsMenu();

                if (state == BrowserViewModel.PageState.PAGE_FINISHED) {
                    act.refreshBookmarkState();
                }
                return;
            }
            default:
                PagedList plan = (PagedList) obj;
                ((SeriesLoadObserver) target).fragment.planAdapter.setPlan(plan);
                return;
        }
    }
}
