/*
 * Subscribes to a UserAuthInfo stream and does nothing at all: every value, error and completion
 * is dropped, and the Disposable is not kept, so the subscription cannot be cancelled from here.
 */
package app.home;

import android.annotation.SuppressLint;

import com.quareto.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class NoOpAuthSubscriber implements Observer<UserAuthInfo>
{
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull UserAuthInfo userActivityDetails)
    {

    }

    @Override
    public void onError(@NotNull Throwable e)
    {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NotNull Disposable d)
    {

    }
}
