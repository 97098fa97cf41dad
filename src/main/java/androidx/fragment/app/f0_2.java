package androidx.fragment.app;

/**
 * A string join that R8 outlined from the app's code into this package (not an androidx class).
 */
public final class f0_2 {

    private f0_2() {
    }

    /** first followed by second, as one string. */
    public static String e(String first, String second) {
        return first + second;
    }
}
