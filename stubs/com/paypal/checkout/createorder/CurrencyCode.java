// Stand-in for the PayPal Checkout SDK: the currencies an order can be priced in (ISO 4217 codes).
package com.paypal.checkout.createorder;

public enum CurrencyCode {
    AUD, BRL, CAD, CHF, CNY, CZK, DKK, EUR, GBP, HKD, HUF, ILS, INR, JPY, MXN, MYR, NOK, NZD, PHP, PLN,
    RUB, SEK, SGD, THB, TWD, USD
}
