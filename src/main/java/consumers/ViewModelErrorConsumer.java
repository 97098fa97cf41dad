package consumers;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger2;

/** A view model's failed request: logged with the view model's name; its LiveData keeps its value. */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final ViewModel viewModel;

    public ViewModelErrorConsumer(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.log.e("%s: request failed: %s", viewModel.getClass().getSimpleName(), error.getMessage());
    }
}
