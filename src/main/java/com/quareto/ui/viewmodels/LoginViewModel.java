package com.quareto.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quareto.data.model.auth.Login;
import com.quareto.data.model.auth.UserAuthInfo;

import javax.inject.Inject;

import app.watchlist.WatchlistResponse;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import repository.ResponseMessages;
import retrofit2.HttpException;
import schedulers.AppSchedulers;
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
    /** Whether the title shown on a details screen is among the user's online favourites. */
    public final MutableLiveData<app.favorites.FavoriteStatus> favoriteLiveData = new MutableLiveData<>();
    /** The same question about a live TV channel, asked by the channel details screen. */
    public final MutableLiveData<watchlist.WatchlistResponse> favoriteData = new MutableLiveData<>();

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

    /**
     * Asks the server whether the access code is valid. The LiveData gets the answer (status
     * "match" when it is), or null when the server could not be reached.
     */
    public LiveData<WatchlistResponse> checkAccessCode(String code) {
        MutableLiveData<WatchlistResponse> result = new MutableLiveData<>();
        compositeDisposable.add(authRepository.apiService.checkAccessCode(code)
                .subscribeOn(AppSchedulers.io)
                .subscribe(result::postValue, error -> result.postValue(null)));
        return result;
    }

    /**
     * Signs in with email and password. The LiveData gets the session's token, or the server's
     * message when it refuses the pair.
     */
    public LiveData<Resource<Login>> login(String email, String password) {
        MutableLiveData<Resource<Login>> result = new MutableLiveData<>();
        compositeDisposable.add(authRepository.apiService.login(email, password)
                .subscribeOn(AppSchedulers.io)
                .subscribe(login -> result.postValue(Resource.success(login)),
                        error -> result.postValue(Resource.error(errorMessage(error), null))));
        return result;
    }

    /** The answer to the last token refresh (refreshToken): the new token, or the server's message. */
    public final MutableLiveData<Resource<Login>> tokenResult = new MutableLiveData<>();

    /** Asks the server for a new token in place of the stored one (sent with the request). */
    public void refreshToken() {
        compositeDisposable.add(authRepository.apiService.refreshToken()
                .subscribeOn(AppSchedulers.io)
                .subscribe(login -> tokenResult.postValue(Resource.success(login)),
                        error -> tokenResult.postValue(Resource.error(errorMessage(error), null))));
    }

    /**
     * The signed-in user's info (the request carries the stored token). The LiveData gets the user,
     * or the server's message.
     */
    public LiveData<Resource<UserAuthInfo>> getUserInfo() {
        MutableLiveData<Resource<UserAuthInfo>> result = new MutableLiveData<>();
        compositeDisposable.add(authRepository.apiService.getUserProfile()
                .subscribeOn(AppSchedulers.io)
                .subscribe(user -> result.postValue(Resource.success(user)),
                        error -> result.postValue(Resource.error(errorMessage(error), null))));
        return result;
    }

    /** Asks the server to mail a password reset code. The LiveData gets the answer, or the server's message. */
    public LiveData<Resource<UserAuthInfo>> sendResetCode(String email) {
        MutableLiveData<Resource<UserAuthInfo>> result = new MutableLiveData<>();
        compositeDisposable.add(authRepository.apiService.sendResetCode(email)
                .subscribeOn(AppSchedulers.io)
                .subscribe(answer -> result.postValue(Resource.success(answer)),
                        error -> result.postValue(Resource.error(errorMessage(error), null))));
        return result;
    }

    /** Sets a new password with the mailed code. The LiveData gets the user, or the server's message. */
    public LiveData<Resource<UserAuthInfo>> resetPassword(String password, String repeatPassword, String code, String email) {
        MutableLiveData<Resource<UserAuthInfo>> result = new MutableLiveData<>();
        authRepository.apiService.forgot(password, repeatPassword, code, email).enqueue(new ProfileUploadCallback(result));
        return result;
    }

    /** The user's subscription as the server last answered (checkSubscription); a failed check posts nothing. */
    public final MutableLiveData<UserAuthInfo> subscriptionStatus = new MutableLiveData<>();
    /** The user's Stripe subscription as the server last answered (checkStripeSubscription). */
    public final MutableLiveData<UserAuthInfo> stripeSubscriptionStatus = new MutableLiveData<>();

    /** Asks the server about the signed-in user's subscription (a plan whose time ran out ends there). */
    public void checkSubscription() {
        compositeDisposable.add(authRepository.apiService.checkSubscription()
                .subscribeOn(AppSchedulers.io)
                .subscribe(subscriptionStatus::postValue, error -> logging.Logger2.log.e("subscription status: %s", errorMessage(error))));
    }

    /** Starts a new Stripe check: the last answer is forgotten, so only the next one shows. */
    public void initStripe() {
        stripeSubscriptionStatus.setValue(null);
    }

    /** Asks the server about the signed-in user's Stripe subscription. */
    public void checkStripeSubscription() {
        compositeDisposable.add(authRepository.apiService.checkStripeSubscription()
                .subscribeOn(AppSchedulers.io)
                .subscribe(stripeSubscriptionStatus::postValue, error -> logging.Logger2.log.e("stripe subscription status: %s", errorMessage(error))));
    }

    /** The server's message of a refused request, else the failure's own message. */
    public static String errorMessage(Throwable error) {
        if (error instanceof HttpException && ((HttpException) error).response() != null) {
            return ResponseMessages.errorMessage(((HttpException) error).response());
        }
        return error.getMessage();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
