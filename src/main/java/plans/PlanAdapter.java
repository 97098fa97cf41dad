package plans;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import com.quareto.R;
import com.quareto.data.model.plans.Plan;

import java.util.List;

/**
 * The subscription plans as rows (name, description, price); a tap on a row offers the ways of
 * paying for it, each a payment screen. clickListener is the settings, whose currency stands where a plan has none.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    public List<Plan> plans;
    public ApiService clickListener;

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final TextView price;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.plan_name);
            description = itemView.findViewById(R.id.plan_description);
            price = itemView.findViewById(R.id.plan_price);
        }
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        Plan plan = plans.get(position);
        Context context = holder.itemView.getContext();
        String currency = plan.getCurrency() != null ? plan.getCurrency() : clickListener.getSettings().getCurrency();
        holder.name.setText(plan.getName());
        holder.description.setText(plan.getDescription());
        holder.price.setText(context.getString(R.string.plan_price, plan.getPrice(), currency == null ? "" : currency, plan.getPackDuration()));
        holder.itemView.setOnClickListener(v -> choosePaymentMethod(context, plan));
    }

    /**
     * Offers the ways of paying the plan that the settings set up: PayPal (its client id) opens
     * PaymentPaypal, a card (the Stripe key) opens PaymentStripe; each reads the plan from the
     * "payment" extra.
     */
    public void choosePaymentMethod(Context context, Plan plan) {
        java.util.List<String> names = new java.util.ArrayList<>();
        java.util.List<Class<?>> screens = new java.util.ArrayList<>();
        String paypal = clickListener.getSettings().getPaypalClientId();
        if (paypal != null && !paypal.isEmpty()) {
            names.add(context.getString(R.string.pay_with_paypal));
            screens.add(com.quareto.ui.payment.PaymentPaypal.class);
        }
        if (clickListener.getSettings().getStripeKey() != null) {
            names.add(context.getString(R.string.pay_with_card));
            screens.add(com.quareto.ui.payment.PaymentStripe.class);
        }
        if (names.isEmpty()) {
            android.widget.Toast.makeText(context, R.string.no_payment_method, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(plan.getName())
                .setItems(names.toArray(new String[0]), (dialog, which) ->
                        context.startActivity(new Intent(context, screens.get(which)).putExtra("payment", plan)))
                .show();
    }
}
