package app.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiService;

import app.callbacks.TabConfigurator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quareto.R;
import com.quareto.data.model.settings.Settings;
import com.quareto.di.Injectable;

/**
 * The browse screen: one page per catalogue the settings switch on, in a FragmentTabAdapter and
 * titled by TabConfigurator. With browse layout 1 the pages are browse (every kind of title by
 * genre), then networks (the network spinner and its titles); otherwise movies, series, animes
 * (when enabled), each the genre browser of its kind, then networks (the network cards). The
 * networks page comes only when networks are enabled; no languages page is built, so its tab
 * title is not reached.
 */
public class BrowseFragment extends Fragment implements Injectable {

    /** The argument that gives a genre browser page its kind of title ("movie", "serie", "anime"). */
    public static final String TYPE = "type";

    /** The app's settings; set by the component before the view is made. */
    public ApiService settingsManager;

    /** The pages, in tab order. */
    public FragmentTabAdapter pages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Settings settings = settingsManager.getSettings();
        pages = new FragmentTabAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        if (settings.getBrowseLayout() == 1) {
            pages.addFragment(genres(null));
            if (settings.getNetworksEnabled() == 1) {
                pages.addFragment(new NetworksLayoutFragment());
            }
        } else {
            pages.addFragment(genres("movie"));
            pages.addFragment(genres("serie"));
            Integer animes = settings.getAnimesEnabled();
            if (animes != null && animes == 1) {
                pages.addFragment(genres("anime"));
            }
            if (settings.getNetworksEnabled() == 1) {
                pages.addFragment(new NetworksFragment());
            }
        }
        ViewPager2 pager = view.findViewById(R.id.browse_pager);
        pager.setAdapter(pages);
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        new TabLayoutMediator(tabs, pager, new TabConfigurator(this)).attach();
    }

    /** The genre browser of a kind of title (null: every kind; series: GenresFragment's). */
    private static Fragment genres(String type) {
        Fragment page = "serie".equals(type) ? new GenresFragment() : new GenresSortFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TYPE, type);
        page.setArguments(arguments);
        return page;
    }
}
