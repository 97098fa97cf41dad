// Stand-in for the Bidon SDK: an ad that Bidon events report.
package org.bidon.sdk.ads;

public class Ad {
    private final String networkName;

    public Ad(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
