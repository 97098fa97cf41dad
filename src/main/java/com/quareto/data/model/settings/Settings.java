/*
 * Holds the server's settings answer once Gson has parsed it through KeyAliases, the factory that
 * the @JsonAdapter annotation names. Gson fills each annotated field from its @SerializedName key,
 * then KeyAliases copies apiKey into the transient fields, which Gson's default rules leave out of
 * both reading and writing. After that, callers only read: every getter returns one field
 * unchanged, and a single server key can steer several features through its alias getters. The
 * class has no setters, so after parsing only the public apiKey and the transient fields can be
 * changed.
 */
package com.quareto.data.model.settings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's settings as the server sends them (GET api/settings). Flags are ints, 1 meaning on.
 * The callers name some settings in several ways, so several getters may read one field.
 */
@JsonAdapter(Settings.KeyAliases.class)
public class Settings {

    /** The API key under the other names its callers read; set from apiKey when parsed. */
    public transient String key, settingsKey, token, accessToken, sessionKey, userId, username;

    // Keys the server hands out (the API key goes with content requests).
    @SerializedName("api_key")
    public String apiKey;
    /**
     * The key and config strings are stored verbatim. A key missing from the answer leaves its
     * field null, and the getters pass that null on. Gson's string adapter also accepts a number
     * or a boolean and stores its text, such as "5" or "true", but a JSON object or array in one
     * of these places makes the whole parse fail.
     */
    @SerializedName("imdb_api_key")
    private String imdbApiKey;
    @SerializedName("media_config")
    private String mediaConfig;
    @SerializedName("extractor_config")
    private String extractorConfig;
    @SerializedName("resolver_config")
    private String resolverConfig;
    @SerializedName("extractor_key")
    private String extractorKey;
    @SerializedName("resolver_key")
    private String resolverKey;
    @SerializedName("stream_key")
    private String streamKey;

    // The app.
    @SerializedName("app_version")
    private String appVersion;
    /**
     * An int field keeps Java's default 0 when its key is absent or JSON null, so a flag the
     * server leaves out reads as off. A quoted number such as "1" still parses as 1, but a
     * non-numeric value such as "yes" makes Gson throw JsonSyntaxException and the whole parse
     * fails.
     */
    @SerializedName("suggest_auth")
    private int suggestAuth;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("splash_image")
    private String splashImage;
    @SerializedName("default_media_image")
    private String defaultMediaImage;
    /**
     * Filled from "default_avatar" but returned by getProfileImage, so the JSON key and the Java
     * names differ here.
     */
    @SerializedName("default_avatar")
    private String profileImage;
    @SerializedName("website_url")
    private String websiteUrl;
    @SerializedName("external_link")
    private String externalLink;
    @SerializedName("user_agent")
    private String userAgent;
    @SerializedName("vpn")
    private int vpn;
    /**
     * Read from "context_holder" and returned by getContextHolderEnabled as the raw int, not
     * turned into a boolean.
     */
    @SerializedName("context_holder")
    private int contextHolderEnabled;
    @SerializedName("device_check")
    private int deviceCheck;

    // Sign-in and verification.
    @SerializedName("skip_login")
    private int skipLogin;
    /**
     * One value behind four getters: getLoginRequired, getRequireLogin, getStreamLoginRequired and
     * getStreamAuthMode all return it, so they can never disagree.
     */
    @SerializedName("force_login")
    private int forceLogin;
    /** 1: the login screen first asks for an access code that the server checks. */
    @SerializedName("access_code")
    private int accessCode;
    @SerializedName("stream_locked")
    private int streamLocked;
    @SerializedName("email_verify")
    private int emailVerify;
    @SerializedName("phone_verify")
    private int phoneVerify;
    @SerializedName("skip_verification")
    private int skipVerification;
    @SerializedName("show_verify_button")
    private int showVerifyButton;

    // Home, browse and search.
    @SerializedName("animes")
    private Integer animes = 0;
    /**
     * Filled from the "livetv" key and returned by getStreaming.
     */
    @SerializedName("livetv")
    private int streaming;
    /**
     * streamingDisabled and featuredStreamingDisabled come from keys separate from "livetv", so
     * the server can send any mix of the three.
     */
    @SerializedName("streaming_disabled")
    private int streamingDisabled;
    @SerializedName("featured_streaming_disabled")
    private int featuredStreamingDisabled;
    @SerializedName("latest_streaming")
    private int latestStreaming;
    /**
     * Like animes above, this field is boxed with a default of 0. A missing key keeps the 0, but
     * an explicit JSON null replaces it with null, so getAnime, getAnimesEnabled and
     * getEpisodesEnabled may return null, and unboxing their result needs a null check first.
     */
    @SerializedName("episodes")
    private Integer episodes = 0;
    @SerializedName("genres")
    private int genres;
    @SerializedName("networks")
    private int networks;
    @SerializedName("languages")
    private int languages;
    @SerializedName("upcoming")
    private int upcoming;
    @SerializedName("continue_watching")
    private int continueWatching;
    @SerializedName("collections")
    private int collections;
    /**
     * Filled from "slider_auto_scroll" and returned by getAutoScrollEnabled.
     */
    @SerializedName("slider_auto_scroll")
    private int autoScroll;
    @SerializedName("blur")
    private int blur;
    /**
     * cardStyle, browseLayout, discoverMode and searchMode hold numbers whose meaning lies with
     * their callers; this class stores and returns them without checks or ranges.
     */
    @SerializedName("card_style")
    private int cardStyle;
    @SerializedName("browse_layout")
    private int browseLayout;
    @SerializedName("discover_mode")
    private int discoverMode;
    @SerializedName("search_mode")
    private int searchMode;
    @SerializedName("search_history")
    private int searchHistory;
    /**
     * Returned as the raw string by both getMediaDataSource and getProviderName.
     */
    @SerializedName("media_data_source")
    private String mediaDataSource;
    @SerializedName("cast_source")
    private String castSource;
    @SerializedName("trailer_source")
    private String trailerSource;

    // Details, resume and profiles.
    @SerializedName("comments")
    private int comments;
    /**
     * commentCount has its own key, separate from the "comments" flag that getEnableComments
     * returns.
     */
    @SerializedName("comment_count")
    private int commentCount;
    /**
     * Three getters read this one flag: getFavoriteOnline, getOnlineFavorites and getPlayMode.
     */
    @SerializedName("favorite_online")
    private int favoriteOnline;
    /**
     * Returned by getResumeMode and getLocalResume; resumeDisabled below comes from a separate
     * key, so the server sets the two independently.
     */
    @SerializedName("resume_offline")
    private int resumeOffline;
    @SerializedName("resume_disabled")
    private int resumeDisabled;
    @SerializedName("profile_mode")
    private int profileMode;
    @SerializedName("profile_selection")
    private int profileSelection;
    /**
     * Returned unchecked, so zero or a negative number from the server reaches the caller as it
     * is.
     */
    @SerializedName("profile_limit")
    private int profileLimit;

    // Downloads.
    @SerializedName("enable_download")
    private int enableDownload;
    @SerializedName("download_mode")
    private int downloadMode;
    @SerializedName("download_options")
    private int downloadOptions;
    @SerializedName("separate_download_links")
    private int separateDownloadLinks;
    /**
     * A string, not an int flag: getDownloadPremiumMode and getDownloadPremiumType hand it back as
     * sent, with no parsing.
     */
    @SerializedName("download_access")
    private String downloadAccess;

    // Playing.
    @SerializedName("default_player")
    private int defaultPlayer;
    /**
     * The player fields are independent ints, each filled from its own key; none is derived from
     * another.
     */
    @SerializedName("player_type")
    private int playerType;
    @SerializedName("player_choice")
    private int playerChoice;
    /**
     * Returned by getPlayerChooser and getExternalPlayerChooser; playerChoice above comes from a
     * different key.
     */
    @SerializedName("player_chooser")
    private int playerChooser;
    @SerializedName("player_mode")
    private int playerMode;
    @SerializedName("external_player")
    private int externalPlayer;
    @SerializedName("external_player_mode")
    private int externalPlayerMode;
    /**
     * Four getters read it: getExternalPlayersDialog, getExternalPlayerDialogEnabled,
     * getShowExternalPlayers and getExternalPlayers.
     */
    @SerializedName("external_players_dialog")
    private int externalPlayersDialog;
    /**
     * Also returned by getShowServer.
     */
    @SerializedName("server_dialog_selection")
    private int serverDialogSelection;
    @SerializedName("multi_server")
    private int multiServer;
    /**
     * Returned by getQualitySelection and getQualityChooserEnabled.
     */
    @SerializedName("quality_selection")
    private int qualitySelection;
    @SerializedName("source_choice")
    private int sourceChoice;
    @SerializedName("stream_dialog_mode")
    private int streamDialogMode;
    @SerializedName("stream_mode")
    private int streamMode;
    @SerializedName("link_mode")
    private int linkMode;
    @SerializedName("show_lang")
    private int showLang;
    @SerializedName("vidsrc")
    private int vidsrc;
    @SerializedName("embed_player")
    private int embedPlayer;
    @SerializedName("direct_stream")
    private int directStream;

    // Payments.
    @SerializedName("paypal_client_id")
    private String paypalClientId;
    /**
     * Returned by getPaypalCurrency and also by the general getCurrency, so any currency this
     * class reports comes from this PayPal key.
     */
    @SerializedName("paypal_currency")
    private String paypalCurrency;
    /**
     * Filled from "stripe_publishable_key" and returned by getStripeKey.
     */
    @SerializedName("stripe_publishable_key")
    private String stripeKey;

    // Ads (flags are 1 for on; ids are null when unset).
    @SerializedName("ads_enabled")
    private int adsEnabled;
    @SerializedName("wach_ads_to_unlock")
    private int watchAdsToUnlock;
    /**
     * Ad flags and ids are independent fields: an id can be set while its network's flag is 0, and
     * nothing here ties one to the other.
     */
    @SerializedName("ad_network")
    private String adNetwork;
    /**
     * Returned by getRewardedNetwork, getRewardedAdNetwork and getRewardedAdsNetwork.
     */
    @SerializedName("default_rewarded_network")
    private String rewardedNetwork;
    /**
     * Returned by getInterstitialNetwork, getAdProvider and getDefaultNetwork, while adNetwork
     * above has a getter of its own.
     */
    @SerializedName("default_interstitial_network")
    private String interstitialNetwork;
    @SerializedName("ad_app_key")
    private String adAppKey;
    @SerializedName("ad_user_id")
    private String adUserId;
    @SerializedName("ad_unit_id")
    private String adUnitId;
    @SerializedName("ad_placement_id")
    private String adPlacementId;
    @SerializedName("ads_provider_id")
    private String adsProviderId;
    @SerializedName("ads_provider_key")
    private String adsProviderKey;
    @SerializedName("ads_provider_zone")
    private String adsProviderZone;
    /**
     * The web view ad flag and its URL each have three getters that give the same result.
     */
    @SerializedName("ad_webview")
    private int adWebview;
    @SerializedName("ad_webview_url")
    private String adWebviewUrl;
    @SerializedName("native_ads")
    private int nativeAds;
    /**
     * Returned by getNativeId; the AdMob native unit id below is a separate field.
     */
    @SerializedName("native_unit_id")
    private String nativeUnitId;
    /**
     * The per-network ad flags are plain ints, each returned by its own getter, from
     * getAdmobBanner through getApplovinReward.
     */
    @SerializedName("ad_banner_admob")
    private int admobBanner;
    @SerializedName("ad_interstitial_admob")
    private int admobInterstitial;
    @SerializedName("ad_reward_admob")
    private int admobReward;
    @SerializedName("ad_native_admob")
    private int admobNative;
    /**
     * Returned by getAdmobId, while getAdmobUnitId returns the interstitial unit id below, not
     * this one.
     */
    @SerializedName("admob_native_unit_id")
    private String admobNativeUnitId;
    @SerializedName("admob_interstitial_unit_id")
    private String admobInterstitialUnitId;
    /**
     * getRewardedAdUnitId returns this AdMob id; the AppLovin reward id has its own getters.
     */
    @SerializedName("admob_reward_unit_id")
    private String admobRewardUnitId;
    @SerializedName("ad_banner_applovin")
    private int applovinBanner;
    @SerializedName("ad_interstitial_applovin")
    private int applovinInterstitial;
    @SerializedName("ad_reward_applovin")
    private int applovinReward;
    /**
     * Returned by getApplovinUnitId.
     */
    @SerializedName("applovin_banner_unit_id")
    private String applovinBannerUnitId;
    @SerializedName("applovin_interstitial_unit_id")
    private String applovinInterstitialUnitId;
    /**
     * Returned by both getApplovinRewardUnitId and getApplovinRewardedUnitId.
     */
    @SerializedName("applovin_reward_unit_id")
    private String applovinRewardUnitId;
    /**
     * Returned by getAppodealAppKey; this network has only an app key here.
     */
    @SerializedName("appodeal_app_key")
    private String appodealAppKey;
    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;
    /**
     * Returned by getIronsourceInterstitialPlacement, getIronSourceInterstitialPlacement and
     * getIronsourcePlacementName.
     */
    @SerializedName("ironsource_interstitial_placement")
    private String ironsourceInterstitialPlacement;
    /**
     * Five getters return it, getIronSourcePlacementId among them.
     */
    @SerializedName("ironsource_reward_placement")
    private String ironsourceRewardPlacement;
    @SerializedName("unity_game_id")
    private String unityGameId;
    /**
     * Four getters return it, among them getUnityAdUnitId and getUnityPlacementId.
     */
    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;
    /**
     * Five getters return it, among them getUnityAdsPlacementId.
     */
    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;
    @SerializedName("vungle_app_id")
    private String vungleAppId;
    /**
     * Returned by getVunglePlacementId and getVunglePlacement.
     */
    @SerializedName("vungle_placement_id")
    private String vunglePlacementId;
    /**
     * Returned by getVungleInterstitial.
     */
    @SerializedName("vungle_interstitial_placement")
    private String vungleInterstitialPlacement;
    /**
     * Returned by getVungleRewardPlacement, getVungleRewardPlacementId and getVungleRewardedId.
     */
    @SerializedName("vungle_reward_placement")
    private String vungleRewardPlacement;
    /**
     * Returned by getFacebookAdId.
     */
    @SerializedName("facebook_app_id")
    private String facebookAppId;
    /**
     * Returned by getFacebookInterstitialId, getFacebookInterstitialUnitId and
     * getFacebookPlacementId.
     */
    @SerializedName("facebook_interstitial_id")
    private String facebookInterstitialId;
    @SerializedName("facebook_reward_id")
    private String facebookRewardId;
    @SerializedName("wortise_app_key")
    private String wortiseAppKey;
    /**
     * Returned by getWortiseInterstitialId, getWortiseInterstitialUnitId and
     * getWortisePlacementId; the reward id has only getWortiseRewardUnitId.
     */
    @SerializedName("wortise_interstitial_id")
    private String wortiseInterstitialId;
    @SerializedName("wortise_reward_id")
    private String wortiseRewardId;

    /**
     * Both read the parsed apiKey field, not its transient copies. Because apiKey is public, a
     * later write to it shows here at once, while key, token and the other copies keep the value
     * set during parsing.
     */
    public String getApiKey() { return apiKey; }
    public String getRequestKey() { return apiKey; }
    public String getImdbApiKey() { return imdbApiKey; }
    public String getMediaConfig() { return mediaConfig; }
    public String getExtractorConfig() { return extractorConfig; }
    public String getResolverConfig() { return resolverConfig; }
    public String getExtractorKey() { return extractorKey; }
    public String getResolverKey() { return resolverKey; }
    public String getStreamKey() { return streamKey; }
    /**
     * getAppVersion and appVersionName return the same string.
     */
    public String getAppVersion() { return appVersion; }
    public String appVersionName() { return appVersion; }
    public int suggestAuthMode() { return suggestAuth; }
    public String privacyPolicy() { return privacyPolicy; }
    public String getLogoUrl() { return logoUrl; }
    public String getSplashImage() { return splashImage; }
    public String getDefaultMediaImage() { return defaultMediaImage; }
    public String getProfileImage() { return profileImage; }
    public String getWebsiteUrl() { return websiteUrl; }
    public String getExternalLink() { return externalLink; }
    public String getUserAgent() { return userAgent; }
    public int getVpn() { return vpn; }
    public int getContextHolderEnabled() { return contextHolderEnabled; }
    public int getDeviceCheck() { return deviceCheck; }
    /**
     * Each flag getter returns the stored int unchanged, so a value such as 2 from the server
     * reaches the caller as 2, not as on or off.
     */
    public int getSkipLogin() { return skipLogin; }
    public int getAccessCode() { return accessCode; }
    public int getLoginRequired() { return forceLogin; }
    public int getRequireLogin() { return forceLogin; }
    public int getStreamLoginRequired() { return forceLogin; }
    public int getStreamAuthMode() { return forceLogin; }
    public int getStreamLocked() { return streamLocked; }
    public int getEmailVerification() { return emailVerify; }
    public int getEmailVerificationEnabled() { return emailVerify; }
    public int getPhoneVerificationEnabled() { return phoneVerify; }
    public int getSkipVerification() { return skipVerification; }
    public int getShowVerifyButton() { return showVerifyButton; }
    /**
     * Unlike the int flag getters, these and getEpisodesEnabled return a boxed value that may be
     * null.
     */
    public Integer getAnime() { return animes; }
    public Integer getAnimesEnabled() { return animes; }
    public int getStreaming() { return streaming; }
    public int getStreamingDisabled() { return streamingDisabled; }
    public int getFeaturedStreamingDisabled() { return featuredStreamingDisabled; }
    public int getLatestStreamingEnabled() { return latestStreaming; }
    public Integer getEpisodesEnabled() { return episodes; }
    public int getGenresEnabled() { return genres; }
    public int getNetworksEnabled() { return networks; }
    public int getLanguagesEnabled() { return languages; }
    public int getUpcomingEnabled() { return upcoming; }
    public int getContinueEnabled() { return continueWatching; }
    public int getCollectionsEnabled() { return collections; }
    public int getAutoScrollEnabled() { return autoScroll; }
    public int getBlurEnabled() { return blur; }
    public int getCardStyle() { return cardStyle; }
    public int getBrowseLayout() { return browseLayout; }
    public int getDiscoverMode() { return discoverMode; }
    public int getSearchMode() { return searchMode; }
    public int getSearchHistory() { return searchHistory; }
    public String getMediaDataSource() { return mediaDataSource; }
    public String getProviderName() { return mediaDataSource; }
    public String getCastSource() { return castSource; }
    public String getTrailerSource() { return trailerSource; }
    public int getEnableComments() { return comments; }
    public int getCommentCount() { return commentCount; }
    public int getFavoriteOnline() { return favoriteOnline; }
    public int getOnlineFavorites() { return favoriteOnline; }
    /** getFavoriteOnline under the name the featured watchlist button reads (1: the server's watchlist). */
    public int getPlayMode() { return favoriteOnline; }
    public int getResumeMode() { return resumeOffline; }
    public int getLocalResume() { return resumeOffline; }
    public int getResumeDisabled() { return resumeDisabled; }
    public int getProfileMode() { return profileMode; }
    public int getProfileSelection() { return profileSelection; }
    public int getProfileLimit() { return profileLimit; }
    /**
     * getEnableDownload, getEnableDownloads and getDownloadEnabled all return the one
     * "enable_download" flag.
     */
    public int getEnableDownload() { return enableDownload; }
    public int getEnableDownloads() { return enableDownload; }
    public int getDownloadEnabled() { return enableDownload; }
    public int getDownloadMode() { return downloadMode; }
    public int getDownloadOptionsEnabled() { return downloadOptions; }
    public int getSeparateDownloadLinks() { return separateDownloadLinks; }
    public String getDownloadPremiumMode() { return downloadAccess; }
    public String getDownloadPremiumType() { return downloadAccess; }
    public int getDefaultPlayer() { return defaultPlayer; }
    public int getPlayerType() { return playerType; }
    public int getPlayerChoice() { return playerChoice; }
    public int getPlayerChooser() { return playerChooser; }
    public int getExternalPlayerChooser() { return playerChooser; }
    public int getPlayerMode() { return playerMode; }
    public int getExternalPlayer() { return externalPlayer; }
    public int getExternalPlayerMode() { return externalPlayerMode; }
    public int getExternalPlayersDialog() { return externalPlayersDialog; }
    public int getExternalPlayerDialogEnabled() { return externalPlayersDialog; }
    public int getShowExternalPlayers() { return externalPlayersDialog; }
    public int getExternalPlayers() { return externalPlayersDialog; }
    public int getServerDialogSelection() { return serverDialogSelection; }
    public int getShowServer() { return serverDialogSelection; }
    public int getMultiServer() { return multiServer; }
    public int getQualitySelection() { return qualitySelection; }
    public int getQualityChooserEnabled() { return qualitySelection; }
    public int getSourceChoice() { return sourceChoice; }
    public int getStreamDialogMode() { return streamDialogMode; }
    public int getStreamMode() { return streamMode; }
    public int getLinkMode() { return linkMode; }
    public int getShowLang() { return showLang; }
    public int getVidsrcEnabled() { return vidsrc; }
    public int getEmbedPlayerEnabled() { return embedPlayer; }
    public int getDirectStreamEnabled() { return directStream; }
    /**
     * The payment keys are returned as parsed, so a missing one is null.
     */
    public String getPaypalClientId() { return paypalClientId; }
    public String getPaypalCurrency() { return paypalCurrency; }
    public String getCurrency() { return paypalCurrency; }
    public String getStripeKey() { return stripeKey; }
    public int getAdsEnabled() { return adsEnabled; }
    public int getWatchAdsToUnlock() { return watchAdsToUnlock; }
    public int getAdsUnlock() { return watchAdsToUnlock; }
    public int getRewardAdsEnabled() { return watchAdsToUnlock; }
    public int getRewardedAdsEnabled() { return watchAdsToUnlock; }
    public int getVideoUnlockMode() { return watchAdsToUnlock; }
    public int getLinkUnlockMode() { return watchAdsToUnlock; }
    public int getUnlockMode() { return watchAdsToUnlock; }
    public String getAdNetwork() { return adNetwork; }
    public String getRewardedNetwork() { return rewardedNetwork; }
    public String getRewardedAdNetwork() { return rewardedNetwork; }
    public String getRewardedAdsNetwork() { return rewardedNetwork; }
    public String getInterstitialNetwork() { return interstitialNetwork; }
    public String getAdProvider() { return interstitialNetwork; }
    public String getDefaultNetwork() { return interstitialNetwork; }
    public String getAdAppKey() { return adAppKey; }
    public String getAdUserId() { return adUserId; }
    public String getAdUnitId() { return adUnitId; }
    public String getAdPlacementId() { return adPlacementId; }
    public String getAdsProviderId() { return adsProviderId; }
    public String getAdsProviderKey() { return adsProviderKey; }
    public String getAdsProviderZone() { return adsProviderZone; }
    public int getWebViewAds() { return adWebview; }
    public int getWebViewAdsEnabled() { return adWebview; }
    public int getWebviewAdEnabled() { return adWebview; }
    public String getAdUrl() { return adWebviewUrl; }
    public String getAdWebViewUrl() { return adWebviewUrl; }
    public String getWebViewAdUrl() { return adWebviewUrl; }
    public int getNativeAds() { return nativeAds; }
    public String getNativeId() { return nativeUnitId; }
    public int getAdmobBanner() { return admobBanner; }
    public int getAdmobInterstitial() { return admobInterstitial; }
    public int getAdmobReward() { return admobReward; }
    public int getAdmobNative() { return admobNative; }
    public String getAdmobId() { return admobNativeUnitId; }
    public String getAdmobInterstitialUnitId() { return admobInterstitialUnitId; }
    public String getAdmobUnitId() { return admobInterstitialUnitId; }
    public String getRewardedAdUnitId() { return admobRewardUnitId; }
    public int getApplovinBanner() { return applovinBanner; }
    public int getApplovinInterstitial() { return applovinInterstitial; }
    public int getApplovinReward() { return applovinReward; }
    public String getApplovinUnitId() { return applovinBannerUnitId; }
    public String getApplovinInterstitialUnitId() { return applovinInterstitialUnitId; }
    public String getApplovinRewardUnitId() { return applovinRewardUnitId; }
    public String getApplovinRewardedUnitId() { return applovinRewardUnitId; }
    public String getAppodealAppKey() { return appodealAppKey; }
    public String getIronsourceAppKey() { return ironsourceAppKey; }
    public String getIronsourceInterstitialPlacement() { return ironsourceInterstitialPlacement; }
    public String getIronSourceInterstitialPlacement() { return ironsourceInterstitialPlacement; }
    public String getIronsourcePlacementName() { return ironsourceInterstitialPlacement; }
    public String getIronsourceRewardPlacement() { return ironsourceRewardPlacement; }
    public String getIronsourceRewardPlacementName() { return ironsourceRewardPlacement; }
    public String getIronsourceRewardedPlacementName() { return ironsourceRewardPlacement; }
    public String getIronSourceRewardedId() { return ironsourceRewardPlacement; }
    public String getIronSourcePlacementId() { return ironsourceRewardPlacement; }
    public String getUnityGameId() { return unityGameId; }
    public String getUnityInterstitialPlacementId() { return unityInterstitialPlacementId; }
    public String getUnityInterstitialId() { return unityInterstitialPlacementId; }
    public String getUnityAdUnitId() { return unityInterstitialPlacementId; }
    public String getUnityPlacementId() { return unityInterstitialPlacementId; }
    public String getUnityRewardPlacementId() { return unityRewardPlacementId; }
    public String getUnityRewardPlacement() { return unityRewardPlacementId; }
    public String getUnityRewardedId() { return unityRewardPlacementId; }
    public String getUnityRewardedPlacementId() { return unityRewardPlacementId; }
    public String getUnityAdsPlacementId() { return unityRewardPlacementId; }
    public String getVungleAppId() { return vungleAppId; }
    public String getVunglePlacementId() { return vunglePlacementId; }
    public String getVunglePlacement() { return vunglePlacementId; }
    public String getVungleInterstitial() { return vungleInterstitialPlacement; }
    public String getVungleRewardPlacement() { return vungleRewardPlacement; }
    public String getVungleRewardPlacementId() { return vungleRewardPlacement; }
    public String getVungleRewardedId() { return vungleRewardPlacement; }
    public String getFacebookAdId() { return facebookAppId; }
    public String getFacebookInterstitialId() { return facebookInterstitialId; }
    public String getFacebookInterstitialUnitId() { return facebookInterstitialId; }
    public String getFacebookPlacementId() { return facebookInterstitialId; }
    public String getFacebookRewardedId() { return facebookRewardId; }
    public String getWortiseAppKey() { return wortiseAppKey; }
    public String getWortiseInterstitialId() { return wortiseInterstitialId; }
    public String getWortiseInterstitialUnitId() { return wortiseInterstitialId; }
    public String getWortisePlacementId() { return wortiseInterstitialId; }
    public String getWortiseRewardUnitId() { return wortiseRewardId; }

    /** Copies the API key to its other names once Gson has filled the fields. */
    public static final class KeyAliases implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<Settings> fields = (TypeAdapter<Settings>) gson.getDelegateAdapter(this, type);
            return (TypeAdapter<T>) new TypeAdapter<Settings>() {
                @Override
                public void write(JsonWriter out, Settings settings) throws IOException {
                    // Writing passes straight through. Gson skips transient fields, so only the
                    // annotated fields are written, and the API key appears once, under "api_key".
                    fields.write(out, settings);
                }

                @Override
                public Settings read(JsonReader in) throws IOException {
                    // The delegate returns null for a JSON null, hence the check below, which
                    // passes that null back unchanged.
                    Settings settings = fields.read(in);
                    if (settings != null) {
                        // Each copy gets the same reference as apiKey. Example: {"api_key":"abc"}
                        // sets key, settingsKey, token, accessToken, sessionKey, userId and
                        // username all to "abc"; an answer without "api_key" leaves all seven
                        // null.
                        settings.key = settings.settingsKey = settings.token = settings.accessToken = settings.apiKey;
                        // The copies are set only here, on read; a Settings built with its
                        // constructor keeps them null until a caller sets them.
                        settings.sessionKey = settings.userId = settings.username = settings.apiKey;
                    }
                    // Returns the same object the delegate built, now with its copies filled in.
                    return settings;
                }
            };
        }
    }
}
