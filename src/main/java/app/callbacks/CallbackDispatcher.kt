/*
 * Collects many single-method callbacks in one class. Each override casts target to the type its
 * callback works on and forwards the call there. An instance therefore works only through the
 * interface whose expected type target really has; any other call fails with a ClassCastException.
 * kind matters only to run(), where 8 picks the favourites insert and any other value the server
 * pick handler. accept ignores target and only logs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.view.View

import androidx.core.widget.NestedScrollView

import com.applovin.impl.tl_2
import com.criteo.publisher.s_2
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.quareto.ui.search.DiscoverFragment
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText

import app.listeners2.DetailsFragment

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.utils.BMError

import servers.ServerPicker

/** Reusable single callback dispatcher */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : qq.c_2, s.a_2,
    s_2.a_2, DaemonRequest.Callback, NestedScrollView.OnScrollChangeListener, Executable<Any>, qq.a_2,
    StripeEditText.a_2, UpdateClientConfigListener {

    override fun apply(obj: Any?): Any =
        com.applovin.impl.sdk.ad.b_2.L(target as com.applovin.impl.sdk.ad.b_2, obj as tl_2)

    /**
     * Logs the throwable's message; a non-Throwable argument fails the cast.
     */
    override fun accept(obj: Any) {
        logging.Logger2.log.e("In onError()%s", (obj as Throwable).message)
    }

    override fun a_6(): Any = s_2.z1(target as s_2)
    override fun run() {
        when (kind) {
            // Saves the holder's anime into the favourites table of the outer object's repository.
            8 -> {
                with(target as DetailsFragment.DetailsItemHolder) {
                    this@with.outer.run {
                        repository.favoritesDao.insert(anime)
                    }
                }
            }
            else -> {
                // Passes the listener's item to the outer object's handler.
                with(target as ServerPicker.ServerPickListener) {
                    this@with.outer.run {
                        handler.handle(item)
                    }
                }
            }
        }
    }

    override fun onCompleted(response: GraphResponse) = ContextSwitchDialog.a(target as ContextSwitchDialog, response)
    override fun execute(obj: Any) = io.bidmachine.b_2.d_2.b((target as BMError), (obj as AdProcessCallback))
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = target as DiscoverFragment
        // Only downward scrolling changes anything; scrolling up leaves the collapsible view as it
        // is. binding must be non-null or the call throws.
        if (scrollY > oldScrollY) {
            fragment.binding!!.collapsibleView.visibility = View.GONE
        }
    }

    override fun onUpdateClientConfig() = MainPaysheetViewModel.q(target as MainPaysheetViewModel)
    override fun b(text: String) {
        (target as CardMultilineWidget).run {
            // An Unknown implicit brand counts as none, so the check below falls back to
            // cardBrand.
            var implicitBrand: el.a_2? = c.implicitCardBrandForCbc
            if (implicitBrand == el.a_2.Unknown) {
                implicitBrand = null
            }
            val cvcComplete = (implicitBrand ?: c.cardBrand).isMaxCvc(text)
            val cvcEditText = g
            // When the typed text fills the brand's full CVC length, b() runs and, if b is set,
            // focus moves to h.
            if (cvcComplete) {
                b()
                if (b) {
                    h.requestFocus()
                }
            } else if (!y && !brand.isMaxCvc(
                    cvcEditText.fieldText
                )
            ) {
                d.shouldShowErrorIcon = w
            }
            // Reached on every path, so the CVC field's error display is cleared after each text
            // change.
            cvcEditText.shouldShowError = false
        }
    }
}
