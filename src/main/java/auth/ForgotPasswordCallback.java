package auth;

import androidx.lifecycle.MutableLiveData;

import com.quareto.data.model.auth.UserAuthInfo;

import resource.Resource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the answer of the password reset request (api/password/reset) to result: success with
 * the server's body, or an error with the server's message.
 */
public final class ForgotPasswordCallback implements Callback<UserAuthInfo> {

    public final MutableLiveData<Object> result;

    public ForgotPasswordCallback(MutableLiveData<Object> result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
        if (response.isSuccessful()) {
            result.postValue(Resource.success(response.body()));
        } else {
            result.postValue(Resource.error(response.message(), null));
        }
    }

    @Override
    public void onFailure(Call<UserAuthInfo> call, Throwable t) {
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
