// Stand-in for ICU4J's DictionaryData (com.ibm.icu.impl.breakiter, package-private) under the name
// the app's Thai engine copy uses: load(script) opens ICU's word dictionary of that script.
package app.thai;

import androidx.work.v_2;

import java.io.IOException;

public final class DictionaryFactory {
    private DictionaryFactory() {
    }

    public static v_2 load(String script) throws IOException {
        return new v_2(script);
    }
}
