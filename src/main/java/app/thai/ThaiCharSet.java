/*
 * Keeps a growable set of code points that a segment engine treats as its own, and skips over runs
 * of them without recording breaks. cachedSet must be assigned before any method runs, because all
 * three dereference it. cacheCodePoint replaces the set with a larger one rather than changing it
 * in place.
 */
package app.thai;

import com.ibm.icu.impl.CharacterIteration;
import com.ibm.icu.impl.breakiter.DictionaryBreakEngine;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.UnicodeSet;

import java.text.CharacterIterator;

public final class ThaiCharSet implements SegmentEngine {
  public volatile UnicodeSet cachedSet;

  @Override
  public final int skipTo(
      CharacterIterator characterIterator,
      int limit,
      DictionaryBreakEngine.DequeI breakRecorder,
      boolean flag) {
    // Walks by full code points, so a surrogate pair is stepped over as one unit. It stops at
    // limit or at the first code point outside the set, and always reports 0 words.
    int codePoint = CharacterIteration.current32(characterIterator);
    UnicodeSet set = this.cachedSet;
    while (true) {
      if (characterIterator.getIndex() >= limit || !set.contains(codePoint)) {
        break;
      }
      CharacterIteration.next32(characterIterator);
      codePoint = CharacterIteration.current32(characterIterator);
    }
    return 0;
  }

  @Override
  public final boolean containsChar(int codePoint) {
    return this.cachedSet.contains(codePoint);
  }

  public final void cacheCodePoint(int codePoint) {
    UnicodeSet current = this.cachedSet;
    if (current.contains(codePoint)) {
      return;
    }
    // Extend the set with every character of the code point's script.
    int script = UCharacter.getIntPropertyValue(codePoint, 4106);
    UnicodeSet extended = new UnicodeSet();
    extended.applyIntPropertyValue(4106, script);
    extended.addAll(current);
    this.cachedSet = extended;
  }
}
