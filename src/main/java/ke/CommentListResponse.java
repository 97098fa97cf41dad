package ke;

import com.google.gson.annotations.SerializedName;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.plans.Plan;

import java.util.List;

/**
 * A list answer of the server: {"plans": [...]} for the subscription plans, {"media": [...]} for a
 * title's related titles. The list the answer does not hold is null.
 */
public class CommentListResponse {

    @SerializedName("plans")
    private List<Plan> plans;

    @SerializedName("media")
    private List<Media> mediaList;

    @SerializedName("comments")
    private List<com.quareto.data.model.comments.Comment> comments;

    /** The related titles, under the name the list screens use. */
    public List<Media> getItems() {
        return mediaList;
    }

    /** The related live TV channels, under the name the channel details screen uses. */
    public List<Media> getRelatedItems() {
        return mediaList;
    }

    public List<com.quareto.data.model.comments.Comment> getComments() {
        return comments;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
