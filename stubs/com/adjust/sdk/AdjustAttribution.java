// Stand-in for the Adjust SDK's attribution (not served): where an install came from.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
}
