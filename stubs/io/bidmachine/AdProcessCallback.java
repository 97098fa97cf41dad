// Stand-in for the BidMachine SDK's ad process callback (not served).
package io.bidmachine;

public interface AdProcessCallback {
    void processFillAd();

    void processLoadFail(io.bidmachine.utils.BMError error);

    void processShowFail(io.bidmachine.utils.BMError error);
}
