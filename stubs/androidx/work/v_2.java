// Stand-in for ICU4J's DictionaryMatcher (com.ibm.icu.impl.breakiter, package-private) under the
// minified name the app's Thai engine copy uses: ICU's word dictionary of one script, which
// matches the words at a text position (ScriptDictionary hands the work to ICU's own).
package androidx.work;

import com.ibm.icu.impl.breakiter.ScriptDictionary;

import java.io.IOException;

public final class v_2 extends ScriptDictionary {

    public v_2(String script) throws IOException {
        super(script);
    }
}
