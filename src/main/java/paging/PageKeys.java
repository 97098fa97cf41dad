package paging;

/**
 * The page keys of the app's paged lists: a page's number plus a count (the next page's key).
 */
public final class PageKeys {

    private PageKeys() {
    }

    public static Integer plus(Integer key, int count) {
        return key + count;
    }
}
