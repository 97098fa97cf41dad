/*
 * Holds one page of media results as Gson maps it from JSON, with the list under "data", a
 * separate "genres" list and the paging fields; only the data list and the total count have
 * getters.
 */
package app.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quareto.data.local.entity.Media;

import java.util.List;

public final class MediaPageResponse {

    @SerializedName("genres")
    @Expose
    private List<Media> genres = null;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Media> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * Typed Object rather than String, so Gson stores whatever JSON value arrives here, a string
     * or null, without a type mismatch.
     */
    @SerializedName("next_page_url")
    @Expose
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Returns the field as parsed, so it is null when the JSON has no "data" key.
     */
    public final List<Media> getData() {
        return data;
    }

    public final Integer getTotal() {
        return total;
    }
}
