// Thin layer over Retrofit's Call under the name the app's paged sources use: enqueue runs the
// request in the background and hands its result (or failure) to the callback on the main thread.
package http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCall<T> {
    public final Call<T> call;

    public RequestCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(ResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.onResponse(RequestCall.this, new HttpResult<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                callback.onFailure(RequestCall.this, error);
            }
        });
    }
}
