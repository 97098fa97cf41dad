/*
 * Serves several listener roles from one object: target is cast to the type each callback needs,
 * and action picks the branch in accept. Action 0 passes a ContentResult to target's postValue.
 * Action 1 stores a bookmark flag on a BrowserActivity and rebuilds its menu. Any other action
 * checks a finished download's checksum and writes the outcome back. onRefresh rebinds
 * HomeFragment2 while taking its featured-indicator observer off the search adapter and putting it
 * back.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.p0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeFragment2
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.tasks.OnSuccessListener
import com.ironsource.bn_2
import com.quareto.R
import com.quareto.ui.animes.AnimeDetailsActivity
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity
import handlers.ErrorConsumer
import content.ContentResult
import downloads.InfoRequest
import reactive.ValueConsumer
import logging.Logger2

/**
 * target is nullable, yet every callback casts it with a plain as, so a null target fails on any
 * call.
 */
class DispatchingListener(
    private val target: Any?,
    private val action: Int
) : ValueConsumer,
    ErrorConsumer,
    com.criteo.publisher.s_2.a_2,
    com.ironsource.b0_2,
    CastStateListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (action) {
            0 -> {
                val result = value as ContentResult
                (target as p0_2<ContentResult>).postValue(result)
            }
            1 -> {
                val hasBookmark = value as Boolean
                val activity = target as BrowserActivity
                activity.isBookmarked = hasBookmark
                activity.invalidateOptionsMenu()
            }
            else -> {
                val downloadInfo = value as DownloadInfo
                val infoRequest = target as InfoRequest
                // verifyChecksum decides the outcome. A match stores 200 with no message; a
                // mismatch stores 490 with the localized checksum-error string.
                if (infoRequest.verifyChecksum(downloadInfo)) {
                    downloadInfo.statusCode = 200
                    downloadInfo.statusMsg = null
                } else {
                    downloadInfo.statusCode = 490
                    downloadInfo.statusMsg = infoRequest.appContext.getString(R.string.error_verify_checksum)
                }
                // The record is written back in both cases, so the status from an earlier attempt
                // is always replaced.
                infoRequest.repo.updateInfo(downloadInfo, false, false)
            }
        }
    }

    override fun a(request: com.ironsource.z_2?): com.ironsource.y_2? {
        return bn_2.n(target as bn_2, request)
    }

    override fun onRefresh() {
        val homeFragment = target as HomeFragment2
        homeFragment.binding.progressBar.visibility = View.VISIBLE
        homeFragment.binding.featuredList.onFlingListener = null
        // observerRegistered keeps the observer from being removed twice. If removal still throws
        // IllegalStateException, the error is logged and the flag stays true.
        if (homeFragment.observerRegistered) {
            try {
                homeFragment.searchAdapter.unregisterAdapterDataObserver(homeFragment.binding.featuredIndicator.getAdapterDataObserver())
                homeFragment.observerRegistered = false
            } catch (e: IllegalStateException) {
                Logger2.tag("TAG").error("Error unregistering observer: %s", e.message)
            }
        }
        // This runs while the indicator observer is detached; the observer is attached again only
        // afterwards.
        homeFragment.bindHeaderAndObservers()
        try {
            // If registering throws IllegalStateException, the flag keeps its old value and the
            // error is logged.
            homeFragment.searchAdapter.registerAdapterDataObserver(homeFragment.binding.featuredIndicator.getAdapterDataObserver())
            homeFragment.observerRegistered = true
        } catch (e: IllegalStateException) {
            Logger2.tag("TAG").error("Error re-registering observer: %s", e.message)
        }
        // The refresh spinner stops right away, but progressBar, set visible above, is not hidden
        // here.
        homeFragment.binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCastStateChanged(state: Int) {
        val activityRef = target as AnimeDetailsActivity
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // target must be a one-argument function. The success value, possibly null, is passed in
        // and the return value is dropped.
        val cont = target as Function1<Any?, Any?>
        cont(result)
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.C1(target as com.criteo.publisher.s_2)
    }
}
