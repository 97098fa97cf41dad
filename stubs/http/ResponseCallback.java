// Thin layer over Retrofit's Callback under the name the app's paged sources use.
package http;

public interface ResponseCallback<T> {
    void onResponse(RequestCall<T> call, HttpResult<T> response);

    void onFailure(RequestCall<T> call, Throwable error);
}
