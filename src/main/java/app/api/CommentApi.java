package app.api;

import app.network.interceptors.MediaApi;

import com.google.gson.annotations.SerializedName;

import io.reactivex.rxjava3.core.Observable;

/** The comment requests of the series screen, sent with the app's API. */
public class CommentApi {

    public final MediaApi api;

    public CommentApi(MediaApi api) {
        this.api = api;
    }

    /** Posts the signed-in user's comment on the series with this id. */
    public Observable<CommentResponse> addComment(String comment, String id) {
        return api.addSerieComment(id, comment);
    }

    /** Deletes one of the signed-in user's comments. */
    public Observable<CommentResponse> deleteComment(int commentId) {
        return api.deleteComment(commentId);
    }

    /** The server's answer to a comment request: its status and, when posted, the comment. */
    public static class CommentResponse {
        @SerializedName("status")
        public String status;
        @SerializedName("comment")
        public com.quareto.data.model.comments.Comment comment;

        public String getStatus() {
            return status;
        }
    }
}
