// Stand-in for the androidx.credentials Play Services controller's list of retryable status codes
// (credentials-play-services-auth, not served): a failure with one of these codes counts as
// interrupted (the Play Services NETWORK_ERROR 7 and INTERNAL_ERROR 8).
package credentials;

import java.util.Set;

public final class RetryableStatus {

    public static final Set<Integer> codes = Set.of(7, 8);

    private RetryableStatus() {
    }
}
