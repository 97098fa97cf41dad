package connectivity;

/**
 * A screen that the network-change receiver reports to (the main screen, a BaseActivity): it
 * shows the connection state and the offline dialog.
 */
public interface ActivityHost {
}
