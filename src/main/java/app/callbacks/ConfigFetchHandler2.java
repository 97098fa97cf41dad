/*
 * One stored target serves six unrelated callback interfaces, and each method casts target to the
 * type its interface needs. Because only one target is kept, a given instance is usable only
 * through the interface that matches the object it was built with; calling another method throws
 * ClassCastException. There is no mode field: the interface the caller uses decides the path.
 */
package app.callbacks;

import com.applovin.impl.tl_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import ke.CommentListResponse;

import downloadlist.DownloadsAdapter;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ConfigFetchHandler2 implements Consumer, Function, com.criteo.publisher.s_2.a_2, SuccessContinuation, VmLogoutListener, Action {
    public final Object target;

    public ConfigFetchHandler2(Object obj) {
        this.target = obj;
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener
    public final void onTaskCompleted() {
        // Completion carries no result; the paysheet view model's static x handler is called with
        // the stored model.
        MainPaysheetViewModel.x((MainPaysheetViewModel) this.target);
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        // Delegates to the static R1 of s_2, passing the stored s_2, and returns whatever that
        // produces.
        return com.criteo.publisher.s_2.R1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * Posts the comment list to a p0_2 holder; the value is cast to CommentListResponse, so any
     * other type fails here.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ((androidx.lifecycle.p0_2) this.target).postValue((CommentListResponse) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The stored target must be both a Function and a c_2, and the incoming value must be a
        // tl_2, for the static M call to succeed.
        return com.applovin.impl.sdk.ad.b_2.M((com.amazon.aps.shared.util.c_2) (Function) this.target, (tl_2) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Saves the adapter's current download through the download DAO each time the action runs,
        // so running it twice saves twice.
        DownloadsAdapter downloadsAdapter = (DownloadsAdapter) this.target;
        downloadsAdapter.mediaRepository.downloadDao.save(downloadsAdapter.download);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The success value is ignored; only the stored FirebaseRemoteConfig is used.
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
        Task<ConfigContainer> task = firebaseRemoteConfig.d.b();
        Task<ConfigContainer> task2 = firebaseRemoteConfig.e.b();
        // whenAllComplete finishes after both tasks end, whether they succeeded or failed, and the
        // a_2 continuation then runs on the c executor with both tasks, so it must inspect each
        // task's outcome itself.
        return Tasks.whenAllComplete(task, task2).continueWithTask(firebaseRemoteConfig.c, new com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig, task, task2));
    }
}
