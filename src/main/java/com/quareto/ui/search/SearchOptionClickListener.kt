/*
 * Dispatches a click to one of four behaviours chosen by action, and casts target to the type that
 * branch needs. The branches press the discover screen's settings button, forward to a static
 * handler on the header view, open a font size picker on the settings screen, or pass a resend
 * challenge action. Any action other than 0, 1 or 2 takes the last branch.
 */
package com.quareto.ui.search

import android.view.View
import com.quareto.R
import com.quareto.ui.settings.SettingsActivity
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader
import com.stripe.android.stripe3ds2.transaction.ChallengeAction
import com.stripe.android.stripe3ds2.views.c_2
import app.listeners3.SubtitleDialogListener

// Click handler shared by several screens; action selects the target type and behaviour.
class SearchOptionClickListener(
    val target : Any,
    val action : Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when(action){

            0 -> (target as DiscoverFragment).binding!!.settingsButton.performClick()

            1 -> PayPalBillingAgreementsInfoHeader.a(target as PayPalBillingAgreementsInfoHeader, view)

            2 -> {
                val activity = target as SettingsActivity
                // The same list feeds both the dialog items and the listener, so picking item
                // index 2 corresponds to strings[2], which is "14f".
                val strings = arrayListOf("10f", "12f", "14f", "16f", "20f", "24f", "30f")

                // Font size picker listing the sizes above
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                builder.setTitle(R.string.fonts_size)
                builder.setCancelable(true)
                // Mode 0 selects the listener's behaviour for this list.
                builder.setItems(strings.toTypedArray(), SubtitleDialogListener(activity, strings, 0))
                builder.show()
            }

            else -> (target as c_2).r().c(ChallengeAction.Resend.b)
        }

    }
}
