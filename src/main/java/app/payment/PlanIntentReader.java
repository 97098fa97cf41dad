/*
 * Reads the Plan parcelable stored under "payment", returning null when absent.
 */
package app.payment;

import android.content.Intent;

import com.quareto.data.model.plans.Plan;

public final class PlanIntentReader {
   public static Object getPlanFromIntent(Intent intent) {
      return intent.getParcelableExtra("payment", Plan.class);
   }
}
