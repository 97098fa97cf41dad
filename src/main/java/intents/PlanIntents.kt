package intents

import android.content.Intent
import app.payment.PlanIntentReader

/** The plan in the intent's "payment" extra, or null (see PlanIntentReader; API 33 and up). */
fun Intent.getPlanFromIntent(): Any? = PlanIntentReader.getPlanFromIntent(this)
