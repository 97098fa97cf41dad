/*
 * Builds the watchlist screen's tabs from the settings, then loads the whole watchlist once in the
 * background and filters it on the main thread into the grid by the selected tab's kind. tabKinds
 * runs parallel to the tabs, so a tab's position indexes its kind. show() runs both when the
 * watchlist arrives and when the user picks a tab, and it reads the shared watchlist each time.
 * The request lives in a CompositeDisposable that is cleared with the view.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;

import api.ApiService;

import app.listeners2.GenericAdapter;
import app.repository.MediaRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The "My List" screen opened from the home drawer: the signed-in user's watchlist as the server
 * keeps it, one tab per kind of title (movies, series, and animes or streaming when the settings
 * switch them on). A tap on a title opens it.
 */
public class BrowseFragment extends Fragment implements Injectable {

    /** The tabs' kinds of title, in tab order. */
    static final String[] KINDS = {"movie", "serie", "anime", "streaming"};

    /** The app's settings and the catalogue's API; set by the component before the view is made. */
    public ApiService preferences;
    public MediaRepository mediaRepository;

    public TabLayout tabLayout;
    public RecyclerView list;
    public TextView empty;
    public GenericAdapter adapter;
    /** The watchlist as the server last sent it. */
    public final List<Media> watchlist = new ArrayList<>();
    /**
     * Holds the kind of each tab by tab position; addTab keeps it in step with tabLayout.
     */
    public final List<String> tabKinds = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        list = view.findViewById(R.id.my_list);
        empty = view.findViewById(R.id.my_list_empty);
        adapter = new GenericAdapter(requireActivity());
        list.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        list.setAdapter(adapter);
        addTab(R.string.my_list_movies, KINDS[0]);
        addTab(R.string.my_list_series, KINDS[1]);
        // The anime setting is nullable, and null, like any value other than 1, leaves the anime
        // tab out.
        Integer anime = preferences.getSettings().getAnime();
        if (anime != null && anime == 1) {
            addTab(R.string.my_list_animes, KINDS[2]);
        }
        if (preferences.getSettings().getStreaming() == 1) {
            addTab(R.string.my_list_streaming, KINDS[3]);
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not call show() before any watchlist has arrived.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Results come to the main thread because show() touches the adapter and views. On failure
        // the empty label shows the error's message and the grid stays as it was.
        disposables.add(mediaRepository.api.getWatchlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(titles -> {
                    // Clearing before adding keeps the list equal to the latest answer.
                    watchlist.clear();
                    watchlist.addAll(titles);
                    show();
                }, error -> empty.setText(error.getMessage())));
    }

    private void addTab(int title, String kind) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
        tabKinds.add(kind);
    }

    /** Shows the titles of the selected tab's kind. */
    private void show() {
        // getSelectedTabPosition is -1 when no tab is selected, and Math.max then falls back to
        // the first tab.
        String kind = tabKinds.get(Math.max(0, tabLayout.getSelectedTabPosition()));
        List<Media> shown = new ArrayList<>();
        for (Media media : watchlist) {
            // The match ignores case, so a type of "Movie" lands in the "movie" tab; a title with
            // a null type shows in no tab.
            if (kind.equalsIgnoreCase(media.getType())) {
                shown.add(media);
            }
        }
        adapter.favoriteItems = shown;
        adapter.notifyDataSetChanged();
        // The label has text only when the selected kind has no titles.
        empty.setText(shown.isEmpty() ? getString(R.string.my_list_empty) : "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the pending request, so its callbacks never touch the views of a
        // destroyed view.
        disposables.clear();
    }
}
