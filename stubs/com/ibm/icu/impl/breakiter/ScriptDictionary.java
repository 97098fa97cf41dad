// Thin layer over ICU4J's word dictionaries, in their package: DictionaryData and DictionaryMatcher
// are package-private, so the app's Thai engine copy (androidx.work.v_2) reaches them through this
// public class. matches gives the lengths of the dictionary words at the text's position (count
// of them in count[0]) and returns the length of the longest prefix matched.
package com.ibm.icu.impl.breakiter;

import java.io.IOException;
import java.text.CharacterIterator;

public class ScriptDictionary {
    private final DictionaryMatcher matcher;

    public ScriptDictionary(String script) throws IOException {
        matcher = DictionaryData.loadDictionaryFor(script);
    }

    public int matches(CharacterIterator text, int maxLength, int[] lengths, int[] count, int limit) {
        return matcher.matches(text, maxLength, lengths, count, limit);
    }
}
