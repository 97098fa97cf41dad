/*
 * Handles drawer selections for HomeFragment2 and also stands in for several unrelated callbacks.
 * Each callback casts owner to the type its role needs, so an instance only works for the roles
 * that match the owner it was built with. The drawer handler either opens BrowseFragment or the
 * settings activity, or builds one of several dialogs whose window size is set through
 * WindowManager.LayoutParams, and closes the drawer in every case. The other methods forward to
 * owner: re-reporting a selected item, emitting a reward event, applying an EOTF, setting LiveData
 * or returning a store call's result.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorSpace
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.home.ActionClickListener2
import app.home.DismissClickListener2 as HomeDismissClickListener2
import app.home.HomeFragment2
import app.home.NameSaveClickListener
import app.listeners.DismissClickListener2
import app.listeners.DismissDialogListener
import app.listeners2.ChannelAdapter
import app.misc.AppUtils
import app.misc.DialogDismissOrCloseListener
import app.misc.NoStreamDialogClickListener
import app.misc.PaymentDialogClickListener
import app.misc.PremiumDialogCloseListener
import clicks.FragmentClickListener
import colorspace.TransferFunction
import com.applovin.impl.gy_2
import com.facebook.appevents.f_2
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.navigation.NavigationView
import com.quareto.R
import com.quareto.ui.base.BaseActivity
import com.quareto.ui.settings.SettingsActivity
import functions.RunnableAction
import reactive.ValueConsumer
import home.BrowseFragment
import menu.MenuController
import models.ApiResponse
import org.bidon.dtexchange.impl.j_2
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.Ad
import window.WindowUtils

/**
 * owner is public and never reassigned. No method checks its type before the cast, so calling a
 * role that does not match it throws ClassCastException.
 */
class MenuActionHandler(@JvmField val owner: Any) :
    ValueConsumer,
    castqueue.QueueListAdapter.OnItemViewClickListener,
    MenuController.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    NavigationView.OnNavigationItemSelectedListener,
    RunnableAction,
    InneractiveFullScreenAdRewardedListener,
    TransferFunction {

    // Opens the screen or dialog for the chosen drawer entry
    override fun a(item: MenuItem) {
        // Only five item ids are handled; any other id opens nothing but still closes the drawer
        // at the end.
        val fragment = owner as HomeFragment2
        val id = item.itemId
        if (id == R.id.nav_mylist) {
            val activity = fragment.requireActivity() as BaseActivity
            activity.showFragment(BrowseFragment(), BrowseFragment::class.java.simpleName)
        } else if (id == R.id.nav_aboutus) {
            val dialog = Dialog(fragment.requireActivity())
            gy_2.c(dialog, 1, R.layout.dialog_about, true)
                .setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val icon = dialog.findViewById<ImageView>(R.id.logo_aboutus)
            val appv = dialog.findViewById<TextView>(R.id.app_version)
            // The remote version name wins when it is non-null and non-empty. Otherwise the
            // installed package's versionName is used; if that lookup fails, version stays null
            // and the label ends with the text null.
            if (fragment.remoteSettings.getSettings().appVersionName() != null && !fragment.remoteSettings.getSettings().appVersionName().isEmpty()) {
                appv.text = fragment.getString(R.string.app_versions) + fragment.remoteSettings.getSettings().appVersionName()
            } else {
                val context: Context = fragment.requireActivity()
                var version: String? = null
                try {
                    version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // version stays null
                }
                appv.text = fragment.getString(R.string.app_versions) + version
            }
            AppUtils.loadLogo(fragment.requireActivity(), icon)
            val lp = WindowManager.LayoutParams()
            f_2.e(dialog, lp)
            // The size is set after f_2.e has been given lp, so these WRAP_CONTENT values are the
            // ones that take effect.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.findViewById<View>(R.id.bt_getcode)
                .setOnClickListener(FragmentClickListener(fragment, 1))
            dialog.findViewById<View>(R.id.bt_close)
                .setOnClickListener(PremiumDialogCloseListener(dialog, 1))
            dialog.findViewById<View>(R.id.app_url)
                .setOnClickListener(com.paypal.pyplcheckout.ui.feature.auth.b_2(fragment, 1))
            dialog.show()
            // Attributes are assigned only after show(), once the dialog's window is displayed.
            dialog.window!!.attributes = lp
        } else if (id == R.id.nav_suggestions) {
            // In mode 1 a suggestion needs an access token: with one, the suggest form opens;
            // without one, a warning dialog appears instead. In any other mode the form opens for
            // everyone.
            if (fragment.remoteSettings.getSettings().suggestAuthMode() == 1) {
                if (fragment.sessionManager.token.accessToken != null) {
                    val dialog = Dialog(fragment.requireActivity())
                    val lp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_suggest, false), 0)
                    f_2.e(dialog, lp)
                    lp.gravity = Gravity.BOTTOM
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialog.show()
                    dialog.window!!.attributes = lp
                    val eventBox = dialog.findViewById<EditText>(R.id.et_post)
                    // The report button's listener gets the fragment, the input box and the dialog
                    // together.
                    dialog.findViewById<View>(R.id.view_report).setOnClickListener(NameSaveClickListener(fragment,eventBox,dialog))
                    dialog.findViewById<View>(R.id.bt_close).setOnClickListener(NoStreamDialogClickListener(dialog,2))
                    dialog.show()
                    dialog.window!!.attributes = lp
                } else {
                    val activity = fragment.requireActivity()
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_suggest_warning)
                    // Because the dialog is not cancelable, the back key cannot dismiss it; only
                    // the buttons wired below act on it.
                    dialog.setCancelable(false)
                    val lp = WindowUtils.createLayoutParams(dialog.window, 0)
                    f_2.e(dialog, lp)
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog.findViewById<View>(R.id.bt_getcode)
                        .setOnClickListener(DialogDismissOrCloseListener(dialog,0))
                    dialog.findViewById<View>(R.id.bt_close)
                        .setOnClickListener(DismissClickListener2(dialog,1))
                    dialog.show()
                    dialog.window!!.attributes = lp
                }
            } else {
                val dialog = Dialog(fragment.requireActivity())
                val lp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_suggest, false), 0)
                f_2.e(dialog, lp)
                lp.gravity = Gravity.BOTTOM
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.show()
                dialog.window!!.attributes = lp
                val eventBox = dialog.findViewById<EditText>(R.id.et_post)
                dialog.findViewById<View>(R.id.view_report)
                    .setOnClickListener(ActionClickListener2(fragment,eventBox,dialog,0))
                dialog.findViewById<View>(R.id.bt_close)
                    .setOnClickListener(PaymentDialogClickListener(dialog,1))
                dialog.show()
                dialog.window!!.attributes = lp
            }
        } else if (id == R.id.nav_privacy) {
            val dialog = Dialog(fragment.requireActivity())
            dialog.requestWindowFeature(1)
            dialog.setContentView(R.layout.dialog_gdpr_basic)
            dialog.setCancelable(true)
            val lp = WindowManager.LayoutParams()
            f_2.e(dialog, lp)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The policy text is read from remote settings each time the dialog opens.
            dialog.findViewById<TextView>(R.id.tv_content).text = fragment.remoteSettings.getSettings().privacyPolicy()
            dialog.findViewById<View>(R.id.bt_accept).setOnClickListener(HomeDismissClickListener2(dialog,0))
            dialog.findViewById<View>(R.id.bt_decline).setOnClickListener(DismissDialogListener(dialog,1))
            dialog.show()
            dialog.window!!.attributes = lp
        } else if (id == R.id.nav_settings) {
            // Settings opens as its own activity, and the drawer is still closed below.
            val intent = Intent(fragment.requireActivity(), SettingsActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }
        // This runs after every branch, including ids that matched nothing.
        fragment.binding.drawerLayout.closeDrawers()
    }

    /**
     * owner must be an EpisodeViewHolder. The outer adapter's selected item, whatever it holds
     * when this runs, is passed again to its click listener.
     */
    override fun run() {
        val parent = owner as ChannelAdapter.EpisodeViewHolder
        parent.outer.clickListener.onItemSelected(parent.outer.selectedItem)
    }

    override fun onAdRewarded(inneractiveAdSpot: InneractiveAdSpot?) {
        val adapter = owner as j_2
        // No reward event is emitted while the adapter holds no ad; the second OnReward argument
        // is always null.
        val ad: Ad? = adapter.b.ad
        if (ad != null) {
            adapter.emitEvent(
                AdEvent.OnReward(
                    ad,
                    null
                )
            )
        }
    }

    /**
     * owner must be a ColorSpace.Rgb. Its EOTF maps an encoded component value d to its linear
     * value.
     */
    override fun transform(d: Double): Double {
        val rgb = owner as ColorSpace.Rgb
        return rgb.eotf.applyAsDouble(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        // Unlike the postValue calls elsewhere, setValue must run on the main thread. A value that
        // is not an ApiResponse throws ClassCastException.
        val live = owner as MutableLiveData<ApiResponse>
        live.setValue(result as ApiResponse)
    }

    /**
     * This runs as the guard's critical section, and f()'s result is returned unchanged.
     */
    override fun execute(): Any? {
        val connection = owner as ClientHealthMetricsStore
        return connection.f()
    }
}
