/*
 * Applies a received value to a stored owner, with `index` selecting the branch in `accept`. Index
 * 0 passes a list straight to the owner's setValue; any other index installs the list as a home
 * fragment's notification items and clears the filtered view. `execute` runs inside a data
 * transport synchronization guard and returns the event store's result.
 */
package app.callbacks;

import app.home.HomeFragment2;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import inbox.NotificationManager;

import java.util.List;

import reactive.ValueConsumer;

public final class CriticalSectionTask implements ValueConsumer, SynchronizationGuard.CriticalSection {
    public final int index;
    public final Object owner;

    public CriticalSectionTask(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                List list = (List) obj;
                ((androidx.lifecycle.p0_2) this.owner).setValue(list);
                return;
            // Any non-zero index lands here and treats the owner as a home fragment.
            default:
                List list2 = (List) obj;
                NotificationManager notificationManager = ((HomeFragment2) this.owner).notificationManager;
                notificationManager.items = list2;
                // Clearing the filtered list keeps a stale filter result from outliving the new
                // items.
                notificationManager.filteredItems = null;
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs while the guard is held; the store's result becomes the critical section's return
        // value.
        return ((EventStore) this.owner).H();
    }
}
