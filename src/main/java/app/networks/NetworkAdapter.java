package app.networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowItemCategoryBinding;
import app.misc.AppUtils;
import app.ui.browse.ActionClickListener;
import app.ui.browse.NetworkListAdapter;

import com.quareto.R;
import com.quareto.data.model.networks.Network;

import java.util.List;

/**
 * The home screen's networks row (and its networks dialog): each network's logo and name; a tap
 * opens the network's titles as the browse tab's cards do (ActionClickListener kind 0, over
 * titles, whose repository and titles list are set from outside). items and context are set from
 * outside; a null list shows nothing.
 */
public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkHolder> {

    public List<Network> items;
    public Context context;
    public final NetworkListAdapter titles = new NetworkListAdapter();

    @NonNull
    @Override
    public NetworkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NetworkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkHolder holder, int position) {
        Network network = items.get(position);
        holder.name.setText(network.getName());
        AppUtils.loadImage(context, network.getImageUrl(), holder.logo);
        titles.context = context;
        holder.itemView.setOnClickListener(new ActionClickListener(0,
                titles.new NetworkViewHolder(RowItemCategoryBinding.bind(holder.itemView)), network));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class NetworkHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public NetworkHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.cast_image);
            name = itemView.findViewById(R.id.cast_name);
        }
    }
}
