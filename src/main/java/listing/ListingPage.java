package listing;

import java.io.File;
import java.util.List;

/**
 * One folder as the file manager lists it: the folder and the folders and files it holds,
 * folders first, each group by name.
 */
public final class ListingPage {
    public final File dir;
    public final List<File> items;

    public ListingPage(File dir, List<File> items) {
        this.dir = dir;
        this.items = items;
    }
}
