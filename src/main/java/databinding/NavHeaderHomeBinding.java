/*
 * Looks up the drawer header's fourteen views once by id and keeps them as final fields. The class
 * extends nothing and keeps no reference to the root, so callers that need the root must hold it
 * themselves.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareto.R;
import com.quareto.util.GridItemImageView;

/**
 * Binding of res/layout/nav_header_home.xml (the home drawer's header), written by hand: the
 * sign-in button, or the signed-in user (picture, name, username, verification, edit profile,
 * delete account) with their plan (premium) or the subscribe button.
 */
public class NavHeaderHomeBinding {

    public final LinearLayout userInfoLayout;
    public final Button loginButton;
    public final LinearLayout loggedInLayout;
    /**
     * findViewById's generic result is cast to GridItemImageView, so any other view class under
     * header_user_avatar throws ClassCastException during bind.
     */
    public final GridItemImageView userAvatar;
    public final LinearLayout accountInfoLayout;
    public final TextView nameText;
    public final ImageView verifiedIcon;
    public final TextView usernameText;
    public final Button verifyButton;
    public final Button editProfileButton;
    public final Button deleteAccountButton;
    public final Button subscribeButton;
    public final LinearLayout premiumLayout;
    public final TextView premiumText;

    /**
     * Every id but R.id.user_info_layout carries the header_ prefix. A lookup that finds nothing
     * leaves its field null, so the views of both the signed-in and the signed-out state must
     * exist in the layout for every field to be set.
     */
    protected NavHeaderHomeBinding(View root) {
        userInfoLayout = root.findViewById(R.id.user_info_layout);
        loginButton = root.findViewById(R.id.header_login);
        loggedInLayout = root.findViewById(R.id.header_logged_in_layout);
        userAvatar = root.findViewById(R.id.header_user_avatar);
        accountInfoLayout = root.findViewById(R.id.header_account_info_layout);
        nameText = root.findViewById(R.id.header_name);
        verifiedIcon = root.findViewById(R.id.header_verified_icon);
        usernameText = root.findViewById(R.id.header_username);
        verifyButton = root.findViewById(R.id.header_verify);
        editProfileButton = root.findViewById(R.id.header_edit_profile);
        deleteAccountButton = root.findViewById(R.id.header_delete_account);
        subscribeButton = root.findViewById(R.id.header_subscribe);
        premiumLayout = root.findViewById(R.id.header_premium_layout);
        premiumText = root.findViewById(R.id.header_premium_text);
    }

    public static NavHeaderHomeBinding bind(View root) {
        return new NavHeaderHomeBinding(root);
    }
}
