package repository;

import androidx.lifecycle.MutableLiveData;

import com.quareto.data.model.auth.UserAuthInfo;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a request that answers with the user (avatar upload, payment): posts a success
 * Resource with the user, or an error Resource with the server's message or the failure.
 */
public final class ProfileUploadCallback implements Callback<UserAuthInfo> {
    @SuppressWarnings("rawtypes")
    public final MutableLiveData result;

    @SuppressWarnings("rawtypes")
    public ProfileUploadCallback(MutableLiveData result) {
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
        if (response.isSuccessful()) {
            result.postValue(Resource.success(response.body()));
        } else {
            result.postValue(Resource.error(ResponseMessages.errorMessage(response), null));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(Call<UserAuthInfo> call, Throwable t) {
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
