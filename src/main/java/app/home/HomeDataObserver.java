/*
 * Takes a successful home-screen response and pushes each of its lists into an adapter that
 * HomeFragment2 already owns, then shows or hides each row's title and list. Most rows follow the
 * same order: attach the adapter with AppUtils.setupRecyclerView, check a remote-settings flag and
 * sometimes the list or item count, write the items and helpers into public adapter fields, call
 * notifyDataSetChanged, then set visibility. The three genre sections build their rows at runtime,
 * one title view and one horizontal RecyclerView per map entry, and keep their adapters in maps
 * held by the fragment. On success the progress bar gives way to the home content and
 * navSettings.homeLoaded becomes true; on error only that flag is set false.
 */
package app.home;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionAdapter;
import api.ApiService;
import app.managers.AuthManager;
import settings.NavSettings;
import app.managers.RegisterViewModel;
import app.listeners2.CastAdapter;
import app.listeners2.ContentAdapter;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodesAdapter;
import app.listeners2.FeaturedAdapter;
import app.listeners2.GenericAdapter;
import app.misc.AppUtils;
import app.misc.GridSpacingItemDecoration;
import ke.CommentListResponse;
import app.networks.NetworkAdapter;
import repository.AnimeRepository;
import app.repository.MediaRepository;
import app.upcoming.PremiumHandler;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.collections.MediaCollection;
import com.quareto.data.model.credits.Cast;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.data.model.featureds.Featured;
import com.quareto.data.model.languages.Languages;
import com.quareto.data.model.networks.Network;
import com.quareto.data.model.upcoming.Upcoming;
import com.quareto.ui.streaming.LatestStreamingAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator2;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps no state of its own besides the fragment, so every call reads and writes that fragment's
 * current adapters, settings, maps and view binding.
 */
public final class HomeDataObserver implements nq.j_2 {
    public final HomeFragment2 home;

    /**
     * The fragment must already have its binding, adapters and settings set up before a response
     * arrives, since the success path uses them all without null checks.
     */
    public HomeDataObserver(HomeFragment2 fragment) {
        this.home = fragment;
    }

    /**
     * Success callback. The cast throws ClassCastException for any other type, and each row reads
     * remoteSettings.getSettings() again, so settings that change between loads change which rows
     * appear.
     */
    @Override
    public final void a(@NotNull Object obj) {
        CommentListResponse response = (CommentListResponse) obj;
        HomeFragment2 locFragment = this.home;
        // The flag is set to true before any row is filled, so it reads true while the rows below
        // are still being built.
        locFragment.navSettings.homeLoaded.set(Boolean.valueOf(true));
        // The adapter is attached before the enabled check, so this runs whether the row ends up
        // shown or hidden.
        AppUtils.setupRecyclerView(locFragment.binding.collectionsList, locFragment.requireActivity(), locFragment.liveAdapter);
        List<LatestEpisodes> list2;
        // A row shows only when the flag equals exactly 1 and the list is non-empty; any other
        // value, for example 0 or 2, hides it. Visibility 8 is View.GONE, so a hidden row takes no
        // space, and 0 is View.VISIBLE. getCollections() must not return null, or isEmpty()
        // throws.
        if (locFragment.remoteSettings.getSettings().getCollectionsEnabled() != 1 || response.getCollections().isEmpty()) {
            locFragment.binding.collectionsTitle.setVisibility(8);
            locFragment.binding.collectionsList.setVisibility(8);
        } else {
            CollectionAdapter collectionAdapter = locFragment.liveAdapter;
            List<MediaCollection> list = response.getCollections();
            // The new list and the activity go straight into public adapter fields; the
            // notifyDataSetChanged call after them is what makes the RecyclerView rebind.
            collectionAdapter.items = list;
            collectionAdapter.activity = locFragment.requireActivity();
            collectionAdapter.notifyDataSetChanged();
            locFragment.binding.collectionsTitle.setVisibility(0);
            locFragment.binding.collectionsList.setVisibility(0);
        }
        AppUtils.setupRecyclerView(locFragment.binding.networksList, locFragment.requireActivity(), locFragment.previewAdapter);
        // Same rule as collections: the flag must be 1 and the networks list non-empty.
        if (locFragment.remoteSettings.getSettings().getNetworksEnabled() != 1 || response.getNetworks().isEmpty()) {
            locFragment.binding.networksTitle.setVisibility(8);
            locFragment.binding.networksList.setVisibility(8);
        } else {
            NetworkAdapter networkAdapter = locFragment.previewAdapter;
            List<Network> list3 = response.getNetworks();
            // The network adapter takes the activity as its context field, set again on each load.
            networkAdapter.items = list3;
            networkAdapter.context = locFragment.requireActivity();
            networkAdapter.notifyDataSetChanged();
            locFragment.binding.networksTitle.setVisibility(0);
            locFragment.binding.networksList.setVisibility(0);
        }
        // The languages row uses the fragment field named castAdapter, of type cast.CastAdapter,
        // while the cast row below uses categoryAdapter, of type app.listeners2.CastAdapter; the
        // two are different adapters and must not be swapped.
        AppUtils.setupRecyclerView(locFragment.binding.languagesList, locFragment.requireActivity(), locFragment.castAdapter);
        if (locFragment.remoteSettings.getSettings().getLanguagesEnabled() != 1 || response.getLanguages().isEmpty()) {
            locFragment.binding.languagesTitle.setVisibility(8);
            locFragment.binding.languagesList.setVisibility(8);
        } else {
            cast.CastAdapter languageAdapter = locFragment.castAdapter;
            List<Languages> list4 = response.getLanguages();
            // Items and context are replaced together, so the adapter never pairs the new list
            // with an older context.
            languageAdapter.items = list4;
            languageAdapter.context = locFragment.requireActivity();
            languageAdapter.notifyDataSetChanged();
            locFragment.binding.languagesTitle.setVisibility(0);
            locFragment.binding.languagesList.setVisibility(0);
        }
        AppUtils.setupRecyclerView(locFragment.binding.castList, locFragment.requireActivity(), locFragment.categoryAdapter);
        // The cast row has no enabled flag: it hides when castSource is null or exactly "IMDB" (a
        // case-sensitive equals). Checking null first keeps equals from being called on null.
        if (locFragment.remoteSettings.getSettings().getCastSource() == null || locFragment.remoteSettings.getSettings().getCastSource().equals("IMDB")) {
            locFragment.binding.castTitle.setVisibility(8);
            locFragment.binding.castList.setVisibility(8);
        } else {
            // In every other case the list is handed over first and the row's visibility is then
            // decided from the adapter's count.
            CastAdapter castAdapter = locFragment.categoryAdapter;
            List<Cast> casts = response.getCasts();
            castAdapter.items = casts;
            castAdapter.activity = locFragment.requireActivity();
            castAdapter.notifyDataSetChanged();
            // The count is read after notifying, so an empty or null casts list, if the adapter
            // reports 0 for it, hides the row here.
            if (locFragment.categoryAdapter.getItemCount() == 0) {
                locFragment.binding.castTitle.setVisibility(8);
                locFragment.binding.castList.setVisibility(8);
            } else {
                locFragment.binding.castTitle.setVisibility(0);
                locFragment.binding.castList.setVisibility(0);
            }
        }
        AppUtils.setupRecyclerView(locFragment.binding.latestEpisodesList, locFragment.requireActivity(), locFragment.featuredAdapter);
        // getEpisodesEnabled() returns a boxed Integer; intValue() throws NullPointerException if
        // that setting is absent.
        if (locFragment.remoteSettings.getSettings().getEpisodesEnabled().intValue() == 1) {
            // list2 is declared above the branches so that the episodes row further down can reuse
            // the variable.
            FeaturedAdapter featuredAdapter = locFragment.featuredAdapter;
            FragmentActivity locFragment2 = locFragment.requireActivity();
            list2 = response.getLatestEpisodes();
            ApiService apiService = locFragment.remoteSettings;
            MediaRepository mediaRepository = locFragment.dataManager;
            AuthManager authManager = locFragment.authManager;
            RegisterViewModel sessionManager = locFragment.sessionManager;
            // analyticsTracker receives appConfigHolder, a second MediaRepository kept by the
            // fragment besides dataManager.
            MediaRepository analyticsTracker = locFragment.appConfigHolder;
            featuredAdapter.items = list2;
            featuredAdapter.context = locFragment2;
            featuredAdapter.apiService = apiService;
            // The same ApiService instance fills both apiService and settingsManager.
            featuredAdapter.settingsManager = apiService;
            featuredAdapter.mediaRepository = mediaRepository;
            featuredAdapter.authManager = authManager;
            featuredAdapter.registerViewModel = sessionManager;
            featuredAdapter.analyticsTracker = analyticsTracker;
            featuredAdapter.notifyDataSetChanged();
            // Even with the flag on, the row hides when the adapter reports no items.
            if (locFragment.featuredAdapter.getItemCount() == 0) {
                locFragment.binding.latestEpisodesTitle.setVisibility(8);
                locFragment.binding.latestEpisodesList.setVisibility(8);
            } else {
                locFragment.binding.latestEpisodesTitle.setVisibility(0);
                locFragment.binding.latestEpisodesList.setVisibility(0);
            }

        } else {
            // With the flag off the adapter is attached but receives no new items.
            locFragment.binding.latestEpisodesTitle.setVisibility(8);
            locFragment.binding.latestEpisodesList.setVisibility(8);
        }
        AppUtils.setupRecyclerView(locFragment.binding.upcomingList, locFragment.requireActivity(), locFragment.streamingGenresRow);
        // Shown only with the flag at 1 and a non-empty upcoming list; in that case the list view
        // is shown before its title, which makes no visible difference.
        if (locFragment.remoteSettings.getSettings().getUpcomingEnabled() == 1 && !response.getUpcoming().isEmpty()) {
            // The upcoming adapter gets the list and the ApiService; it is not given a context
            // here.
            PremiumHandler upcomingAdapter = locFragment.streamingGenresRow;
            List<Upcoming> list5 = response.getUpcoming();
            ApiService dataSource = locFragment.remoteSettings;
            upcomingAdapter.items = list5;
            upcomingAdapter.apiService = dataSource;
            upcomingAdapter.notifyDataSetChanged();
            locFragment.binding.upcomingList.setVisibility(0);
            locFragment.binding.upcomingTitle.setVisibility(0);
        } else {
            locFragment.binding.upcomingList.setVisibility(8);
            locFragment.binding.upcomingTitle.setVisibility(8);
        }
        AppUtils.setupRecyclerView(locFragment.binding.continueList, locFragment.requireActivity(), locFragment.rowContinue);
        // Continue-watching follows the same flag and non-empty rule as upcoming.
        if (locFragment.remoteSettings.getSettings().getContinueEnabled() == 1 && !response.getContinueItems().isEmpty()) {
            GenericAdapter popularAdapter = locFragment.rowContinue;
            // GenericAdapter instances take their data through a field named for the row, here
            // continueItems.
            popularAdapter.continueItems = response.getContinueItems();
            popularAdapter.notifyDataSetChanged();
            locFragment.binding.continueList.setVisibility(0);
            locFragment.binding.continueTitle.setVisibility(0);
        } else {
            locFragment.binding.continueList.setVisibility(8);
            locFragment.binding.continueTitle.setVisibility(8);
        }
        // One flag governs all three genre sections. When it is not 1 all three layouts are
        // hidden; otherwise each section is shown or hidden by whether its map is null, and an
        // empty non-null map leaves the layout visible with no rows.
        if (locFragment.remoteSettings.getSettings().getGenresEnabled() == 1) {
            Map<String, List<Media>> map = response.getTopGenres();
            if (map != null) {
                // Clearing the adapter map and removing every child view first means a repeated
                // load rebuilds the section instead of stacking duplicate rows. Because the map
                // was just cleared and map keys are distinct, the lookup below finds null for
                // every key, so each genre gets a new adapter.
                locFragment.pendingRequests.clear();
                locFragment.resultMap.clear();
                locFragment.binding.topGenresLayout.removeAllViews();
                locFragment.binding.topGenresLayout.setVisibility(0);
                // Each entry adds two children in order, a title row and then its list; keys A and
                // B give title A, list A, title B, list B.
                for (Map.Entry<String, List<Media>> entry : response.getTopGenres().entrySet()) {
                    String key = entry.getKey();
                    List<Media> list6 = entry.getValue();
                    // Inflated with attachToRoot false, so the parent only supplies layout params
                    // and the view is added explicitly below.
                    View inflate = LayoutInflater.from(locFragment.requireContext()).inflate(R.layout.row_homecontent_title, locFragment.binding.topGenresLayout, false);
                    // The contentall view gets a FilterClickListener bound to this entry's key, so
                    // each row's action carries its own genre name.
                    TextView textView = (TextView) inflate.findViewById(R.id.row_title);
                    ((TextView) inflate.findViewById(R.id.contentall)).setOnClickListener(new FilterClickListener(locFragment, key));
                    textView.setText(key);
                    locFragment.binding.topGenresLayout.addView(inflate);
                    // recyclerTop is replaced on every pass, so after the loop the field refers
                    // only to the last genre's list.
                    locFragment.recyclerTop = new RecyclerView(locFragment.requireContext());
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, full width and as tall as its
                    // items; the layout manager's 0 means horizontal and false means not reversed.
                    locFragment.recyclerTop.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    locFragment.recyclerTop.setLayoutManager(new LinearLayoutManager(locFragment.requireActivity(), 0, false));
                    RecyclerView recyclerTop= locFragment.recyclerTop;
                    // The spacing is converted from 0 dp, so the decoration gets a span count of 1
                    // and a 0 px gap.
                    int h0 = AppUtils.dpToPx(locFragment.requireActivity(), 0);
                    recyclerTop.addItemDecoration(new GridSpacingItemDecoration(1, h0));
                    locFragment.binding.topGenresLayout.addView(locFragment.recyclerTop);
                    // pendingRequests maps each genre key to its ContentAdapter, which is set on
                    // the new RecyclerView only in the branch that creates it.
                    ContentAdapter containerAdapter = (ContentAdapter) locFragment.pendingRequests.get(key);
                    if (containerAdapter == null) {
                        containerAdapter = new ContentAdapter(locFragment.settingsHelper, locFragment.remoteSettings);
                        locFragment.pendingRequests.put(key, containerAdapter);
                        locFragment.recyclerTop.setAdapter(containerAdapter);
                        locFragment.resultMap.get(key);
                    }
                    // The entry's list and the activity are handed over and notified whether the
                    // adapter is new or found in the map.
                    containerAdapter.items = list6;
                    containerAdapter.context = locFragment.requireActivity();
                    containerAdapter.notifyDataSetChanged();
                }
            } else {
                // A null map hides the whole top section, leaving its old child views in place.
                locFragment.binding.topGenresLayout.setVisibility(8);
            }
            // This follows the top-genre pattern, with adapters keyed in requestCache.
            if (response.getMiddleGenres() != null) {
                // requestCache holds the middle section's adapters; resultMap is cleared here as
                // well, as in each section.
                locFragment.requestCache.clear();
                locFragment.resultMap.clear();
                locFragment.binding.middleGenresLayout.removeAllViews();
                locFragment.binding.middleGenresLayout.setVisibility(0);
                for (Map.Entry<String, List<Media>> entry2 : response.getMiddleGenres().entrySet()) {
                    String key2 = entry2.getKey();
                    List<Media> list7 = entry2.getValue();
                    // Unlike the top and bottom sections, this row's contentall view gets an
                    // ActionClickListener built with 0, the fragment and the key.
                    View inflate2 = LayoutInflater.from(locFragment.requireContext()).inflate(R.layout.row_homecontent_title, locFragment.binding.middleGenresLayout, false);
                    ((TextView) inflate2.findViewById(R.id.row_title)).setText(key2);
                    ((TextView) inflate2.findViewById(R.id.contentall)).setOnClickListener(new ActionClickListener(0, locFragment, key2));
                    locFragment.binding.middleGenresLayout.addView(inflate2);
                    locFragment.recyclerMiddle = new RecyclerView(locFragment.requireContext());
                    locFragment.recyclerMiddle.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    locFragment.recyclerMiddle.setLayoutManager(new LinearLayoutManager(locFragment.requireActivity(), 0, false));
                    RecyclerView recyclerMiddle = locFragment.recyclerMiddle;
                    int h2 = AppUtils.dpToPx(locFragment.requireActivity(), 0);
                    recyclerMiddle.addItemDecoration(new GridSpacingItemDecoration(1, h2));
                    locFragment.binding.middleGenresLayout.addView(locFragment.recyclerMiddle);
                    // The same lookup-then-create step as the top section, keyed in requestCache.
                    ContentAdapter contentAdapterSecond = (ContentAdapter) locFragment.requestCache.get(key2);
                    if (contentAdapterSecond == null) {
                        contentAdapterSecond = new ContentAdapter(locFragment.settingsHelper, locFragment.remoteSettings);
                        locFragment.requestCache.put(key2, contentAdapterSecond);
                        locFragment.recyclerMiddle.setAdapter(contentAdapterSecond);
                        locFragment.resultMap.get(key2);
                    }
                    contentAdapterSecond.items = list7;
                    contentAdapterSecond.context = locFragment.requireActivity();
                    contentAdapterSecond.notifyDataSetChanged();
                }
            } else {
                // A null middle map hides only this section; top and bottom keep their own state.
                locFragment.binding.middleGenresLayout.setVisibility(8);
            }
            // This follows the same pattern again, with adapters keyed in selectionMap.
            if (response.getBottomGenres() != null) {
                // selectionMap holds the bottom section's adapters, one per key.
                locFragment.selectionMap.clear();
                locFragment.resultMap.clear();
                locFragment.binding.bottomGenresLayout.removeAllViews();
                locFragment.binding.bottomGenresLayout.setVisibility(0);
                for (Map.Entry<String, List<Media>> entry3 : response.getBottomGenres().entrySet()) {
                    String key3 = entry3.getKey();
                    List<Media> list8 = entry3.getValue();
                    View inflate3 = LayoutInflater.from(locFragment.requireContext()).inflate(R.layout.row_homecontent_title, locFragment.binding.bottomGenresLayout, false);
                    ((TextView) inflate3.findViewById(R.id.row_title)).setText(key3);
                    ((TextView) inflate3.findViewById(R.id.contentall)).setOnClickListener(new FilterClickListener(locFragment, key3));
                    locFragment.binding.bottomGenresLayout.addView(inflate3);
                    locFragment.recyclerBottom = new RecyclerView(locFragment.requireContext());
                    locFragment.recyclerBottom.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    locFragment.recyclerBottom.setLayoutManager(new LinearLayoutManager(locFragment.requireActivity(), 0, false));
                    RecyclerView recyclerBottom= locFragment.recyclerBottom;
                    int h3 = AppUtils.dpToPx(locFragment.requireActivity(), 0);
                    recyclerBottom.addItemDecoration(new GridSpacingItemDecoration(1, h3));
                    locFragment.binding.bottomGenresLayout.addView(locFragment.recyclerBottom);
                    // Bottom rows use FilterClickListener like the top rows, and their adapters
                    // are found or created the same way.
                    ContentAdapter containerAdapter2 = (ContentAdapter) locFragment.selectionMap.get(key3);
                    if (containerAdapter2 == null) {
                        containerAdapter2 = new ContentAdapter(locFragment.settingsHelper, locFragment.remoteSettings);
                        locFragment.selectionMap.put(key3, containerAdapter2);
                        locFragment.recyclerBottom.setAdapter(containerAdapter2);
                        locFragment.resultMap.get(key3);
                    }
                    containerAdapter2.items = list8;
                    containerAdapter2.context = locFragment.requireActivity();
                    containerAdapter2.notifyDataSetChanged();
                }
            } else {
                locFragment.binding.bottomGenresLayout.setVisibility(8);
            }
        } else {
            // With genres disabled none of the three maps is read.
            locFragment.binding.topGenresLayout.setVisibility(8);
            locFragment.binding.middleGenresLayout.setVisibility(8);
            locFragment.binding.bottomGenresLayout.setVisibility(8);
        }
        // Trending, channels, movies, series, sports, kids, popular and favorites rows check no
        // flag and no count here; they only set their list and notify, and no branch here changes
        // their visibility.
        AppUtils.setupRecyclerView(locFragment.binding.trendingList, locFragment.requireActivity(), locFragment.rowTrending);
        GenericAdapter fragment2 = locFragment.rowTrending;
        // A raw List is assigned to trendingItems.
        List list6 = response.getTrending();
        fragment2.trendingItems = list6;
        fragment2.notifyDataSetChanged();
        // The episodes row reuses list2, has no flag check and hides only when the adapter reports
        // zero items.
        AppUtils.setupRecyclerView(locFragment.binding.episodesList, locFragment.requireActivity(), locFragment.moviesAdapter);
        EpisodesAdapter localMoviesRowAdapter = locFragment.moviesAdapter;
        FragmentActivity locFragment2 = locFragment.requireActivity();
        list2 = response.getEpisodes();
        ApiService apiService2 = locFragment.remoteSettings;
        MediaRepository mediaRepository2 = locFragment.dataManager;
        AuthManager authManager2 = locFragment.authManager;
        RegisterViewModel sessionManager2 = locFragment.sessionManager;
        // Unlike the latest-episodes adapter, this one gets no analyticsTracker or
        // settingsManager.
        localMoviesRowAdapter.items = list2;
        localMoviesRowAdapter.context = locFragment2;
        localMoviesRowAdapter.apiService = apiService2;
        localMoviesRowAdapter.mediaRepository = mediaRepository2;
        localMoviesRowAdapter.authManager = authManager2;
        localMoviesRowAdapter.registerViewModel = sessionManager2;
        localMoviesRowAdapter.notifyDataSetChanged();
        if (locFragment.moviesAdapter.getItemCount() == 0) {
            locFragment.binding.episodesTitle.setVisibility(8);
            locFragment.binding.episodesList.setVisibility(8);
        } else {
            locFragment.binding.episodesTitle.setVisibility(0);
            locFragment.binding.episodesList.setVisibility(0);
        }
        // Recommended items go into their own GenericAdapter field with no visibility change.
        AppUtils.setupRecyclerView(locFragment.binding.recommendedList, locFragment.requireActivity(), locFragment.rowRecommended);
        GenericAdapter recommendedAdapter = locFragment.rowRecommended;
        List list9 = response.getRecommended();
        recommendedAdapter.recommendedItems = list9;
        recommendedAdapter.notifyDataSetChanged();
        androidx.recyclerview.widget.SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        // A fresh PagerSnapHelper is made on each load; clearing the fling listener first matters
        // because SnapHelper.attachToRecyclerView throws IllegalStateException when one is already
        // set, as it would be by the previous load's helper.
        locFragment.binding.featuredList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(locFragment.binding.featuredList);
        CircleIndicator2 circleIndicator2 = locFragment.binding.featuredIndicator;
        RecyclerView input = locFragment.binding.featuredList;
        // The indicator follows the snap helper, so its selected dot tracks whichever featured
        // page snaps into place.
        circleIndicator2.attachToRecyclerView(input, snapHelper);
        // The second argument, 0, is the position of the initially selected dot.
        locFragment.binding.featuredIndicator.createIndicators(locFragment.searchAdapter.getItemCount(), 0);
        // The featured list is driven by the fragment field named searchAdapter, of type
        // DetailsFragment.
        locFragment.binding.featuredList.setAdapter(locFragment.searchAdapter);
        DetailsFragment detailsAdapter = locFragment.searchAdapter;
        List<Featured> list10 = response.getFeatured();
        FragmentActivity activity5 = locFragment.requireActivity();
        SharedPreferences sharedPreferences2 = locFragment.prefs;
        MediaRepository mediaRepository3 = locFragment.dataManager;
        AuthManager authManager3 = locFragment.authManager;
        ApiService apiService3 = locFragment.remoteSettings;
        RegisterViewModel sessionManager3 = locFragment.sessionManager;
        MediaRepository appConfigHolder = locFragment.appConfigHolder;
        AnimeRepository movieDetailsRepository = locFragment.userRepository;
        // homeFragment is taken from the fragment's own instance field and given to the featured
        // adapter.
        HomeFragment2 homeFragment = locFragment.instance;
        NavSettings sharedViewModel = locFragment.remoteConfig;
        // Drop streaming entries from the featured list when the settings say so
        Iterator<Featured> iterator = list10.iterator();
        // Removing through the iterator avoids ConcurrentModificationException. The flag is read
        // for each item; with it at 1, types Movie, Streaming and Serie leave Movie and Serie.
        // getType() must not be null.
        while (iterator.hasNext()) {
            if (iterator.next().getType().equals("Streaming") && apiService3.getSettings().getFeaturedStreamingDisabled() == 1) {
                iterator.remove();
            }
        }
        // The featured adapter takes the filtered list and eleven collaborators before the single
        // notify.
        detailsAdapter.items = list10;
        detailsAdapter.context = activity5;
        detailsAdapter.preferences = sharedPreferences2;
        detailsAdapter.mediaRepository = mediaRepository3;
        detailsAdapter.authManager = authManager3;
        detailsAdapter.apiService = apiService3;
        detailsAdapter.registerViewModel = sessionManager3;
        detailsAdapter.analyticsTracker = appConfigHolder;
        detailsAdapter.animeRepository = movieDetailsRepository;
        detailsAdapter.homeFragment = homeFragment;
        detailsAdapter.dataSource = sharedViewModel;
        detailsAdapter.notifyDataSetChanged();
        // From here the content replaces the progress bar regardless of which rows above were
        // hidden.
        locFragment.isPromoVisible = true;
        locFragment.binding.homeContent.setVisibility(0);
        locFragment.binding.progressBar.setVisibility(8);
        // Auto-scroll needs the flag at 1 and at least two featured items, since one item has
        // nowhere to scroll. The added HomeScrollListener pauses it while the list is dragged or
        // settling and restarts it when the list comes to rest.
        if (locFragment.remoteSettings.getSettings().getAutoScrollEnabled() == 1 && locFragment.searchAdapter.getItemCount() > 1) {
            locFragment.startAutoScroll();
            // FadeItemAnimator is installed only when auto-scroll runs.
            FadeItemAnimator setItemAnimator = new FadeItemAnimator();
            locFragment.binding.featuredList.setItemAnimator(setItemAnimator);
            locFragment.binding.featuredList.addOnScrollListener(new HomeScrollListener(locFragment));
        }
        // Two flags gate streaming: a disabling flag checked first, then an enabling one; the row
        // shows only when the first is not 1, the second is 1 and the adapter has items.
        if (locFragment.remoteSettings.getSettings().getStreamingDisabled() == 1) {
            locFragment.binding.streamingTitle.setVisibility(8);
            locFragment.binding.streamingList.setVisibility(8);
        } else {
            AppUtils.setupRecyclerView(locFragment.binding.streamingList, locFragment.requireActivity(), locFragment.latestAdapter);
            // If streaming is not disabled, the adapter is attached even when the enabling flag
            // turns out to be off.
            if (locFragment.remoteSettings.getSettings().getLatestStreamingEnabled() == 1) {
                LatestStreamingAdapter streamingAdapter = locFragment.latestAdapter;
                FragmentActivity activity2 = locFragment.requireActivity();
                List list11 = response.getLatestStreaming();
                streamingAdapter.items = list11;
                streamingAdapter.context = activity2;
                streamingAdapter.notifyDataSetChanged();
                if (locFragment.latestAdapter.getItemCount() == 0) {
                    locFragment.binding.streamingTitle.setVisibility(8);
                    locFragment.binding.streamingList.setVisibility(8);
                } else {
                    locFragment.binding.streamingTitle.setVisibility(0);
                    locFragment.binding.streamingList.setVisibility(0);
                }
            } else {
                locFragment.binding.streamingTitle.setVisibility(8);
                locFragment.binding.streamingList.setVisibility(8);
            }
        }
        // Channels, movies, series, sports and kids each fill one GenericAdapter field and notify.
        AppUtils.setupRecyclerView(locFragment.binding.channelsList, locFragment.requireActivity(), locFragment.rowChannels);
        GenericAdapter channelsAdapter = locFragment.rowChannels;
        List list12 = response.getChannels();
        channelsAdapter.channelItems = list12;
        channelsAdapter.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.moviesList, locFragment.requireActivity(), locFragment.rowMovies);
        GenericAdapter fragment5 = locFragment.rowMovies;
        List list13 = response.getMovies();
        fragment5.movieItems = list13;
        fragment5.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.seriesList, locFragment.requireActivity(), locFragment.rowSeries);
        GenericAdapter localSeriesAdapter3 = locFragment.rowSeries;
        List list14 = response.getSeries();
        localSeriesAdapter3.seriesItems = list14;
        localSeriesAdapter3.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.sportsList, locFragment.requireActivity(), locFragment.rowSports);
        GenericAdapter popularAdapter = locFragment.rowSports;
        List list16 = response.getSports();
        popularAdapter.sportsItems = list16;
        popularAdapter.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.kidsList, locFragment.requireActivity(), locFragment.rowKids);
        GenericAdapter type = locFragment.rowKids;
        List list17 = response.getKids();
        type.kidsItems = list17;
        type.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.newsList, locFragment.requireActivity(), locFragment.rowNews);
        // The news row is gated on the episodes flag and is hidden only when it equals exactly 0;
        // any other value fills the row without changing its visibility.
        if (locFragment.remoteSettings.getSettings().getEpisodesEnabled().intValue() == 0) {
            locFragment.binding.newsList.setVisibility(8);
            locFragment.binding.newsTitle.setVisibility(8);
        } else {
            // News items go into newsItems on the rowNews adapter.
            GenericAdapter fragment4 = locFragment.rowNews;
            List list15 = response.getNews();
            fragment4.newsItems = list15;
            fragment4.notifyDataSetChanged();
        }
        AppUtils.setupRecyclerView(locFragment.binding.docsList, locFragment.requireActivity(), locFragment.rowDocs);
        GenericAdapter adapter = locFragment.rowDocs;
        List list = response.getDocs();
        adapter.docsItems = list;
        adapter.notifyDataSetChanged();
        // Docs are hidden when the adapter reports no items; no branch here makes them visible.
        if (locFragment.rowDocs.getItemCount() == 0) {
            locFragment.binding.docsList.setVisibility(8);
            locFragment.binding.docsTitle.setVisibility(8);
        }
        // Popular and favorites follow the same fill-and-notify pattern with no checks.
        AppUtils.setupRecyclerView(locFragment.binding.popularList, locFragment.requireActivity(), locFragment.rowPopular);
        GenericAdapter fragment3 = locFragment.rowPopular;
        List list18 = response.getPopular();
        fragment3.popularItems = list18;
        fragment3.notifyDataSetChanged();
        AppUtils.setupRecyclerView(locFragment.binding.favoritesList, locFragment.requireActivity(), locFragment.rowFavorites);
        GenericAdapter favoritesAdapter = locFragment.rowFavorites;
        List type2 = response.getFavorites();
        favoritesAdapter.favoriteItems = type2;
        favoritesAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores the disposable it receives; nothing is stored, so this observer keeps no handle to
     * cancel the load.
     */
    @Override
    public final void b(@NotNull oq.b_2 disposable) {
    }

    /**
     * Nothing runs on completion; all UI updates happen in the success path.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // Only the flag changes on error; no row is touched and the progress bar is left as it
        // was.
        this.home.navSettings.homeLoaded.set(Boolean.valueOf(false));
    }
}
