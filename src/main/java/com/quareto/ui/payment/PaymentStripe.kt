/*
 * Takes a card payment for a plan through Stripe. onCreate reads the plan from the "payment"
 * extra, copies its fields, initialises Stripe when the settings carry a key, and wires the pay
 * button to StripeClient.confirmPayment. Results return through onActivityResult, which hands
 * recognised Stripe data to StripeIntentCallback. For a Succeeded intent, submitPayment sends the
 * intent's JSON with the plan fields to LoginViewModel.onTVClicked. Back navigation opens
 * SplashActivity.
 */
package com.quareto.ui.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil as g_2
import androidx.lifecycle.ViewModelProvider
import bindings.PaymentStripeBinding
import com.google.gson.GsonBuilder
import com.quareto.R
import com.quareto.data.model.plans.Plan
import com.quareto.ui.splash.SplashActivity
import com.quareto.ui.viewmodels.LoginViewModel
import com.paypal.pyplcheckout.ui.feature.home.fragments.b_2
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import api.ApiService
import core.ActivityInitializer
import java.lang.ref.WeakReference
import javax.inject.Inject
import payments.StripeCallback
import payments.StripeClient
import app.misc.AppUtils

class PaymentStripe : AppCompatActivity() {
    @JvmField
    var binding: PaymentStripeBinding? = null
    @JvmField
    var viewModel: LoginViewModel? = null
    @JvmField
    var stripeClient: StripeClient? = null

    @Inject
    lateinit var settings: ApiService


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * These four fields are copied from the Plan in onCreate, so the pay button and submitPayment
     * use them without keeping the Plan; planId comes from Plan.planId.
     */
    @JvmField
    var planId: String? = null
    @JvmField
    var planPrice: String? = null
    @JvmField
    var planName: String? = null
    @JvmField
    var planCode: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before settings and viewModelFactory are read, since both are lateinit and
        // injected.
        ActivityInitializer.inject(this)

        binding = g_2.c(R.layout.payment_stripe, this) as PaymentStripeBinding


        viewModel = androidx.lifecycle.ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]

        // The !! throws if the activity starts without a Plan under "payment", so every launcher
        // must supply one.
        val plan = intent.getParcelableExtra<Plan>("payment")!!
        planId = plan.planId
        planPrice = plan.price
        planName = plan.name
        planCode = plan.code

        AppUtils.setFullscreen(
            this,
            true,
            DEFAULT_CODE
        )
        AppUtils.setupStatusBar(this)
        // Both Stripe steps depend on the same key check; without a key stripeClient stays null
        // and the pay button's safe call does nothing.
        if (settings.getSettings().getStripeKey() != null) {
            PaymentConfiguration.init(
                this, settings.getSettings().getStripeKey()
            )
        }
        if (settings.getSettings().getStripeKey() != null) {
            stripeClient =
                StripeClient(this, settings.getSettings().getStripeKey())
        }

        binding!!.backButton.setOnClickListener { onBackPressed() }
        // Paying by card confirms the plan's payment with Stripe; its outcome comes back in
        // onActivityResult.
        binding!!.payButton.setOnClickListener { stripeClient?.confirmPayment(this, planCode, planPrice) }

    }

    public override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Private but still reachable from the nested callbacks below, as Kotlin allows inside the
     * enclosing class. The string is a payment method id or the JSON of a succeeded intent.
     */
    private fun submitPayment(email: String?) {
        val user = viewModel!!.onTVClicked(
            email,
            planId,
            planPrice,
            planName,
            planCode
        )
        // This activity is the lifecycle owner for the observation of the returned result.
        user.observe(
            this,
            b_2(this, 3)
        )
    }

    /**
     * Keeps a strong reference to the activity; onResult assumes the model is a PaymentMethod and
     * submits its id, and errors appear as a short toast.
     */
    class StripeMethodCallback(@JvmField val activity: PaymentStripe) : StripeCallback {
        override fun onError(e: StripeException) {
            val errorMsg = "Error : " + e.message
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
        }

        @SuppressLint("SimpleDateFormat")
        override fun onResult(model: StripeModel) {
            val id = (model as PaymentMethod).id

            activity.submitPayment(id)
        }
    }

    /**
     * The WeakReference lets the activity be collected while Stripe is working. A late result is
     * then dropped. Errors are shown as a toast while the activity is alive.
     */
    inner class StripeIntentCallback(stripe: PaymentStripe) : StripeCallback {
        @JvmField
        val activityRef: WeakReference<PaymentStripe> = WeakReference<PaymentStripe>(stripe)
        override fun onError(e: StripeException) {
            val activity = activityRef.get() ?: return
            Toast.makeText(activity, "Error : " + e.message, Toast.LENGTH_SHORT).show()
        }
        override fun onResult(model: StripeModel) {
            val result = model as PaymentIntentResult
            val activity = activityRef.get()
            if (activity != null) {
                val paymentIntent: PaymentIntent = result.intent
                val status: StripeIntent.Status? = paymentIntent.status
                // Only Succeeded leads to submitPayment, with the intent as pretty-printed JSON;
                // RequiresPaymentMethod shows a toast and any other status does nothing.
                if (status == StripeIntent.Status.Succeeded) {
                    val gson = GsonBuilder()
                        .setPrettyPrinting()
                        .create()
                    val json = gson.toJson(paymentIntent)
                    submitPayment(json)
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Here super runs before the Stripe result is handled.
        super.onActivityResult(requestCode, resultCode, data)
        val stripeIntentCallback = StripeIntentCallback(this@PaymentStripe)
        val client = stripeClient!!
        if (data != null) {
            // Only data the Stripe payment controller recognises for this request code is handled;
            // a null intent or any other result is ignored here.
            if (client.paymentController.isPaymentResult(requestCode, data)) {
                client.handleResult(
                    data,
                    stripeIntentCallback
                )
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving always opens SplashActivity, and finish() closes this activity in case the
        // default back handling has not.
        super.onBackPressed()
        startActivity(
            Intent(
                this@PaymentStripe,
                SplashActivity::class.java
            )
        )
        finish()
    }
}
