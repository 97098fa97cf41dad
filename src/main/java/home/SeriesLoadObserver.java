package home;

import androidx.paging.PagedList;

/**
 * A paged list's page observer (BrowserObserver's other kind): each loaded list goes to the plan
 * adapter of the fragment whose list it fills.
 */
public final class SeriesLoadObserver {

    public final Host fragment;

    public SeriesLoadObserver(PlanAdapter planAdapter) {
        this.fragment = new Host(planAdapter);
    }

    /** The fragment as the observer reaches it: its list's adapter. */
    public static final class Host {
        public final PlanAdapter planAdapter;

        Host(PlanAdapter planAdapter) {
            this.planAdapter = planAdapter;
        }
    }

    /** Shows a loaded list (a PagedListAdapter's submitList). */
    public interface PlanAdapter {
        void setPlan(PagedList plan);
    }
}
