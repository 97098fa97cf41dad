/*
 * Application entry point whose onCreate sets up dependency injection and then reads settings from
 * the injected ApiService to decide what to start. It can set a media config, hold the context,
 * create download notification channels and a download-list subscription, and start each ad SDK
 * whose flag or key is present. Order matters: SC.a is set and SC's pending callbacks run before
 * super.onCreate, and AppInjector.init runs before any injected field is read. appContext must
 * also be assigned before getAppSignature or the ad initializers use it.
 */
package com.quareto

import actions.EmptyAction
import ads.AdmobInitListener
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import api.ApiService
import base.BaseApplication
import channels.DefaultChannel
import channels.DownloadRunningChannel
import channels.ForegroundChannel
import com.applovin.impl.lz_2
import com.applovin.impl.my_2
import com.applovin.impl.u20
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.quareto.di.AppInjector
import com.stringcare.library.SC
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.vungle.warren.z_2
import com.wortise.ads.WortiseSdk
import constants.AppConstants
import dagger.android.DispatchingAndroidInjector
import app.callbacks.DownloadNotifier
import injection.HasAndroidInjector
import javax.inject.Inject
import logging.Logger
import mainthread.AndroidSchedulers
import notifications.DownloadNotificationHelper as NotificationHelper
import presenter.MediaDialogPresenter
import schedulers.Schedulers
import state.ContextHolder
import utils.ReactiveUtils

class EasyPlexApp : BaseApplication(),HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var settings: ApiService

    @Inject
    lateinit var cacheManager: MediaDialogPresenter


    /**
     * Injected string that onCreate writes to the debug log.
     */
    @Inject
    lateinit var logTag: String




    /**
     * Every callback is empty, so Vungle's init result is ignored.
     */
    private class VungleInitCallback: z_2 {
        override fun onSuccess() {
        }

        @Override
        override fun a(exception: VungleException?) {
        }

        @Override
        override fun b(placementId: String?) {
        }
    }

    private class UnityInitListener: IUnityAdsInitializationListener
    {
        override fun onInitializationComplete() {

        }

        override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        }
    }

    companion object{
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        @JvmStatic
        fun getAppSignature(): String?{
            // Each loop pass overwrites signature, so only the last signature's char string is
            // returned; null comes back when there are no signatures or the package lookup fails.
            var signature:String? = null
            try {
                val packageInfo = appContext.packageManager.getPackageInfo("com.quareto",PackageManager.GET_SIGNATURES)
                val sigs = packageInfo.signatures ?: emptyArray()
                for (sig in sigs) {
                    signature = sig.toCharsString()
                }
            }catch (e: PackageManager.NameNotFoundException){
                e.printStackTrace()
            }
            return signature
        }

    }

    override fun onCreate() {
        // Hand the application context to StringCare and run the callbacks waiting for it.
        SC.a = com.stringcare.library.a_2(this)
        val pending = SC.b
        if (!pending.isEmpty()) {
            for (callback in pending) {
                callback.onInit()
            }
        }
        // Injected fields such as settings are first read after the AppInjector.init call below.
        super.onCreate()
        AppInjector.init(this)

        // currentConfig is set only when a media config exists and isRestricted is false, while
        // endpoint is always set.
        if(settings.getSettings().getMediaConfig() != null && !ReactiveUtils.isRestricted(settings)){
            MediaDialogPresenter.currentConfig = lz_2.f(settings, cacheManager)
        }
        MediaDialogPresenter.endpoint = AppConstants.ENDPOINT

        // ContextHolder gets the context only when the flag is exactly 1.
        if(settings.getSettings().getContextHolderEnabled() == 1){
            ContextHolder.context = applicationContext
        }

        val log = Logger.tree
        log.info("Creating EasyPlex Application")
        log.debug(logTag)
        // Assigned before the ad SDK calls below, all of which read appContext except Wortise.
        appContext = applicationContext


        if(settings.getSettings().getEnableDownloads() == 1){
            // Double-checked locking: the second null check, made under the class lock, stops two
            // threads from both creating a NotificationHelper.
            if (NotificationHelper.instance == null) {
                synchronized(NotificationHelper::class.java) {
                    if (NotificationHelper.instance == null) {
                        NotificationHelper.instance = NotificationHelper(this)
                    }
                }
            }
            val helper = NotificationHelper.instance!!
            // Notification channels exist only from API 26, so older versions skip straight to the
            // subscription.
            if (Build.VERSION.SDK_INT >= 26) {
                // Five channels are gathered here and registered in one createNotificationChannels
                // call.
                val list = ArrayList<NotificationChannel>()
                com.facebook.ads.internal.dynamicloading.a_2.e()
                val context = helper.context
                list.add(DefaultChannel.create(context.getText(R.string.Default)))
                com.facebook.ads.internal.dynamicloading.a_2.e()
                val foregroundChannel = ForegroundChannel.create(context.getString(R.string.foreground_notification))
                com.google.android.gms.ads.internal.util.a_2.c(foregroundChannel)
                list.add(foregroundChannel)
                com.facebook.ads.internal.dynamicloading.a_2.e()
                list.add(DownloadRunningChannel.create(context.getText(R.string.download_running)))
                com.facebook.ads.internal.dynamicloading.a_2.e()
                list.add(com.google.android.material.navigation.b_2.a(context.getText(R.string.pending)))
                com.facebook.ads.internal.dynamicloading.a_2.e()
                list.add(com.google.android.gms.ads.internal.util.a_2.a(context.getText(R.string.finished)))
                helper.notificationManager.createNotificationChannels(list)
            }

                    // Download list changes are read on the background scheduler and delivered on
                    // the main thread to DownloadNotifier, and the disposable is kept in
                    // helper.disposables.
                    val subscription = helper.downloadRepository.dao.getDownloads().distinctChanges()
                        .subscribeOn(Schedulers.background).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DownloadNotifier(helper, 1), my_2(), EmptyAction.INSTANCE)
                    helper.disposables.add(subscription)

        }




        // AdMob starts if any of its three format flags is 1; Facebook, Vungle, Unity and Wortise
        // start when their id or key is non-null.
        if (settings.getSettings().getAdmobBanner() == 1 || settings.getSettings().getAdmobInterstitial() == 1 || settings.getSettings().getAdmobReward() == 1){
            MobileAds.initialize(appContext, AdmobInitListener())
        }

        if(settings.getSettings().getFacebookAdId() != null){
            AudienceNetworkAds.initialize(appContext)
        }

        if(settings.getSettings().getVungleAppId() != null){
            Vungle.init(settings.getSettings().getVungleAppId(), appContext,
                VungleInitCallback()
            )
        }

        if (settings.getSettings().getUnityGameId() != null){
            UnityAds.initialize(appContext,settings.getSettings().getUnityGameId(),false, UnityInitListener())
        }

        if (settings.getSettings().getApplovinBanner() == 1 || settings.getSettings().getApplovinInterstitial() == 1 || settings.getSettings().getApplovinUnitId() != null || settings.getSettings().getApplovinReward() == 1){

            // The mediation provider is set to "max" before initializeSdk runs; any one of three
            // flags, or a unit id, enables AppLovin.
            AppLovinSdk.getInstance( appContext ).mediationProvider = "max"

            AppLovinSdk.initializeSdk(  appContext, u20() )

        }

        if (settings.getSettings().getWortiseAppKey() != null){

            WortiseSdk.initialize(this, settings.getSettings().getWortiseAppKey())

        }


    }

    /**
     * AppInjector.init runs on every call before the injected dispatcher is returned.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        AppInjector.init(this)
        return androidInjector
    }

}
