package com.quareto.ui.users;

import android.content.Intent;
import android.widget.Toast;

import app.managers.AuthManager;

import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.base.BaseActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The server's answer to choosing a profile: the account's info is kept, the row's profile becomes
 * the active one, and the home screen opens. A failure shows the server's message.
 */
public final class ProfileObserver implements Observer<UserAuthInfo> {
    public final ProfileSectionState.Holder holder;
    /** The profile the row showed when it was chosen. */
    private final app.model.ProfileItem chosen;

    public ProfileObserver(ProfileSectionState.Holder holder) {
        this.holder = holder;
        this.chosen = holder.item;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserAuthInfo user) {
        ProfileSectionState state = holder.profileState;
        AuthManager authManager = state.authManager;
        authManager.saveUserInfo(user);
        authManager.saveProfile(chosen.getId(), chosen.getName(), chosen.getAvatar());
        state.context.startActivity(new Intent(state.context, BaseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.profileState.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
