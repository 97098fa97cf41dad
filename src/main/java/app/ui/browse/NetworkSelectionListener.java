package app.ui.browse;

import app.callbacks.NetworksPagedListFactory;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.quareto.data.model.networks.Network;
import com.quareto.ui.viewmodels.NetworksViewModel;
import app.details.DataObserver;

/**
 * Spinner callback that reveals the content area and loads the paged titles for the chosen
 * network.
 */
public final class NetworkSelectionListener implements AdapterView.OnItemSelectedListener {
    public final NetworksLayoutFragment fragment;
    private LiveData pagedList;

    /**
     * Creates a listener that updates the given fragment when a network is selected.
     * @param fragment Reference to the fragment whose views and view model are updated.
     */
    public NetworkSelectionListener(NetworksLayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> p1, View p2, int categoryID, long p4) {
        // Hide the loading bar
        fragment.binding.progressBar.setVisibility(View.GONE);
        // Show content screens
        fragment.binding.contentView.setVisibility(View.VISIBLE);
        // The spinner's items must be Network objects, or this cast throws ClassCastException.
        Network network = (Network) p1.getItemAtPosition(categoryID);
        String networkName = network.getName();
        fragment.binding.titleView.setText(networkName);
        // LISTEN TO THE VIEWMODEL EVENTS TO POPULATE THE VIEWS
        fragment.viewModel.networkId.setValue(String.valueOf(network.getId()));
        NetworksViewModel viewModel = fragment.viewModel;
        // The observation is bound to the view lifecycle and stops when the fragment's view is
        // destroyed.
        if (pagedList != null) {
            pagedList.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagedList = Transformations.switchMap(viewModel.networkId, new NetworksPagedListFactory(viewModel));
        pagedList.observe(fragment.
                        getViewLifecycleOwner(),
                new DataObserver(this, 1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> p1) {
    }
}
