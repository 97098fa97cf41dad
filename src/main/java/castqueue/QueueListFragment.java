/*
 * Shows the Chromecast queue as a list and redraws it whenever the shared queue manager reports a
 * change. The fragment registers itself as the manager's single callback once its view exists and
 * drops that registration on view teardown; row taps reach a MenuActionHandler set on the adapter.
 */
package castqueue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MenuActionHandler;
import com.quareto.R;

/**
 * The Chromecast queue as a list. Row taps are handled by ClickHandler kind 1 through the
 * MenuActionHandler registered on the adapter.
 */
public class QueueListFragment extends Fragment implements CastQueueManager.Callback {

    public CastQueueManager queueManager;
    public QueueListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cast_queue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        queueManager = CastQueueManager.getInstance(requireContext());
        adapter = new QueueListAdapter(requireContext(), queueManager);
        adapter.itemViewClickListener = new MenuActionHandler(this);
        RecyclerView recyclerView = view.findViewById(R.id.queue_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Set last, after the adapter exists, so a change reported from here on finds a list to
        // refresh; this replaces any earlier callback.
        queueManager.callback = this;
    }

    @Override
    public void onDestroyView() {
        // Cleared only while still ours, so a newer screen's registration is kept.
        if (queueManager != null && queueManager.callback == this) {
            queueManager.callback = null;
        }
        super.onDestroyView();
    }

    @Override
    public void run() {
        // Guards a call made before onViewCreated has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
