package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quareto.R;

import api.ApiService;

/**
 * The "My List" screen opened from the home drawer: one tab per kind of title the user keeps
 * (movies, series, and animes or streaming when the settings switch them on).
 */
public class BrowseFragment extends Fragment {

    /** The app's settings; set by the component before the view is made. */
    public ApiService preferences;

    public TabLayout tabLayout;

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
        tabLayout.addTab(tabLayout.newTab().setText(R.string.my_list_movies));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.my_list_series));
        if (preferences != null) {
            Integer anime = preferences.getSettings().getAnime();
            if (anime != null && anime == 1) {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.my_list_animes));
            }
            if (preferences.getSettings().getStreaming() == 1) {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.my_list_streaming));
            }
        }
    }
}
