// Stand-in for Volley's Response (minified d8.l, not served): b_2 is its Listener, told of a
// request's answer.
package d8;

public class l_2 {
    public interface b_2 {
        void onResponse(Object response);
    }
}
