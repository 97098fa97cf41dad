// Stand-in for AppLovin MAX: an error that MAX callbacks report.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
