package repository;

import androidx.lifecycle.MutableLiveData;

import com.quareto.data.model.auth.UserAuthInfo;

import resource.Resource;

/** Result of a profile update that also sets a new password, answered as ProfileUpdateCallback. */
public final class PasswordUpdateCallback extends ProfileUpdateCallback {

    public PasswordUpdateCallback(MutableLiveData<Resource<UserAuthInfo>> result) {
        super(result);
    }
}
