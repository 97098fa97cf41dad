// Stand-in for Google Cast: a track of a media (a subtitle file the receiver shows), known by its id, kind and address.
package com.google.android.gms.cast;

public class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    private final long id;
    private final int type;
    private final int subtype;
    private final String contentId;

    MediaTrack(long id, int type, int subtype, String contentId) {
        this.id = id;
        this.type = type;
        this.subtype = subtype;
        this.contentId = contentId;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Sets only subtype and content id, unlike the SDK's builder, which also sets name, language,
     * content type and custom data.
     */
    public static class Builder {
        private final long id;
        private final int type;
        private int subtype;
        private String contentId;

        public Builder(long id, int type) {
            this.id = id;
            this.type = type;
        }

        public Builder setSubtype(int subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public MediaTrack build() {
            return new MediaTrack(id, type, subtype, contentId);
        }
    }
}
