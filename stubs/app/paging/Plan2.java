// Stand-in for androidx.paging.PagedList (paging 2), named Plan2 by the decompiler: the paging
// settings (PagedList.Config and its Builder, named AdConfig2 / AdConfigBuilder here, with the
// decompiled field and method names that the app's code uses).
package app.paging;

public class Plan2 extends java.util.ArrayList<Object> {

    /** The paging settings this list was loaded with. */
    public AdConfig2 config;

    /** A list holding the loaded items (the whole result: the backend answers in one page). */
    public static Plan2 of(java.util.List<?> items, AdConfig2 config) {
        Plan2 list = new Plan2();
        list.addAll(items);
        list.config = config;
        return list;
    }

    /** PagedList.Config: page size, prefetch distance, placeholders and first load size. */
    public static final class AdConfig2 {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        AdConfig2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        /** PagedList.Config.Builder: enabled = placeholders, width = prefetch distance,
         *  height = initial load size; size / setPadding set the page size. */
        public static final class AdConfigBuilder {
            public boolean enabled = true;
            public int width = -1;
            public int height = -1;
            public int pageSize = -1;

            public AdConfigBuilder size(int pageSize) {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                this.pageSize = pageSize;
                return this;
            }

            public AdConfigBuilder setPadding(int pageSize) {
                return size(pageSize);
            }

            public AdConfig2 build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                // As in PagedList.Config.Builder: unset prefetch distance is one page, unset
                // initial load is three pages.
                int prefetch = width < 0 ? pageSize : width;
                int initial = height < 0 ? pageSize * 3 : height;
                if (!enabled && prefetch == 0) {
                    throw new IllegalArgumentException("Placeholders and prefetchDistance=0 cannot both be disabled");
                }
                return new AdConfig2(pageSize, prefetch, enabled, initial);
            }
        }
    }
}
