package details;

import androidx.paging.PagedList;

/**
 * A screen part that shows a paged list: viewModel is what shows the pages (its f is submitList);
 * a Loader observes the pages and hands each new page list to it (StreamingDispatchObserver kind 3).
 */
public class PagedListHost {

    /** What shows the paged list: f(list) shows the list in place of the earlier one. */
    public interface PagedRows {
        void f(PagedList list);
    }

    public final PagedRows viewModel;

    public PagedListHost(PagedRows viewModel) {
        this.viewModel = viewModel;
    }

    /** The observer side of the host; this$0 is the host it loads pages into. */
    public final class Loader {
        public final PagedListHost this$0 = PagedListHost.this;
    }
}
