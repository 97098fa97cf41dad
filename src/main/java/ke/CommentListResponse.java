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

    public List<Plan> getPlans() {
        return plans;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
