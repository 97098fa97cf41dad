// Stand-in for the BidMachine SDK's error (not served): a code and a message.
package io.bidmachine.utils;

public class BMError {

    public final int code;
    public final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
