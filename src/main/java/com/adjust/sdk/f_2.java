/*
 * Returns the first locale of the list, or null when it is empty.
 */
package com.adjust.sdk;

import android.os.LocaleList;

import java.util.Locale;

public final class f_2 {
  public static Locale b(LocaleList localeList) {
    return localeList.get(0);
    }
}
