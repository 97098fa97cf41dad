package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callbacks.ServiceCallbackHandler;
import app.misc.AppUtils;

import com.applovin.impl.v40;
import com.quareto.ui.notifications.NotificationHandlerService;

import java.util.Objects;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {
    public final HomeFragment2 fragment;

    public NotificationBroadcastReceiver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * A missing or empty "tmdb" extra is replaced by a generated id and written back into the
     * intent. The service intent, the callable and both callbacks then all carry the same
     * non-empty id.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        rz.a_2.a("TAG").a("Received local notification broadcast");
        String StringExtra = intent.getStringExtra("tmdb");
        if (StringExtra == null || StringExtra.isEmpty()) {
            StringExtra = String.valueOf(AppUtils.generateId());
            intent.putExtra("tmdb", StringExtra);
        }
        Intent intent1 = new Intent(context, NotificationHandlerService.class);
        // This copies every extra from the broadcast, including the id that may have just been
        // added.
        intent1.putExtras(intent);
        oq.a_2 disposables = this.fragment.disposables;
        ParseAndFetchCallable callable = new ParseAndFetchCallable(this, StringExtra);
        xq.a_2 source = new xq.a_2<>(callable);
        yq.c_2 scheduler = fr.a_2.b;
        // This fails with "scheduler is null" before anything is built or subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null");
        xq.c_2 subscribedOn = new xq.c_2<>(source, scheduler);
        nq.k_2 mainScheduler = mq.b_2.a();
        nq.l_2 observedOn = new xq.b_2<>(subscribedOn, mainScheduler);
        v40 onSuccess = new v40(this, context, intent1, StringExtra);
        ServiceCallbackHandler onError = new ServiceCallbackHandler(StringExtra, 9);
        tq.d_2 observer = new tq.d_2<>(onSuccess, onError);
        observedOn.a(observer);
        // The observer is handed to the fragment's disposables, so it is kept with the fragment
        // rather than held here.
        disposables.c(observer);
    }
}
