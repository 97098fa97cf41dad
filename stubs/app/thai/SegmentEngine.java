// Stand-in for ICU4J's LanguageBreakEngine (com.ibm.icu.impl.breakiter) under the name the app's
// copy of its fallback engine (ThaiCharSet) implements: containsChar tells whether the engine
// handles a code point, skipTo moves over the run it handles up to limit, recording breaks.
package app.thai;

import com.ibm.icu.impl.breakiter.DictionaryBreakEngine;

import java.text.CharacterIterator;

public interface SegmentEngine {

    int skipTo(CharacterIterator text, int limit, DictionaryBreakEngine.DequeI breaks, boolean phraseBreaking);

    boolean containsChar(int codePoint);
}
