// Stand-in for the BidMachine SDK's Executable (not served): one step run on a value.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
