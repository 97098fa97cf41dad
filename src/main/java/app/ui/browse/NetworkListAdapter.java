/*
 * Shows rows of networks as image cards and, through ActionClickListener mode 0, opens a dialog
 * for the network whose card is clicked. The networks list and context are public fields assigned
 * from outside, and until networks is set the adapter reports zero items. countData is the shared
 * LiveData that the click dialog writes the chosen network id into.
 */
package app.ui.browse;

import app.databinding.RowItemCategoryBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.MediaRepository;
import app.listeners2.ContentRepository;
import app.misc.AppUtils;
import androidx.paging.PagedList;

import com.quareto.R;
import com.quareto.data.model.networks.Network;

import java.util.List;

public final class NetworkListAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MutableLiveData<String> countData = new MutableLiveData<>();
    public ContentRepository callbacks;
    /**
     * Built once in the constructor: pages of 12 items, prefetching when 12 items from the end, an
     * initial load hint of 12, and no placeholders for unloaded items.
     */
    public final PagedList.Config pagingConfig;
    public MediaRepository handler;
    public List<Network> networks;

    public NetworkListAdapter() {
        PagedList.Config.Builder adConfigBuilder = new PagedList.Config.Builder();
        adConfigBuilder.setEnablePlaceholders(false);
        adConfigBuilder.setPageSize(12);
        adConfigBuilder.setPrefetchDistance(12);
        adConfigBuilder.setInitialLoadSizeHint(12);
        this.pagingConfig = adConfigBuilder.build();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Network> list = this.networks;
        // A null list counts as empty, so the adapter can be attached before its data arrives.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NetworkViewHolder networkViewHolder = (NetworkViewHolder) viewHolder;
        NetworkListAdapter networkListAdapter = networkViewHolder.adapter;
        // The holder's adapter reference is this same adapter, so the network is read from the
        // current list at the bound position.
        Network network = (Network) networkListAdapter.networks.get(i);

        String imageUrl = network.getImageUrl();
        AppUtils.loadImage(networkListAdapter.context, imageUrl, networkViewHolder.binding.image);

        RowItemCategoryBinding rowItemCategoryBinding = networkViewHolder.binding;
        // The listener is replaced on every bind, so a recycled holder opens the dialog for the
        // network now at its position.
        rowItemCategoryBinding.card.setOnClickListener(new ActionClickListener(0, networkViewHolder, network));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        RowItemCategoryBinding rowItemCategoryBinding = DataBindingUtil.inflate(from, R.layout.row_item_category, viewGroup, false, null);
        return new NetworkViewHolder(rowItemCategoryBinding);
    }

    public final class NetworkViewHolder extends RecyclerView.ViewHolder {
        public final RowItemCategoryBinding binding;
        // Owning adapter, reachable from click handlers outside this class
        final NetworkListAdapter adapter = NetworkListAdapter.this;
        /**
         * This field and the adapter field above both refer to the same enclosing adapter
         * instance.
         */
        public final NetworkListAdapter outer = NetworkListAdapter.this;

        public NetworkViewHolder(@NonNull RowItemCategoryBinding rowItemCategoryBinding) {
            super(rowItemCategoryBinding.getRoot());
            this.binding = rowItemCategoryBinding;
        }
    }
}
