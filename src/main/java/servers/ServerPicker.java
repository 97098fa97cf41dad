package servers;

/**
 * Offers the stream servers of a title; the picked one goes to handler.
 */
public class ServerPicker {

    /** Gets the picked server. */
    public interface Handler {
        void handle(Object item);
    }

    public final Handler handler;

    public ServerPicker(Handler handler) {
        this.handler = handler;
    }

    /** One server of the list: picking it hands item to the picker's handler. */
    public static class ServerPickListener {
        public final ServerPicker outer;
        public final Object item;

        public ServerPickListener(ServerPicker outer, Object item) {
            this.outer = outer;
            this.item = item;
        }
    }
}
