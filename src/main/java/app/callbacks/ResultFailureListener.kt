/*
 * Combines several callbacks over one target, with action choosing accept's branch. Action 0
 * passes a Cast to target's postValue, and any other action clears a BrowserActivity's bookmark
 * flag on error. Consent-form load failures go to ConsentManager with target as the dismissal
 * listener, and onFailure reports a failed credential registration to a HiddenActivity.
 */
package app.callbacks

import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.p0_2
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormDismissedListener
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.quareto.data.model.credits.Cast
import com.quareto.ui.downloadmanager.ui.browser.BrowserActivity
import handlers.ErrorConsumer
import credentials.RetryableStatus
import reactive.ValueConsumer

class ResultFailureListener(
    private val target: Any,
    private val action: Int
) : ValueConsumer,
    ErrorConsumer,
    OnConsentFormLoadFailureListener,
    com.criteo.publisher.s_2.a_2,
    OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (action) {
            0 -> {
                val cast = value as Cast
                (target as p0_2<Cast>).postValue(cast)
            }
            else -> {
                val throwable = value as Throwable
                val activity = target as BrowserActivity
                // On error the page is treated as not bookmarked, and the menu is rebuilt to
                // match.
                activity.isBookmarked = false
                activity.invalidateOptionsMenu()
            }
        }
    }

    override fun onConsentFormLoadFailure(error: ConsentManagerError?) {
        ConsentManager.a(target as OnConsentFormDismissedListener, error)
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.G1(target as com.criteo.publisher.s_2)
    }

    override fun onFailure(e: Exception) {
        val hiddenActivity = target as HiddenActivity
        val errorType = when {
            // Retryable ApiException status codes give CREATE_INTERRUPTED; anything else gives
            // CREATE_UNKNOWN.
            e is ApiException && RetryableStatus.codes.contains(e.statusCode) -> "CREATE_INTERRUPTED"
            else -> "CREATE_UNKNOWN"
        }
        // A null b throws at !! before anything is reported.
        val receiver = hiddenActivity.b!!
        hiddenActivity.a(
            receiver,
            errorType,
            "During create public key credential, fido registration failure: ${e.message}"
        )
    }
}
