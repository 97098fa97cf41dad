package app.quality;

/**
 * One playable stream found by the stream-link resolver: its quality label (for example "720p")
 * and its direct url.
 */
public class QualityOption {

    public String quality;
    public String url;

    public QualityOption() {
    }

    public QualityOption(String quality, String url) {
        this.quality = quality;
        this.url = url;
    }
}
