package lists;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;

/**
 * Keeps a screen's paged list and the adapter that shows it: the observer of the paged data hands
 * each new list to holder.planList.submit, which stores it and redraws the adapter.
 */
public final class PlanListController {
    public final Holder holder;

    public PlanListController(RecyclerView.Adapter<?> adapter) {
        this.holder = new Holder(new PlanList(adapter));
    }

    public static final class Holder {
        public final PlanList planList;

        public Holder(PlanList planList) {
            this.planList = planList;
        }
    }

    /** The list currently shown; null until the first page list arrives. */
    public static final class PlanList {
        public final RecyclerView.Adapter<?> adapter;
        public PagedList current;

        public PlanList(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void submit(PagedList list) {
            if (list == current) {
                return;
            }
            current = list;
            adapter.notifyDataSetChanged();
        }
    }
}
