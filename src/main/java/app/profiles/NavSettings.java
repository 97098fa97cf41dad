package app.profiles;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.ProfileItem;
import app.network.interceptors.MediaApi;

import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.viewmodels.LoginViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The profiles screen's view model: the account's profiles as the server holds them, whether the
 * screen is in edit mode (editMode, with its title), and the request to add one
 * (createProfileRequest, set by the add button once the profile limit allows it). Adding, renaming
 * and deleting a profile go to the server; the profiles it answers with replace the shown ones,
 * and a refusal's message goes to error.
 */
public class NavSettings extends ViewModel {

    public final ObservableField<Boolean> editMode = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> title = new ObservableField<>();
    public final MutableLiveData<Boolean> createProfileRequest = new MutableLiveData<>(false);
    public final MutableLiveData<List<ProfileItem>> profiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public final MediaApi api;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public NavSettings(MediaApi api) {
        this.api = api;
    }

    /** Reads the account's profiles from the server. */
    public void load() {
        update(api.getUserProfile());
    }

    public void addProfile(String name) {
        update(api.addProfile(name));
    }

    public void renameProfile(int id, String name) {
        update(api.renameProfile(id, name));
    }

    public void deleteProfile(int id) {
        update(api.deleteProfile(id));
    }

    private void update(Observable<UserAuthInfo> request) {
        compositeDisposable.add(request.subscribeOn(Schedulers.io())
                .subscribe(user -> profiles.postValue(user.getProfiles()),
                        failure -> error.postValue(LoginViewModel.errorMessage(failure))));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
