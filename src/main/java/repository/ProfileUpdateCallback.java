package repository;

import androidx.lifecycle.MutableLiveData;

import com.quareto.data.model.auth.UserAuthInfo;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a profile update (name and email, or with a new password as PasswordUpdateCallback):
 * posts a success Resource with the updated user, or an error Resource with the server's message or
 * the failure.
 */
public class ProfileUpdateCallback implements Callback<UserAuthInfo> {
    public final MutableLiveData<Resource<UserAuthInfo>> result;

    public ProfileUpdateCallback(MutableLiveData<Resource<UserAuthInfo>> result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
        if (response.isSuccessful()) {
            result.postValue(Resource.success(response.body()));
        } else {
            result.postValue(Resource.error(ResponseMessages.errorMessage(response), null));
        }
    }

    @Override
    public void onFailure(Call<UserAuthInfo> call, Throwable t) {
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
