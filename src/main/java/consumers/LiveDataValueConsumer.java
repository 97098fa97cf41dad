package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/** Posts each result of a request to a view model's LiveData. */
public final class LiveDataValueConsumer<T> implements Consumer<T> {
    public final MutableLiveData<T> target;

    public LiveDataValueConsumer(MutableLiveData<T> target) {
        this.target = target;
    }

    @Override
    public void accept(T value) {
        target.postValue(value);
    }
}
