/*
 * Shows the title of the item now casting, a play/pause toggle and the queue list fragment below
 * them. The CastQueueManager singleton holds the current item and one change callback. While this
 * screen is in front it is that callback, so each run() refreshes the title and then passes the
 * change to the fragment.
 */
package com.quareto.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import castqueue.CastQueueManager;
import castqueue.QueueListAdapter;
import castqueue.QueueListFragment;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;

/**
 * Controls for what plays on the Chromecast: the current item's title, play/pause, and the queue
 * (QueueListFragment) below them.
 */
public class ExpandedControlsActivity extends AppCompatActivity implements CastQueueManager.Callback {

    public CastQueueManager queueManager;
    public TextView titleView;
    private QueueListFragment queueFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        queueManager = CastQueueManager.getInstance(this);
        titleView = findViewById(R.id.expanded_title);
        findViewById(R.id.expanded_play_pause).setOnClickListener(v -> {
            RemoteMediaClient client = queueManager.getRemoteMediaClient();
            // When the manager returns no client, the tap does nothing.
            if (client != null) {
                client.togglePlayback();
            }
        });
        // On first creation the fragment is added with commitNow so it exists before
        // showCurrentItem runs. After recreation the fragment manager has restored it, so it is
        // looked up by container rather than added twice.
        if (savedInstanceState == null) {
            queueFragment = new QueueListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.queue_container, queueFragment).commitNow();
        } else {
            queueFragment = (QueueListFragment) getSupportFragmentManager().findFragmentById(R.id.queue_container);
        }
        showCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The queue fragment registers itself as the manager's callback; this screen takes it over
        // while in front and passes each change on to the list.
        queueManager.callback = this;
        showCurrentItem();
    }

    @Override
    public void run() {
        showCurrentItem();
        // The lookup after recreation may find no fragment.
        if (queueFragment != null) {
            queueFragment.run();
        }
    }

    void showCurrentItem() {
        MediaQueueItem current = queueManager.currentItem;
        // With no current item, a placeholder string shows instead of a title.
        titleView.setText(current == null ? getString(R.string.queue_nothing_casting) : QueueListAdapter.titleOf(current));
    }
}
