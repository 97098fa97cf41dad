package app.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiService;

import app.callbacks.TabConfigurator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quareto.R;
import com.quareto.data.model.settings.Settings;
import com.quareto.di.Injectable;

/**
 * The browse screen: one page per catalogue the settings switch on, titled by TabConfigurator.
 * With browse layout 1 the pages are browse (sorted genres), then networks; otherwise movies,
 * series, animes (when enabled), then networks. The networks page comes only when networks are
 * enabled. The movies, series and animes pages show the genre browser (it lists every kind of
 * title); no languages page is built, so its tab title is not reached.
 */
public class BrowseFragment extends Fragment implements Injectable {

    /** The app's settings; set by the component before the view is made. */
    public ApiService settingsManager;

    /** The pages, in tab order. */
    public final java.util.List<Fragment> pages = new java.util.ArrayList<>();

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
        pages.clear();
        if (settings.getBrowseLayout() == 1) {
            pages.add(new GenresSortFragment());
        } else {
            pages.add(new GenresSortFragment());
            pages.add(new GenresSortFragment());
            Integer animes = settings.getAnimesEnabled();
            if (animes != null && animes == 1) {
                pages.add(new GenresSortFragment());
            }
        }
        if (settings.getNetworksEnabled() == 1) {
            pages.add(new NetworksLayoutFragment());
        }
        ViewPager2 pager = view.findViewById(R.id.browse_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        new TabLayoutMediator(tabs, pager, new TabConfigurator(this)).attach();
    }
}
