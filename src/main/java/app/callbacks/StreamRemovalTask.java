/*
 * Holds a source and a payload and acts as three callbacks, casting both fields per method. One is
 * a queued task that deletes a Stream through a streaming detail view model's repository. One is a
 * critical section that reads from an uploader's store for a TransportContext. One is an analytics
 * event that reports a DRM session manager error to each listener.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.data.local.entity.Stream;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import logging.Logger2;
import app.repository.MediaRepository;
import reactive.QueuedTask;

// This class contains multiple implementations:
// QueuedTask, SynchronizationGuard.CriticalSection (returns value), ListenerSet.Event
public final class StreamRemovalTask implements QueuedTask,
        SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object source;
    public final Object payload;

    public StreamRemovalTask(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // CriticalSection
        Uploader uploader = (Uploader) source;
        // The guard passes this value back to the caller of its critical section.
        return uploader.c.z0((TransportContext) payload);
    }

    @Override
    public void invoke(Object listener) {
        // ListenerSet.Event
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // source is the EventTime and payload the Exception; both are passed to each listener.
        analyticsListener.onDrmSessionManagerError((AnalyticsListener.EventTime) source, (Exception) payload);
    }

    @Override
    public void run() {
        StreamingDetailViewModel vm = (StreamingDetailViewModel) source;
        MediaRepository repository = vm.repository;
        // This only dereferences the repository, so a null repository fails before anything is
        // logged.
        repository.getClass();

        Stream stream = (Stream) payload;
        Object[] args = {stream.getName()};
        // The message is logged at error level before the delete, so the line appears even if the
        // delete then fails.
        Logger2.logger.e("Removing %s to database", args);
        repository.streamsDao.delete(stream);
    }
}
