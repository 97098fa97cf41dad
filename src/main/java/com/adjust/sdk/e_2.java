/*
 * Groups three static helpers with two instance callbacks: apply hands a tl_2 item to ge_2.u, and
 * d passes the scope a new dv_2 built from that same scope.
 */
package com.adjust.sdk;

import android.os.Parcel;

import com.applovin.impl.dv_2;
import com.applovin.impl.ge_2;
import com.applovin.impl.tl_2;

import mapping.Mapper;

import io.sentry.c2_2;
import io.sentry.i0_2;

public final class e_2 implements Mapper, c2_2 {
  public static float a(float value, float factor, float divisor, float offset) {
      // Example: value 10, factor 3, divisor 2 and offset 1 give 30 / 2 + 1 = 16.
      return value * factor / divisor + offset;
  }

  public static String b(Exception exception, StringBuilder builder) {
      builder.append(exception.getMessage());
      return builder.toString();
  }

  public static void c(Parcel parcel, int i, Integer integer) {
      parcel.writeInt(i);
      parcel.writeInt(integer);
  }

  @Override
  public Object apply(Object item) {
      return ge_2.u((tl_2) item);
  }

  @Override
  public void d(i0_2 scope) {
      scope.o(new dv_2(scope));
  }
}
