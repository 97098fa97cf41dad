package dialoginfo;

/**
 * What a long press on an item shows (LongClickToastListener): its title and subtitle.
 */
public class DialogInfo {
    public final String title;
    public final String subtitle;

    public DialogInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
