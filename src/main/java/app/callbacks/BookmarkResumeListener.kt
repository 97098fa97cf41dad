/*
 * Routes several unrelated callbacks through one object. Each callback casts target to the type it
 * needs, and only accept reads action. Action 0 passes a Resume to target's postValue. Any other
 * action treats the value as a just-saved BrowserBookmark and reports it on a BrowserActivity. An
 * instance therefore only works for the callbacks whose cast matches its target; any other call
 * throws ClassCastException.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.p0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.handlers.SwitchClickListener
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormDismissedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.quareto.R
import com.quareto.data.model.media.Resume
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity
import com.quareto.ui.streaming.StreamingFragment
import handlers.ErrorConsumer
import credentials.RetryableStatus
import reactive.ValueConsumer

class BookmarkResumeListener(
    private val target: Any,
    private val action: Int
) : ValueConsumer,
    ErrorConsumer,
    OnConsentFormDismissedListener,
    com.criteo.publisher.s_2.a_2,
    SwipeRefreshLayout.OnRefreshListener,
    OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (action) {
            0 -> {
                val resume = value as Resume
                (target as p0_2<Resume>).postValue(resume)
            }
            else -> {
                val bookmark = value as BrowserBookmark
                val activity = target as BrowserActivity
                // The -1 duration is Snackbar.LENGTH_SHORT. Anchoring to android.R.id.content lets
                // the bar show whatever the activity's layout is.
                val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), R.string.browser_bookmark_added, -1)
                snackbar.setAction(R.string.browser_bookmark_edit_menu, SwitchClickListener(0, activity, bookmark))
                snackbar.show()
                // The flag is true only when the saved URL equals the page now loaded. If the
                // WebView has since moved on, or its url is null while the saved one is not, the
                // flag becomes false.
                activity.isBookmarked = bookmark.url.equals(activity.webView.url)
            }
        }
    }

    override fun onConsentFormDismissed(error: ConsentManagerError?) {
        com.appodeal.ads.regulator.g_2.a(target as com.appodeal.ads.regulator.c_2, error)
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.Q1(target as com.criteo.publisher.s_2)
    }

    /**
     * Content is swapped for the loading view at once, then two tasks are posted to the main
     * thread. Because of their delays, the 1500 ms task always runs before the 2000 ms one.
     */
    override fun onRefresh() {
        val streamingFragment = target as StreamingFragment
        streamingFragment.binding.loadingView.visibility = View.VISIBLE
        streamingFragment.binding.loadingView.alpha = 1.0f
        streamingFragment.binding.contentView.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(com.applovin.impl.adview.u_2(streamingFragment, 3), 1500L)
        Handler(Looper.getMainLooper()).postDelayed(com.amazon.device.ads.o_2(streamingFragment, 3), 2000L)
    }

    override fun onFailure(e: Exception) {
        val hiddenActivity = target as HiddenActivity
        val errorType = when {
            // Only an ApiException whose status code is in RetryableStatus.codes counts as
            // interrupted. Every other exception, including non-API ones, is reported as
            // CREATE_UNKNOWN.
            e is ApiException && RetryableStatus.codes.contains(e.statusCode) -> "CREATE_INTERRUPTED"
            else -> "CREATE_UNKNOWN"
        }
        // b must be set before a failure arrives. If it is null, !! throws and nothing is
        // reported.
        val receiver = hiddenActivity.b!!
        hiddenActivity.a(
            receiver,
            errorType,
            "During save password, found password failure response from one tap ${e.message}"
        )
    }
}
