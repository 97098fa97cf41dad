package com.quareto.ui.player.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import app.ads.PlayerHost;
import app.playback.EasyPlexIntentBuilder;
import app.player.PlayerState;
import databinding.ActivityEasyplexPlayerBinding;

/**
 * The built-in player. It plays the EasyPlexIntentBuilder it is started with (extra
 * EasyPlexIntentBuilder.KEY) on ExoPlayer, and hosts the in-player lists, which hand it the next
 * stream to play.
 */
public class EasyPlexMainPlayer extends AppCompatActivity implements PlayerHost {

    /** The flag value the player's observers read before they act. */
    public static final int DEFAULT_FLAG = 0;
    /** DEFAULT_FLAG under the name the player's dialogs read. */
    public static final int state = DEFAULT_FLAG;

    /** Request code of the screens this player starts for a result. */
    public static final int REQUEST_CODE = 0;

    public ActivityEasyplexPlayerBinding binding;
    public final PlayerState playerState = new PlayerState();
    /** uiController puts the player's state on screen. */
    public final app.player.PlayerUiController uiController = new app.player.PlayerUiController(this);
    /** The stream that plays now (TaskRunner binds the controls to it). */
    public EasyPlexIntentBuilder currentMedia;
    /** The in-player server list (binding.mediaOptionsList). */
    public final adapters.ServerAdapter serverAdapter = new adapters.ServerAdapter();
    /** The title's links (servers and qualities) in binding.mediaOptionsList; a pick plays it. */
    public final app.ads.SubtitleAdapter subtitleAdapter = new app.ads.SubtitleAdapter();
    /** The player as its lists see it: they play the link picked on it. */
    public final EasyPlexMainPlayer host = this;
    /** The app's settings (the server list reads them). */
    @javax.inject.Inject
    public api.ApiService apiService;
    public ExoPlayer player;
    /** The player as the in-player movie list's host (it hides the list and plays the pick). */
    public final PlayerHost clickListener = this;
    /** The app's settings (apiService) under the name the category list reads. */
    public api.ApiService settingsManager;
    /** The session's token (the movie list checks who is signed in). */
    @javax.inject.Inject
    public app.managers.RegisterViewModel tokenManager;
    /** The genre picked in the category list (its id as text); its titles fill movieListAdapter. */
    public final androidx.lifecycle.MutableLiveData<String> genreIdQuery = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Each pick in the lists observes genreIdQuery anew (SeasonLoadObserver, ServerLoadObserver,
     * EpisodeLoadObserver) and the earlier observers map it too: they share the list of each kind
     * ("-4", "-0-serie", "-0-anime") loaded last, with its name, so that a pick asks for it once.
     */
    private final java.util.Map<String, androidx.core.util.Pair<String, androidx.lifecycle.LiveData<androidx.paging.PagedList<com.quareto.data.local.entity.Media>>>> genreLists = new java.util.HashMap<>();

    /** The paged list of a genre's titles of a kind ("genre-<id><kind>"), loaded when it is not its kind's last. */
    public androidx.lifecycle.LiveData<androidx.paging.PagedList<com.quareto.data.local.entity.Media>> genreList(String genreId, String kind) {
        String name = "genre-" + genreId + kind;
        if (genreLists.get(kind) == null || !genreLists.get(kind).first.equals(name)) {
            genreLists.put(kind, androidx.core.util.Pair.create(name, new app.callbacks.GenresPagedListFactory(mediaRepository, 1).apply(name)));
        }
        return genreLists.get(kind).second;
    }
    /** The row of the category list picked last. */
    public int selectedGenrePosition;
    /** The in-player movie list (binding.rvMoviesList), rebuilt for each category picked. */
    public app.ads.PlayerMovieListAdapter movieListAdapter;
    /** The in-player movie list as the genre spinner fills it (binding.rvMoviesList), rebuilt for each genre picked. */
    public app.ads.PlayerMoviesAdapter moviesAdapter;
    /** The in-player anime list (binding.rvMoviesList) as the genre spinner fills it over an anime. */
    public app.ads.PlayerMoviesAdapter2 episodesAdapter;
    /** The app's ads (the anime list is handed it). */
    @javax.inject.Inject
    public data.AdManager adsManager;
    /** The in-player live channel list (binding.rvLiveTv), built when it opens over a channel. */
    public app.ads.LiveTvAdapter liveTvAdapter;
    /** The in-player episode list (binding.rvEpisodes), built when it opens over an episode. */
    public app.ads.AdController2 seasonEpisodesAdapter;

    /** The episode that plays after this one (null for a movie, a channel or the last episode). */
    public EasyPlexIntentBuilder nextEpisode;
    /** The catalogue (the in-player genre list loads its titles from it). */
    @javax.inject.Inject
    public app.repository.MediaRepository mediaRepository;
    /** The signed-in user and the profile watching (the resume records are theirs). */
    @javax.inject.Inject
    public app.managers.AuthManager authManager;
    /** The titles of the genre picked in the player (binding.recyclerViewGenres). */
    public final app.ui.browse.GenresAdapter genresAdapter = new app.ui.browse.GenresAdapter();

    /**
     * The in-player genre picker: the titles of the genre picked are loaded and shown in
     * binding.recyclerViewGenres (com.quareto.ui.search.SwitchingObserver kind 6).
     */
    public static final class GenreSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
        public final EasyPlexMainPlayer playerActivity;

        public GenreSelectionListener(EasyPlexMainPlayer playerActivity) {
            this.playerActivity = playerActivity;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            com.quareto.data.model.genres.Genre genre = (com.quareto.data.model.genres.Genre) parent.getItemAtPosition(position);
            new app.callbacks.GenresPagedListFactory(playerActivity.mediaRepository, 1).apply("genre-" + genre.getId() + "-0")
                    .observe(playerActivity, new com.quareto.ui.search.SwitchingObserver(new PlayerSetupCallbackHolder(this), 6));
        }

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> parent) {
        }

        /** The listener a loaded genre list is shown for. */
        public static final class PlayerSetupCallbackHolder {
            public final GenreSelectionListener outer;

            public PlayerSetupCallbackHolder(GenreSelectionListener outer) {
                this.outer = outer;
            }
        }
    }
    /** The player's options dialog while it is open (the options button sets it). */
    public android.app.Dialog optionsDialog;
    /** This player while it is on screen (null once destroyed); subtitle downloads report to it. */
    public EasyPlexMainPlayer currentPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        core.ActivityInitializer.inject(this);
        binding = ActivityEasyplexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentPlayer = this;
        binding.mediaOptionsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        binding.playPause.setOnClickListener(v -> {
            if (player != null && player.isPlaying()) {
                pausePlayer();
            } else {
                resumePlayer();
            }
            refreshControls();
        });
        // A tap on the picture works the play/pause control (DispatchClickListener's player kind).
        binding.playerSurface.setOnClickListener(new app.ui.handlers.DispatchClickListener(this, 5));
        binding.serversButton.setOnClickListener(v -> showServers());
        binding.subtitlesButton.setOnClickListener(v -> showSubtitles());
        binding.nextButton.setOnClickListener(v -> playNextEpisode());
        binding.listsButton.setOnClickListener(v -> showMovieList());
        binding.rvMoviesList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        settingsManager = apiService;
        preferences = mediaRepository.preferences;
        binding.subtitleText.setTextSize(Float.parseFloat(preferences.getString("subs_size", "16f")));
        String background = preferences.getString("subs_background", "Transparent");
        binding.subtitleText.setBackgroundColor("Transparent".equals(background) ? android.graphics.Color.TRANSPARENT
                : android.graphics.Color.parseColor(background.toLowerCase(java.util.Locale.ROOT)));
        binding.getRoot().addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> applyAspectRatio());
        EasyPlexIntentBuilder media = getIntent().getParcelableExtra(EasyPlexIntentBuilder.KEY);
        if (media != null) {
            playStream(media);
        }
    }

    /**
     * The settings screen's choices (the app's preferences): the aspect ratio, the subtitles' size
     * and background, autoplay of the next episode, the decoder extensions.
     */
    public android.content.SharedPreferences preferences;

    /**
     * Sizes the picture as the settings' "player_aspect_ratio" asks, within the screen: "16:9" and
     * "4:3" at that ratio, "fill" the whole screen, "zoom" the video's own ratio filling the screen
     * (cropped), "fit" and "default" the video's own ratio inside it.
     */
    private void applyAspectRatio() {
        int width = binding.getRoot().getWidth();
        int height = binding.getRoot().getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        String choice = preferences.getString("player_aspect_ratio", "default");
        com.google.android.exoplayer2.video.VideoSize video = player == null
                ? com.google.android.exoplayer2.video.VideoSize.UNKNOWN : player.getVideoSize();
        float ratio = "16:9".equals(choice) ? 16f / 9 : "4:3".equals(choice) ? 4f / 3
                : "fill".equals(choice) || video.width == 0 || video.height == 0 ? 0
                : video.width * video.pixelWidthHeightRatio / video.height;
        int w = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int h = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        if (ratio > 0) {
            // The screen wider than the picture: it fits the height (zoom: fills the width).
            boolean fitHeight = (width > height * ratio) != "zoom".equals(choice);
            w = fitHeight ? Math.round(height * ratio) : width;
            h = fitHeight ? height : Math.round(width / ratio);
        }
        android.view.ViewGroup.LayoutParams params = binding.playerSurface.getLayoutParams();
        if (params.width != w || params.height != h) {
            params.width = w;
            params.height = h;
            binding.playerSurface.setLayoutParams(params);
        }
    }

    /** The decoder extensions the settings ask for ("enable_software_extentions" prefers them). */
    private int extensionRendererMode() {
        return preferences.getBoolean("enable_software_extentions", false)
                ? com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : preferences.getBoolean("enable_extentions", false)
                ? com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                : com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
    }

    /** The player's state (current stream, ad loading); the lists cast it to PlayerState. */
    public Object getPlayerController() {
        return playerState;
    }

    /** The IMA loader that ExoPlayer's ads source asks for (MultiConsumer); no setting names an ad tag. */
    public com.google.android.exoplayer2.ext.ima.ImaAdsLoader getImaAdsLoader() {
        return new com.google.android.exoplayer2.ext.ima.ImaAdsLoader();
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * Plays the stream, replacing whatever played before. Waits while a player ad is loading. The
     * position the signed-in user left the title at (the server's resume record) is asked for, and
     * the stream goes on from there once it answers.
     */
    public void playStream(EasyPlexIntentBuilder media) {
        playerState.setMedia(media);
        playerState.setProgress(0, 0);
        nextEpisode = null;
        currentMedia = media;
        new app.callbacks.TaskRunner(this, 1).run();
        if (player == null) {
            player = new ExoPlayer.Builder(this, new com.google.android.exoplayer2.DefaultRenderersFactory(this)
                    .setExtensionRendererMode(extensionRendererMode())).build();
            player.setVideoSurfaceView(binding.playerSurface);
            player.addListener(new PlaybackListener());
        }
        player.setMediaItem(MediaItem.fromUri(media.getVideoUrl()));
        player.prepare();
        player.setPlayWhenReady(!playerState.isAdLoading());
        playerState.setPlaying(!playerState.isAdLoading());
        resumeFromServer(media);
        findNextEpisode(media);
        recordHistory(media);
    }

    /**
     * Puts the title that plays in the watch history that the continue-watching row reads
     * (repository.historyDao), as the server holds it: a movie, the serie of an episode, an anime.
     * A live channel is not kept.
     */
    private void recordHistory(EasyPlexIntentBuilder media) {
        String type = media.getType();
        io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> title = "0".equals(type)
                ? mediaRepository.api.getMediaStream(media.getMediaId(), apiService.getSettings().apiKey)
                : "1".equals(type) ? mediaRepository.api.getSerieDetails(media.getSerieId() != null ? media.getSerieId() : media.getMediaId())
                : "anime".equals(type) ? mediaRepository.api.getAnime(media.getMediaId()) : null;
        if (title == null || media.getMediaId() == null) {
            return;
        }
        resumeRequests.add(title.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(watched -> mediaRepository.historyDao.handleMedia(watched, media.getEpisodeId()), error -> { /* The title cannot be read: not kept. */ }));
    }

    /**
     * For an episode: the episode after it in the serie (or anime) the server holds (the next of its season,
     * else the first of the next season that has a link) becomes nextEpisode; the last has none.
     */
    private void findNextEpisode(EasyPlexIntentBuilder media) {
        io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> title = playingSerie(media);
        if (title == null) {
            return;
        }
        resumeRequests.add(title
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(serie -> {
                    if (playerState.getMedia() != media) {
                        return;
                    }
                    boolean passed = false;
                    for (app.servers.ServerGroup season : serie.getSeasons()) {
                        for (app.streams.StreamSource episode : season.getEpisodes()) {
                            if (passed && !episode.getLinks().isEmpty()) {
                                nextEpisode = episodeRequest(media, season, episode, episode.getLinks().get(0),
                                        episode.getLinks().get(0).getLink());
                                refreshControls();
                                return;
                            }
                            passed |= String.valueOf(episode.getId()).equals(media.getEpisodeId());
                        }
                    }
                }, error -> { /* The serie cannot be read: no next episode. */ }));
    }

    /** The player request of an episode of the serie that plays: the stream url of one of its links. */
    public static EasyPlexIntentBuilder episodeRequest(EasyPlexIntentBuilder now, app.servers.ServerGroup season,
            app.streams.StreamSource episode, app.streams.StreamLink link, String url) {
        String title = "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        return EasyPlexIntentBuilder.create(now.getMediaId(), null, link.getQuality(), now.getType(), title,
                url, now.getImageUrl(), null, episode.getEpisodeNumber(), String.valueOf(season.getSeasonNumber()),
                String.valueOf(episode.getId()), String.valueOf(season.getId()), episode.getName(), season.getName(),
                null, String.valueOf(episode.getId()), episode.getPremium(), link.getHls(), episode.getOverview(), episode.getStillPath(),
                0, 0, now.getGenre(), now.getSerieName(), now.getVoteAverage(), link.getDrmUuid(), link.getDrmLicenseUri(),
                link.getDrm());
    }

    /**
     * The next button and the end of an episode: the next episode plays (the last one has none). A
     * premium one plays for a user with a plan only, as on the episode rows; others see the premium dialog.
     */
    public void playNextEpisode() {
        if (nextEpisode == null) {
            app.misc.AppUtils.showMessage(this, getString(com.quareto.R.string.player_no_next_episode));
            return;
        }
        if (nextEpisode.getPremium() == 1 && com.applovin.impl.lz_2.c(authManager) != 1) {
            app.misc.AppDialogs.showPremiumDialog(this);
            return;
        }
        saveResume(new app.callbacks.StartupCrashChecker(this));
        playNext(nextEpisode);
    }

    /**
     * The id the server keeps a title's resume record under: the episode's id, else the title's; a
     * live channel ("streaming") has no position to resume (null).
     */
    public static String resumeId(EasyPlexIntentBuilder media) {
        if ("streaming".equals(media.getType())) {
            return null;
        }
        return media.getEpisodeId() != null ? media.getEpisodeId() : media.getMediaId();
    }

    /** Seeks the stream to the resume record the server keeps for it, if there is one. */
    private void resumeFromServer(EasyPlexIntentBuilder media) {
        String id = resumeId(media);
        if (id == null || authManager == null || authManager.getUserInfo() == null) {
            return;
        }
        resumeRequests.add(mediaRepository.api.getResumeHistory(id, apiService.getSettings().apiKey)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(resume -> {
                    Integer position = resume.getResumePosition();
                    if (player != null && playerState.getMedia() == media && position != null && position > 0
                            && (resume.getMovieDuration() == null || position < resume.getMovieDuration())) {
                        player.seekTo(position);
                    }
                }, error -> { /* No record: the title plays from the start. */ }));
    }

    /**
     * Keeps the position of the stream with the server (and on the device) for the signed-in user,
     * so the next start of the title goes on from there.
     */
    public void saveResume() {
        saveResume(new app.callbacks.PlayerResumeHandler(this));
    }

    /**
     * saveResume, the device's copy kept by the given step (PlayerResumeHandler, StartupCrashChecker:
     * resumeDao.saveResume(resume) off the main thread; its failure is logged by the same handler).
     */
    public void saveResume(io.reactivex.rxjava3.functions.Action deviceSave) {
        EasyPlexIntentBuilder media = playerState.getMedia();
        if (player == null || media == null || resumeId(media) == null || authManager == null || authManager.getUserInfo() == null) {
            return;
        }
        long duration = player.getDuration() == com.google.android.exoplayer2.C.TIME_UNSET ? 0 : player.getDuration();
        int position = (int) player.getCurrentPosition();
        Integer profileId = authManager.getProfile().getId();
        String deviceId = app.misc.DeviceUtils.getDeviceId(this);
        resume = new com.quareto.data.model.media.Resume();
        resume.setTmdb(resumeId(media));
        resume.setUserId(authManager.getUserInfo().getId());
        resume.setProfileId(profileId == null ? null : String.valueOf(profileId));
        resume.setDeviceId(deviceId);
        resume.setResumePosition(position);
        resume.setMovieDuration((int) duration);
        if ("0".equals(media.getType())) {
            // A movie's position is kept too where its details screen's resume button looks
            // (ObserverHandler): for the account's user or for the profile watching, by main_account.
            if (preferences.getBoolean("main_account", false)) {
                mediaRepository.resumeDao.saveForMainAccount(Integer.parseInt(media.getMediaId()), authManager.getUserInfo().getId(), position);
            } else {
                mediaRepository.resumeDao.saveForProfile(Integer.parseInt(media.getMediaId()), profileId, position);
            }
        }
        io.reactivex.rxjava3.core.Completable.fromAction(deviceSave).subscribeOn(schedulers.AppSchedulers.io)
                .subscribe(() -> { }, new app.callbacks.PlayerResumeHandler(this));
        mediaRepository.api.saveResume(resumeId(media), position, (int) duration, deviceId, resume.getProfileId())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResumeSubscriber());
    }

    /** The last resume record this player kept. */
    public com.quareto.data.model.media.Resume resume;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable resumeRequests = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /** Puts what ExoPlayer does (state, playing, position) in the player's state and on screen. */
    private final class PlaybackListener implements com.google.android.exoplayer2.Player.Listener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            playerState.setPlaybackState(playbackState);
            refreshControls();
            if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED && nextEpisode != null
                    && preferences.getBoolean("autoplay_check", true)) {
                playNextEpisode();
            }
        }

        @Override
        public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
            applyAspectRatio();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            playerState.setPlaying(isPlaying);
            refreshControls();
        }

        @Override
        public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
            StringBuilder text = new StringBuilder();
            for (com.google.android.exoplayer2.text.Cue cue : cueGroup.cues) {
                if (cue.text != null) {
                    text.append(text.length() == 0 ? "" : "\n").append(cue.text);
                }
            }
            binding.subtitleText.setText(text);
            binding.subtitleText.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
            playerState.setPlaybackState(-1);
            refreshControls();
        }
    }

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            refreshControls();
            if (player != null && player.isPlaying()) {
                binding.getRoot().postDelayed(this, 500);
            }
        }
    };

    /** The controls show the player's state now (CallbackAdapter2): position, duration, what it does. */
    public void refreshControls() {
        if (player != null) {
            long duration = player.getDuration() == com.google.android.exoplayer2.C.TIME_UNSET ? 0 : player.getDuration();
            playerState.setProgress(player.getCurrentPosition(), duration);
        }
        new app.callbacks.CallbackAdapter2(this).run();
        binding.getRoot().removeCallbacks(progressTicker);
        if (player != null && player.isPlaying()) {
            binding.getRoot().postDelayed(progressTicker, 500);
        }
    }

    /** Plays the stream picked in an in-player list: the current one stops first. */
    public void playNext(EasyPlexIntentBuilder media) {
        stopCurrentPlayback();
        playStream(media);
    }

    public void stopCurrentPlayback() {
        if (player != null) {
            player.stop();
        }
        playerState.setPlaying(false);
    }

    @Override
    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
        playerState.setPlaying(false);
    }

    /** Plays on after a pause (an options dialog, an ad), unless a player ad is loading. */
    public void resumePlayer() {
        if (player != null && !playerState.isAdLoading()) {
            player.play();
            playerState.setPlaying(true);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        playerState.setPlaying(false);
    }

    /**
     * The lists button: the in-player movie list opens on the catalogue's genres, in two spinners:
     * the category spinner lists a genre's most viewed titles (ServerSelectionListener), the genre
     * spinner the genre's series (GenreSelectionListener; over an anime the genre's anime:
     * EpisodeSelectionListener); a title picked there plays in the player.
     */
    public void showMovieList() {
        EasyPlexIntentBuilder now = playerState.getMedia();
        if (now != null && "streaming".equals(now.getType())) {
            showLiveTvList();
            return;
        }
        // Only a series episode has a serie (EasyPlexIntentBuilder.getSerieId): an anime's opens the anime list.
        if (now != null && now.getEpisodeId() != null && now.getSerieId() != null) {
            showEpisodeList(now);
            return;
        }
        binding.moviesListLayout.setVisibility(View.VISIBLE);
        resumeRequests.add(mediaRepository.api.getGenres()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(genres -> {
                    android.widget.ArrayAdapter<com.quareto.data.model.genres.Genre> adapter = new android.widget.ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_item, genres.getGenres());
                    binding.categorySpinner.setAdapter(adapter);
                    binding.categorySpinner.setOnItemSelectedListener(new ServerSelectionListener(new player.ServerHost(this)));
                    binding.genresSpinner.setAdapter(new android.widget.ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_item, genres.getGenres()));
                    binding.genresSpinner.setOnItemSelectedListener(now != null && "anime".equals(now.getType())
                            ? new EpisodeSelectionListener(new player.GenreHost(this))
                            : new com.quareto.ui.player.activities.GenreSelectionListener(new player.GenreHost(this)));
                }, error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
    }

    /**
     * While a channel plays, the lists button lists the live channels (binding.rvLiveTv, a
     * LiveTvAdapter over the catalogue's "streaming" list); a channel picked there plays after the
     * row's gates (MenuActionClickListener kind 2: premium, or a free user's watch-an-ad dialog and
     * the interstitial of the settings' network).
     */
    public void showLiveTvList() {
        binding.liveTvLayout.setVisibility(View.VISIBLE);
        liveTvAdapter = new app.ads.LiveTvAdapter(this, this, authManager, settingsManager, tokenManager);
        binding.rvLiveTv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        binding.rvLiveTv.setAdapter(liveTvAdapter);
        String key = apiService.getSettings().apiKey;
        resumeRequests.add(io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
                    // Every page of the channel list, the adapter being a plain list.
                    java.util.List<com.quareto.data.local.entity.Media> channels = new java.util.ArrayList<>();
                    for (int page = 1; ; page++) {
                        app.data.response.MediaPageResponse answer = mediaRepository.api.categoryPage("streaming", key, page).execute().body();
                        if (answer == null || answer.getData() == null || answer.getData().isEmpty()) {
                            return channels;
                        }
                        channels.addAll(answer.getData());
                        if (answer.getTotal() == null || channels.size() >= answer.getTotal()) {
                            return channels;
                        }
                    }
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(liveTvAdapter::submitList, error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
    }

    /**
     * While an episode plays, the lists button lists the episodes of its season (binding.rvEpisodes,
     * an AdController2 over the season of the serie the server holds); an episode picked there plays
     * after the row's gates (premium, or a free user's watch-an-ad dialog and the ad of the
     * settings' network).
     */
    public void showEpisodeList(EasyPlexIntentBuilder media) {
        binding.episodesLayout.setVisibility(View.VISIBLE);
        binding.rvEpisodes.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        resumeRequests.add(mediaRepository.api.getSerieDetails(media.getSerieId())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(serie -> {
                    for (app.servers.ServerGroup season : serie.getSeasons()) {
                        if (Integer.valueOf(season.getId()).equals(media.getSeasonId())) {
                            seasonEpisodesAdapter = new app.ads.AdController2(this, settingsManager, authManager, mediaRepository, media, season);
                            binding.rvEpisodes.setAdapter(seasonEpisodesAdapter);
                        }
                    }
                }, error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
    }

    /**
     * After its ad (UnityAdsLoadListener, VungleAdListener), the title picked at that row of the
     * in-player anime list plays (PlayerMoviesAdapter2's play, with its server dialog).
     */
    public void playMedia(com.quareto.data.local.entity.Media media, int position) {
        app.ads.PlayerMoviesAdapter2.MovieViewHolder.playMedia((app.ads.PlayerMoviesAdapter2.MovieViewHolder)
                binding.rvMoviesList.findViewHolderForAdapterPosition(position), media);
    }

    /** playMedia while a serie's episode plays (media type "1"): the series list plays the title. */
    public void playMediaAlternative(com.quareto.data.local.entity.Media media, int position) {
        app.ads.PlayerMoviesAdapter.playMedia(moviesAdapter, media);
    }

    @Override
    public void hideMovieList() {
        binding.moviesListLayout.setVisibility(View.GONE);
    }

    /** Plays the title picked in the in-player series list (playNext under its name). */
    public void loadMedia(EasyPlexIntentBuilder media) {
        playNext(media);
    }

    /**
     * Plays the same title from the link picked in the server list (or its quality dialog): what
     * plays keeps its title, ids and subtitles, takes the link (and its HLS and DRM), and goes on
     * from where it was.
     */
    public void playSelectedQuality(EasyPlexIntentBuilder media) {
        EasyPlexIntentBuilder now = playerState.getMedia();
        if (now == null || player == null) {
            playNext(media);
            return;
        }
        long position = player.getCurrentPosition();
        EasyPlexIntentBuilder next = EasyPlexIntentBuilder.create(now.getMediaId(), now.getSubtitle(), media.getQuality(), now.getType(),
                now.getTitle(), media.getVideoUrl(), now.getImageUrl(), now.getSubtitleUrl(),
                now.getEpisodeNumber() != null ? Integer.valueOf(now.getEpisodeNumber()) : null, now.getSeasonNumber(), now.getEpisodeId(),
                now.getSeasonId() != null ? String.valueOf(now.getSeasonId()) : null, now.getEpisodeName(),
                now.getCurrentSeason(), now.getEpisodeTmdb(), now.getEpisodeId(), now.getPremium(), media.getHls(),
                now.getOverview(), now.getPosterPath(), now.getRuntime(), now.getIntroTime(), now.getGenre(),
                now.getSerieName(), now.getVoteAverage(), media.getDrmUuid(), media.getDrmLicenseUri(), media.getDrm());
        playerState.setMedia(next);
        currentMedia = next;
        player.setMediaItem(MediaItem.fromUri(next.getVideoUrl()), position);
        player.prepare();
        resumePlayer();
    }

    /**
     * The servers button: the links of the title that plays (server and language) are loaded from
     * the server and listed in binding.mediaOptionsList (a movie's by PlayerMediaObserver), where a
     * pick plays that link (app.details.MultiActionClick).
     */
    public void showServers() {
        EasyPlexIntentBuilder media = playerState.getMedia();
        if (media == null || media.getMediaId() == null || "streaming".equals(media.getType())) {
            return;
        }
        if (playingSerie(media) != null) {
            // An episode: its own links, from the serie (or anime) the server holds.
            resumeRequests.add(playingEpisode(media)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(mainthread.MainScheduler.mainThread())
                    .subscribe(episode -> showServers(new java.util.ArrayList<>(episode.getLinks())),
                            error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
            return;
        }
        resumeRequests.add(mediaRepository.api.getMediaStream(media.getMediaId(), apiService.getSettings().apiKey)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(title -> {
                    new app.ui.observers.PlayerMediaObserver(this, 4).onChanged(title);
                    binding.mediaOptionsList.setVisibility(View.VISIBLE);
                }, error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
    }

    /**
     * The serie whose episode plays (an anime's episode: the anime, type "anime"), as the server
     * holds it; null when no episode of a serie or anime plays.
     */
    private io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> playingSerie(EasyPlexIntentBuilder media) {
        return media.getEpisodeId() == null ? null
                : "anime".equals(media.getType()) ? mediaRepository.api.getAnime(media.getMediaId())
                : media.getSerieId() != null ? mediaRepository.api.getSerieDetails(media.getSerieId()) : null;
    }

    /** The episode that plays, as the serie (or anime) the server holds has it (none when it is not there). */
    private io.reactivex.rxjava3.core.Observable<app.streams.StreamSource> playingEpisode(EasyPlexIntentBuilder media) {
        return playingSerie(media).flatMapIterable(serie -> {
            java.util.List<app.streams.StreamSource> found = new java.util.ArrayList<>();
            for (app.servers.ServerGroup season : serie.getSeasons()) {
                for (app.streams.StreamSource episode : season.getEpisodes()) {
                    if (String.valueOf(episode.getId()).equals(media.getEpisodeId())) {
                        found.add(episode);
                    }
                }
            }
            return found;
        });
    }

    /** Lists an episode's links in binding.mediaOptionsList ("language - server"); a pick plays it. */
    private void showServers(java.util.List<app.media.MediaItem2> links) {
        subtitleAdapter.items = links;
        subtitleAdapter.session = apiService;
        subtitleAdapter.context = this;
        subtitleAdapter.host = this;
        subtitleAdapter.notifyDataSetChanged();
        binding.mediaOptionsList.setAdapter(subtitleAdapter);
        binding.mediaOptionsList.setVisibility(View.VISIBLE);
    }

    /** Hides the server and quality list (binding.mediaOptionsList). */
    public void hideQualitiesPanel() {
        binding.mediaOptionsList.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveResume();
        pausePlayer();
    }

    /** A subtitle download started from the options: the options dialog closes while it runs. */
    public void onSubtitleDownloadStarted() {
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
    }

    /**
     * The subtitles button: the subtitles of the title (of an episode: the episode's) from the
     * server, listed by SubtitleDownloader (or "none to show").
     */
    public void showSubtitles() {
        EasyPlexIntentBuilder media = playerState.getMedia();
        if (media == null || media.getMediaId() == null) {
            return;
        }
        io.reactivex.rxjava3.core.Observable<java.util.List<app.models.SubtitleItem>> subtitles =
                playingSerie(media) != null
                        ? playingEpisode(media).map(episode -> episode.getSubstitles() != null
                                ? episode.getSubstitles() : java.util.Collections.<app.models.SubtitleItem>emptyList())
                        : mediaRepository.api.getMediaStream(media.getMediaId(), apiService.getSettings().apiKey)
                                .map(title -> title.getSubstitles() != null
                                        ? title.getSubstitles() : java.util.Collections.<app.models.SubtitleItem>emptyList());
        resumeRequests.add(subtitles
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(list -> {
                    if (list.isEmpty()) {
                        app.misc.AppUtils.showMessage(this, getString(com.quareto.R.string.player_no_subtitles));
                    } else {
                        subtitleManager.showSubtitles(new java.util.ArrayList<>(list));
                    }
                }, error -> app.misc.AppUtils.showMessage(this, error.getMessage())));
    }

    /** Downloads, unpacks and loads the subtitle picked in the subtitle list. */
    public final app.ads.SubtitleDownloader subtitleManager = new app.ads.SubtitleDownloader(this);

    /** "None" in the subtitle list: the player shows no subtitles until one is loaded again. */
    public void hideSubtitles() {
        if (player != null) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT, true).build());
        }
        binding.subtitleText.setText(null);
        binding.subtitleText.setVisibility(View.GONE);
    }

    /**
     * Plays the request that a subtitle row rebuilt (SubtitleDownloadClickListener): the same
     * stream goes on from where it was, with the request's subtitle file (subtitleUrl).
     */
    public void updateMedia(EasyPlexIntentBuilder media) {
        playerState.setMedia(media);
        currentMedia = media;
        if (player == null) {
            return;
        }
        player.setMediaItem(MediaItem.fromUri(media.getVideoUrl()), player.getCurrentPosition());
        reloadPlayer();
        resumePlayer();
    }

    /** The subtitle file that the track switch (com.amazon.aps.shared.util.b_2) points the request at. */
    public String subtitleUri;

    /** Adds the request's subtitle file (subtitleUrl, if it has one) to the playing stream. */
    public void reloadPlayer() {
        String subtitle = currentMedia != null ? currentMedia.getSubtitleUrl() : null;
        if (subtitle == null) {
            return;
        }
        loadSubtitle(android.net.Uri.parse(subtitle), subtitle.endsWith(".vtt") ? com.google.android.exoplayer2.util.MimeTypes.TEXT_VTT
                : subtitle.endsWith(".ass") || subtitle.endsWith(".ssa") ? com.google.android.exoplayer2.util.MimeTypes.TEXT_SSA
                : com.google.android.exoplayer2.util.MimeTypes.APPLICATION_SUBRIP, currentMedia.getSubtitle());
    }

    /** Adds the subtitle file to the playing stream, which goes on from where it was. */
    public void loadSubtitle(android.net.Uri uri, String mimeType, String label) {
        if (player == null || player.getCurrentMediaItem() == null) {
            return;
        }
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT, false).build());
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(mimeType)
                .setLabel(label)
                .setSelectionFlags(com.google.android.exoplayer2.C.SELECTION_FLAG_DEFAULT)
                .build();
        long position = player.getCurrentPosition();
        player.setMediaItem(player.getCurrentMediaItem().buildUpon()
                .setSubtitleConfigurations(java.util.Collections.singletonList(subtitle)).build(), position);
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        currentPlayer = null;
        resumeRequests.clear();
        binding.getRoot().removeCallbacks(progressTicker);
        releasePlayer();
        super.onDestroy();
    }
}
