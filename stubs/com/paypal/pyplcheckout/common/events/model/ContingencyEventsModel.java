// Stand-in for the PayPal Checkout SDK's contingency event (not served).
package com.paypal.pyplcheckout.common.events.model;

public class ContingencyEventsModel {
}
