package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quareto.data.model.auth.UserAuthInfo;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import repository.AnimeRepository;
import repository.AuthRepository;
import repository.ProfileUploadCallback;
import resource.Resource;

/**
 * The account view model of the sign-in, profile and payment screens: its repositories reach the
 * backend, and the requests it makes itself post their result as a Resource.
 */
public class LoginViewModel extends ViewModel {

    public final AuthRepository authRepository;
    public final AnimeRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public LoginViewModel(AuthRepository authRepository, AnimeRepository repository) {
        this.authRepository = authRepository;
        this.repository = repository;
    }

    /**
     * Tells the server about a captured PayPal payment of a plan. The LiveData gets the user as
     * the server now sees it, or the error.
     */
    public LiveData<Resource<UserAuthInfo>> submitPayment(String planId, String status, String planName, String planPrice) {
        MutableLiveData<Resource<UserAuthInfo>> result = new MutableLiveData<>();
        authRepository.apiService.paypalPayment(planId, status, planName, planPrice)
                .enqueue(new ProfileUploadCallback(result));
        return result;
    }

    /**
     * Tells the server about a Stripe payment of a plan (token: the payment method id or the
     * confirmed intent). The LiveData gets the user as the server now sees it, or the error.
     */
    public LiveData<Resource<UserAuthInfo>> onTVClicked(String token, String planId, String planPrice, String planName, String planCode) {
        MutableLiveData<Resource<UserAuthInfo>> result = new MutableLiveData<>();
        authRepository.apiService.stripePayment(token, planId, planPrice, planName, planCode)
                .enqueue(new ProfileUploadCallback(result));
        return result;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
