package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.quareto.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Binding of res/layout/fragment_home.xml, written by hand: the drawer, the top bar, the refreshing
 * list of rows (each a title and a horizontal list) and the genre sections.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    /** The top bar's account picture. */
    public final HomeToolbarBinding toolbar;
    public final Button menuButton;
    public final Button notificationsButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    /** The rows, shown once the featured row is bound. */
    public final LinearLayout homeContent;
    /** The featured slider and its page dots (featuredRecycler and indicator are the same views). */
    public final RecyclerView featuredList;
    public final RecyclerView featuredRecycler;
    public final CircleIndicator2 featuredIndicator;
    public final CircleIndicator2 indicator;
    /** The "see all" of the popular series and of the titles chosen for the user. */
    public final TextView popularSeriesAll;
    public final TextView recommendedAll;
    /** The "see all" of the latest movies and series, the new titles, the most popular movies, the networks and the casters. */
    public final TextView moviesAll;
    /** The "see all" of the channels row and of the latest episodes row. */
    public final TextView streamingAll;
    public final TextView episodesAll;
    public final TextView seriesAll;
    public final TextView kidsAll;
    public final TextView popularAll;
    public final TextView networksAll;
    public final TextView castAll;
    public final Button signIn;
    public final Button signOut;
    /** The continue-watching row of the titles watched on the device: its section, title and list. */
    public final LinearLayout continueWatchingLayout;
    public final TextView continueWatchingTitle;
    public final RecyclerView continueWatchingRecycler;
    public final TextView continueTitle;
    public final TextView latestEpisodesTitle;
    public final TextView episodesTitle;
    public final TextView newsTitle;
    public final TextView docsTitle;
    public final TextView streamingTitle;
    public final TextView upcomingTitle;
    public final TextView networksTitle;
    public final TextView collectionsTitle;
    public final TextView languagesTitle;
    public final TextView castTitle;
    public final RecyclerView continueList;
    public final RecyclerView latestEpisodesList;
    public final RecyclerView episodesList;
    public final RecyclerView moviesList;
    public final RecyclerView seriesList;
    public final RecyclerView sportsList;
    public final RecyclerView kidsList;
    public final RecyclerView newsList;
    public final RecyclerView docsList;
    public final RecyclerView trendingList;
    public final RecyclerView recommendedList;
    public final RecyclerView popularList;
    public final RecyclerView favoritesList;
    public final RecyclerView streamingList;
    public final RecyclerView channelsList;
    public final RecyclerView upcomingList;
    public final RecyclerView networksList;
    public final RecyclerView collectionsList;
    public final RecyclerView languagesList;
    public final RecyclerView castList;
    public final LinearLayout topGenresLayout;
    public final LinearLayout middleGenresLayout;
    public final LinearLayout bottomGenresLayout;

    protected FragmentHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        navView = root.findViewById(R.id.nav_view);
        toolbar = HomeToolbarBinding.bind(root);
        menuButton = root.findViewById(R.id.home_menu);
        notificationsButton = root.findViewById(R.id.home_notifications);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        homeContent = root.findViewById(R.id.home_content);
        featuredList = root.findViewById(R.id.featured_list);
        featuredRecycler = featuredList;
        featuredIndicator = root.findViewById(R.id.featured_indicator);
        indicator = featuredIndicator;
        popularSeriesAll = root.findViewById(R.id.home_popular_series_all);
        recommendedAll = root.findViewById(R.id.recommended_all);
        moviesAll = root.findViewById(R.id.movies_all);
        streamingAll = root.findViewById(R.id.streaming_all);
        episodesAll = root.findViewById(R.id.episodes_all);
        seriesAll = root.findViewById(R.id.series_all);
        kidsAll = root.findViewById(R.id.kids_all);
        popularAll = root.findViewById(R.id.popular_all);
        networksAll = root.findViewById(R.id.networks_all);
        castAll = root.findViewById(R.id.cast_all);
        signIn = root.findViewById(R.id.home_sign_in);
        signOut = root.findViewById(R.id.home_sign_out);
        continueWatchingLayout = root.findViewById(R.id.home_continue_watching_layout);
        continueWatchingTitle = root.findViewById(R.id.home_continue_watching_title);
        continueWatchingRecycler = root.findViewById(R.id.home_continue_watching_recycler);
        continueTitle = root.findViewById(R.id.continue_title);
        latestEpisodesTitle = root.findViewById(R.id.latest_episodes_title);
        episodesTitle = root.findViewById(R.id.episodes_title);
        newsTitle = root.findViewById(R.id.news_title);
        docsTitle = root.findViewById(R.id.docs_title);
        streamingTitle = root.findViewById(R.id.streaming_title);
        upcomingTitle = root.findViewById(R.id.upcoming_title);
        networksTitle = root.findViewById(R.id.networks_title);
        collectionsTitle = root.findViewById(R.id.collections_title);
        languagesTitle = root.findViewById(R.id.languages_title);
        castTitle = root.findViewById(R.id.cast_title);
        continueList = root.findViewById(R.id.continue_list);
        latestEpisodesList = root.findViewById(R.id.latest_episodes_list);
        episodesList = root.findViewById(R.id.episodes_list);
        moviesList = root.findViewById(R.id.movies_list);
        seriesList = root.findViewById(R.id.series_list);
        sportsList = root.findViewById(R.id.sports_list);
        kidsList = root.findViewById(R.id.kids_list);
        newsList = root.findViewById(R.id.news_list);
        docsList = root.findViewById(R.id.docs_list);
        trendingList = root.findViewById(R.id.trending_list);
        recommendedList = root.findViewById(R.id.recommended_list);
        popularList = root.findViewById(R.id.popular_list);
        favoritesList = root.findViewById(R.id.favorites_list);
        streamingList = root.findViewById(R.id.streaming_list);
        channelsList = root.findViewById(R.id.channels_list);
        upcomingList = root.findViewById(R.id.upcoming_list);
        networksList = root.findViewById(R.id.networks_list);
        collectionsList = root.findViewById(R.id.collections_list);
        languagesList = root.findViewById(R.id.languages_list);
        castList = root.findViewById(R.id.cast_list);
        topGenresLayout = root.findViewById(R.id.top_genres_layout);
        middleGenresLayout = root.findViewById(R.id.middle_genres_layout);
        bottomGenresLayout = root.findViewById(R.id.bottom_genres_layout);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
