package status;

/** The download manager's status codes: 2xx are successes, 4xx and 5xx failures. */
public final class StatusCodes {
    private StatusCodes() {
    }

    /** Whether a download with this status has ended, with success or failure. */
    public static boolean isFinished(int statusCode) {
        return (statusCode >= 200 && statusCode < 300) || (statusCode >= 400 && statusCode < 600);
    }
}
