/*
 * Reads paired key and count lists from an ICU resource bundle into a map, subtracting every count
 * from the running remaining total.
 */
package app.thai;

import com.ibm.icu.text.UnicodeSet;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.icu.util.UResourceBundleIterator;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThaiRuleLoader {
  public ArrayList entries;
  public int remaining;
  public UnicodeSet primarySet;
  public UnicodeSet secondarySet;

  public final void loadCounts(UResourceBundle bundle, String keysName, String valuesName, HashMap<String, Integer> map) {
    UResourceBundle keys = bundle.get(keysName);
    // Keys and values pair by position, so the i-th key gets values[i]. With remaining 10 and
    // values [3, 2], remaining ends at 5. A repeated key overwrites its map entry but both counts
    // are still subtracted, and more keys than values throws ArrayIndexOutOfBoundsException.
    int[] values = bundle.get(valuesName).getIntVector();
    UResourceBundleIterator iterator = keys.getIterator();
    int index = 0;
    while (iterator.hasNext()) {
      this.remaining -= values[index];
      map.put(iterator.nextString(), values[index]);
      index++;
    }
  }
}
