/*
 * Sets the network a JobInfo.Builder requires from a given NetworkRequest.
 */
package com.adjust.sdk;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class b_2 {
    public static void c(JobInfo.Builder jobInfoBuilder, NetworkRequest networkRequest){
        jobInfoBuilder.setRequiredNetwork(networkRequest);
    }
}
