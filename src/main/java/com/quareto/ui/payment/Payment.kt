/*
 * Shows a payment screen that can take PayPal or Stripe for one plan. onCreate injects
 * dependencies and inflates the layout. It configures PayPal checkout when the server settings
 * carry a client id and a currency, and builds a StripeClient when a Stripe key exists. The plan
 * arrives in the launching intent under "payment". submitPayment sends a payment reference with
 * the plan's id, price, name and code to LoginViewModel.onTVClicked. Stripe outcomes arrive in
 * onActivityResult and reach submitPayment through PaymentIntentCallback, and leaving the screen
 * opens SplashActivity.
 */
package com.quareto.ui.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil as g_2
import androidx.lifecycle.ViewModelProvider
import bindings.PaymentActivityBinding
import com.criteo.publisher.u0_2
import com.google.gson.GsonBuilder
import com.quareto.R
import com.quareto.data.model.plans.Plan
import com.quareto.ui.splash.SplashActivity
import com.quareto.ui.viewmodels.LoginViewModel
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.PaymentButtonIntent
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction
import com.paypal.pyplcheckout.ui.feature.useragreement.view.a_2
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import api.ApiService
import handlers.PaymentHandler
import core.ActivityInitializer
import intents.getPlanFromIntent
import java.lang.ref.WeakReference
import javax.inject.Inject
import payments.StripeCallback
import payments.StripeClient
import app.misc.AppUtils

class Payment : AppCompatActivity() {
    @JvmField
    var binding: PaymentActivityBinding? = null
    @JvmField
    var viewModel: LoginViewModel? = null
    @JvmField
    var stripeClient: StripeClient? = null

    @Inject
    lateinit var settings: ApiService


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    @JvmField
    var plan: Plan? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before settings and viewModelFactory are read below, because both are lateinit
        // fields filled by injection.
        ActivityInitializer.inject(this)


        binding = g_2.c(R.layout.payment_activity, this) as PaymentActivityBinding
        binding!!.closeButton.setOnClickListener { onBackPressed() }

        val configs = settings.getSettings()

        // PayPal is configured only when both client id and currency are non-null and non-empty;
        // the currency string goes to CurrencyCode.valueOf, so it must name one of its constants.
        if (configs.getPaypalClientId() != null && !configs.getPaypalClientId().isEmpty() && configs.getPaypalCurrency() != null && !configs.getPaypalCurrency()
                .isEmpty()
        ) {
            PayPalCheckout.setConfig(
                CheckoutConfig(
                    application, configs.getPaypalClientId(),
                    Environment.LIVE, CurrencyCode.valueOf(configs.getPaypalCurrency()),
                    UserAction.PAY_NOW, PaymentButtonIntent.CAPTURE,
                    SettingsConfig(
                        true,
                        false,
                    ),
                    "com.quareto://paypalpay"
                )
            )
        }

        viewModel = androidx.lifecycle.ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]

        val i = intent

        // On API 33 and above the plan comes from the getPlanFromIntent extension; older versions
        // read the "payment" extra with getParcelableExtra.
        plan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) i.getPlanFromIntent() as Plan?
        else i.getParcelableExtra("payment")


        AppUtils.setFullscreen(
            this,
            true,
            DEFAULT_CODE
        )
        AppUtils.setupStatusBar(this)
        // Both Stripe steps use the same key check: PaymentConfiguration is initialised with the
        // key, then the client is built with the application context.
        if (settings.getSettings().getStripeKey() != null) {
            PaymentConfiguration.init(
                this, settings.getSettings().getStripeKey()
            )
        }
        if (settings.getSettings().getStripeKey() != null) {
            stripeClient =
                StripeClient(applicationContext, settings.getSettings().getStripeKey())
        }

        binding!!.backButton.setOnClickListener { onBackPressed() }
        // The PayPal button is wired to its two handlers but stays hidden on this screen.
        binding!!.paypalButton.setVisibility(View.GONE)
        binding!!.paypalButton.setup(
            u0_2(
                this@Payment
            ), PaymentHandler(
                this@Payment
            )
        )


    }

    public override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun submitPayment(email: String?) {
        // The given string is passed first, followed by the plan's fields; callers pass either a
        // Stripe payment method id or the JSON of a succeeded PaymentIntent.
        val user = viewModel!!.onTVClicked(
            email,
            plan!!.id.toString(),
            plan!!.price, plan!!.name,
            plan!!.code

        )
        // This activity is the lifecycle owner for the observation of the returned result.
        user.observe(
            this,
            a_2(this, 2)
        )
    }

    /**
     * Keeps a strong reference to the activity; onResult assumes the model is a PaymentMethod and
     * forwards its id, while errors show the exception message in a short toast.
     */
    class PaymentMethodCallback(@JvmField val activity: Payment) : StripeCallback {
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

    inner class PaymentIntentCallback(payment: Payment) : StripeCallback {
        @JvmField
        val activityRef: WeakReference<Payment> = WeakReference<Payment>(payment)
        override fun onError(e: StripeException) {}
        /**
         * Only Succeeded and RequiresPaymentMethod have an effect; other statuses, and results
         * arriving after the activity was collected, are ignored.
         */
        override fun onResult(model: StripeModel) {
            val result = model as PaymentIntentResult
            val activity = activityRef.get()
            if (activity != null) {
                val paymentIntent: PaymentIntent = result.intent
                val status: StripeIntent.Status? = paymentIntent.status
                if (status == StripeIntent.Status.Succeeded) {
                    // A succeeded intent is turned into pretty-printed JSON, and that whole text
                    // is what submitPayment sends on.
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
        // A new callback is made for each result delivered to this activity.
        val stripeIntentCallback = PaymentIntentCallback(this@Payment)
        val client = stripeClient!!
        if (data != null) {
            // Only data the Stripe payment controller recognises for this request code is handled;
            // a null intent or any other result goes straight to super.
            if (client.paymentController.isPaymentResult(requestCode, data)) {
                client.handleResult(
                    data,
                    stripeIntentCallback
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving this screen always opens SplashActivity, and finish() closes this activity in
        // case the default back handling has not.
        super.onBackPressed()
        startActivity(
            Intent(
                this@Payment,
                SplashActivity::class.java
            )
        )
        finish()
    }
}
