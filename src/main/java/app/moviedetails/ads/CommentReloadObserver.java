package app.moviedetails.ads;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import ke.CommentListResponse;

import logging.Logger2;

/**
 * The direct reload of a movie's comments after a post. The dialog follows the view model's copy
 * (CommentListObserver), so this one only logs a failure.
 */
public final class CommentReloadObserver implements Observer<CommentListResponse> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommentListResponse response) {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.logger.e("In onError()%s", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
