/*
 * Wraps one untyped holder object and acts as several callback types at once. Each entry point
 * casts the holder to the type it expects, so an instance works only for the callback whose holder
 * type it was built with; a method whose cast does not match throws ClassCastException. The node
 * callbacks append text, data and comment contents to a StringBuilder holder and skip ignored
 * nodes. The other methods pass on an auth result, an image response or a player state refresh.
 */
package app.callbacks;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import reactive.QueuedTask;
import app.tasks.ResultCallback;
import markup.CommentNode;
import markup.DataNode;
import markup.Node;
import markup.TextNode;
import traversal.NodeCallback;

// This class contains multiple adapters:
// ResultCallback, ImageRequest.Callback, QueuedTask, NodeCallback (node visitor)
public final class CallbackAdapter2 implements ResultCallback, ImageRequest.Callback,
        QueuedTask, NodeCallback {

    /**
     * Each callback method casts this differently, so its runtime type decides which single
     * callback this instance can serve.
     */
    public final Object holder;

    public CallbackAdapter2(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onNodeIgnored(Node node, int depth) {
        // Do nothing.
    }

    @Override
    public void accept(Object value) {
        // ResultCallback
        androidx.lifecycle.p0_2 liveData = (androidx.lifecycle.p0_2) holder;
        UserAuthInfo info = (UserAuthInfo) value;
        liveData.postValue(info);
    }

    @Override
    public void appendNodeText(Node node, int depth) {
        // NodeCallback
        StringBuilder sb = (StringBuilder) holder;
        // Only text, data and comment nodes add anything; any other node type leaves the builder
        // unchanged.
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            String literal = textNode.getText();
            sb.append(literal);
            return;
        } else if (node instanceof DataNode) {
            DataNode dataNode = (DataNode) node;
            String literal = dataNode.getText();
            sb.append(literal);
            return;
        } else if (node instanceof CommentNode) {
            CommentNode commentNode = (CommentNode) node;
            String literal = commentNode.getText();
            sb.append(literal);
            return;
        }
    }

    @Override
    public void onCompleted(ImageResponse response) {
        // ImageRequest.Callback
        ProfilePictureView view = (ProfilePictureView) holder;
        ProfilePictureView.a(view, response);
    }

    @Override
    public void run() {
        // QueuedTask
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder;
        // playerState is read when the task runs, not at construction, so the update uses the
        // state current at that moment.
        player.uiController.update(player.playerState);
    }
}
