/*
 * Runs PayPal checkout for a plan without a visible payment form. onCreate injects dependencies,
 * reads the plan from the "payment" extra, and configures PayPal checkout when the settings
 * provide a client id and currency. It then sets up the hidden PayPal button with
 * PaymentOrderCreator and clicks it in code, so checkout starts as soon as the screen opens. The
 * binding is released in onDestroy.
 */
package com.quareto.ui.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import bindings.PaymentPaypalBinding
import com.applovin.impl.dv_2
import com.quareto.R
import com.quareto.data.model.plans.Plan
import com.quareto.ui.viewmodels.LoginViewModel
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.PaymentButtonIntent
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction
import api.ApiService
import core.ActivityInitializer
import javax.inject.Inject
import app.callbacks.PaymentOrderCreator
import app.misc.AppUtils

class PaymentPaypal : AppCompatActivity() {
    @JvmField
    var binding: PaymentPaypalBinding? = null
    @JvmField
    var plan: Plan? = null

    @Inject
    lateinit var settings: ApiService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var viewModel: LoginViewModel? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first so the lateinit settings and viewModelFactory are filled before use.
        ActivityInitializer.inject(this)

        binding = DataBindingUtil.c(R.layout.payment_paypal, this) as PaymentPaypalBinding
        viewModel = androidx.lifecycle.ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]

        // Read the same way on every API level; stays null if the extra is missing.
        plan = intent.getParcelableExtra("payment")

        binding!!.closeButton.setOnClickListener { onBackPressed() }

        val configs = settings.getSettings()

        // If client id or currency is null or empty, setConfig is skipped, but the button is still
        // set up and clicked below.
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


        AppUtils.setFullscreen(
            this,
            true,
            DEFAULT_CODE
        )
        AppUtils.setupStatusBar(this)

        // The button is hidden and only used through performClick, so setup has to attach the
        // order creator and the second handler before the click.
        binding!!.paypalButton.setVisibility(View.GONE)
        binding!!.paypalButton.setup(
            PaymentOrderCreator(
                this@PaymentPaypal
            ), dv_2(
                this@PaymentPaypal
            )
        )
        binding!!.paypalButton.performClick()

    }

    public override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}
