/*
 * Adapts a single stored target to four roles: an error logger for a home view model, a procedure
 * that removes the current series through a details fragment's repository, an ad callback, and a
 * Firebase component factory. Each method casts `target` to its own type, so an instance only
 * works for the role its target was built for. The factory path passes the qualified target and
 * the component container to the Remote Config registrar, which builds the component.
 */
package app.callbacks;

import app.listeners2.DetailsFragment;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.quareto.ui.viewmodels.HomeViewModel;

import logging.Logger2;

import reactive.Procedure;
import reactive.ValueConsumer;

public final class RemoteConfigComponent implements ValueConsumer, com.criteo.publisher.s_2.a_2, ComponentFactory, Procedure {
    public final Object target;

    public RemoteConfigComponent(Object obj) {
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        HomeViewModel homeViewModel = (HomeViewModel) this.target;
        Throwable th = (Throwable) obj;
        homeViewModel.getClass();
        // The cause is appended after " - ": for message "timeout" with no cause the log reads "In
        // onError()timeout - null".
        Logger2.logger.e("In onError()%s", th.getMessage() + " - " + th.getCause());
    }

    @Override // reactive.Procedure
    public final void run() {
        DetailsFragment detailsFragment = ((DetailsFragment.DetailsItemHolder) this.target).fragment;
        // Removes whatever series the fragment holds when this runs from the device's watchlist.
        detailsFragment.mediaRepository.removeSeries(detailsFragment.series);
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        // Forwards to a static method on the target's class.
        return com.criteo.publisher.s_2.T1((com.criteo.publisher.s_2) this.target);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object a(ComponentContainer componentContainer) {
        // Called by Firebase's component runtime, which supplies the container used to resolve
        // dependencies.
        return RemoteConfigRegistrar.a((Qualified) this.target, componentContainer);
    }
}
