// Stand-in for the Amazon ads SDK's AdRegistration (not served): the SDK's registration.
package com.amazon.device.ads;

public class AdRegistration {
}
