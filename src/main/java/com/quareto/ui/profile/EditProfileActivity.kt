/*
 * Lets a user edit their profile. onCreate shows the stored profile image, fetches the user
 * profile into ProfileObserver, sets up name and email validation and wires the avatar, update and
 * close buttons. An image that comes back through onActivityResult is previewed with Glide,
 * wrapped as a multipart "avatar" part and uploaded through the login view model's repository,
 * with the outcome delivered through a LiveData. The nullable fields must be set before onCreate
 * runs, since it force-unwraps them.
 */
package com.quareto.ui.profile

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import bindings.ActivityEditProfileBinding
import c2.l0_2
import com.applovin.mediation.nativeAds.a_2
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.quareto.R
import com.quareto.ui.viewmodels.LoginViewModel
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.p_2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.listeners.ClickHandler
import listeners.ProfileClickHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import o9.AndroidResourceSignature
import o9.ApplicationVersionSignature
import com.bumptech.glide.signature.ObjectKey
import api.ApiService
import app.managers.AuthManager
import repository.AnimeRepository
import repository.ProfileUploadCallback
import subscribers.ProfileObserver
import app.misc.AppUtils
import app.misc.GlideRequest
import app.misc.GlideRequests
import java.io.File
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.UUID

class EditProfileActivity : AppCompatActivity() {
    /**
     * Used with ViewModelProvider to create LoginViewModel; it must be non-null before onCreate.
     */
    @kotlin.jvm.JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    @kotlin.jvm.JvmField
    var binding: ActivityEditProfileBinding? = null

    @kotlin.jvm.JvmField
    var preferences: ApiService? = null

    @kotlin.jvm.JvmField
    var loginViewModel: LoginViewModel? = null

    /**
     * Its api supplies getUserProfile, whose result is handed to ProfileObserver.
     */
    @kotlin.jvm.JvmField
    var profileRepository: AnimeRepository? = null

    @kotlin.jvm.JvmField
    var session: AuthManager? = null

    /** The validation instance used for name and email checks. */
    @kotlin.jvm.JvmField
    var validation: AwesomeValidation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        l0_2.c(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        binding = DataBindingUtil.c(R.layout.activity_edit_profile, this) as ActivityEditProfileBinding
        ((Glide.with(applicationContext) as GlideRequests).asDrawable()
            .load(preferences!!.getSettings().getProfileImage()) as GlideRequest<Drawable>)
            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).dontAnimate().into(binding!!.profileImage)
        loginViewModel = ViewModelProvider(this, viewModelFactory!!).get(LoginViewModel::class.java)
        // The request runs on the io scheduler and is delivered to ProfileObserver on the main
        // thread, so the observer can update views.
        profileRepository!!.api.getUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileObserver(this))
        AppUtils.setFullscreen(this, true, 0)
        AppUtils.setupStatusBar(this)
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // Name check: the text needs at least one non-whitespace character after any leading
        // whitespace, so "   " fails and " Ann" passes.
        validation!!.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name)
        validation!!.addValidation(
            this,
            R.id.til_email,
            Patterns.EMAIL_ADDRESS,
            R.string.err_email
        )

        binding!!.avatarButton.setOnClickListener(ProfileClickHandler(this, 4))
        binding!!.updateButton.setOnClickListener(ClickHandler(this, 2))
        binding!!.closeButton.setOnClickListener(a_2(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding after destroy releases the view hierarchy; anything that
        // dereferences binding!! afterwards throws.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result is handled as a picked image, whatever its requestCode; data!!
        // throws if the intent is null.
        if (resultCode == RESULT_OK) {
            val fileUri = data!!.data
            val requestBuilder = (Glide.with(applicationContext) as GlideRequests).asDrawable() as GlideRequest<Drawable>
            var request: RequestBuilder<Drawable> = requestBuilder.load(fileUri)
            if (fileUri != null && "android.resource" == fileUri.scheme) {
                // Resource URIs get the context theme and a signature built from the app version and night mode
                val context = requestBuilder.context
                val themedRequest = request.theme(context.theme)
                val packageName = context.packageName
                val versionKeys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY
                // The version key is cached per package name in a shared map, so the
                // PackageManager lookup happens only on the first resource load.
                var versionKey = versionKeys[packageName]
                if (versionKey == null) {
                    var packageInfo: PackageInfo?
                    try {
                        packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
                        packageInfo = null
                    }
                    // Without package info a random UUID is used, so the key is unique to this
                    // process and entries cached on disk in earlier runs won't match.
                    val version = if (packageInfo != null) packageInfo.versionCode.toString()
                    else UUID.randomUUID().toString()
                    val objectKey = ObjectKey(version)
                    // putIfAbsent returns the key that another thread stored first, if there is
                    // one, and that key is kept so every request for the package shares one
                    // signature; null means the new key was stored.
                    versionKey = versionKeys.putIfAbsent(packageName, objectKey)
                    if (versionKey == null) {
                        versionKey = objectKey
                    }
                }
                // Keeps only the night-mode bits of uiMode, so light and dark configurations get
                // different signatures and don't share cached drawables.
                val nightMode = context.resources.configuration.uiMode and 0x30
                request = themedRequest.signature(AndroidResourceSignature(nightMode, versionKey))
            }
            // The preview is shown in userAvatar before the upload starts and doesn't depend on
            // its outcome.
            request.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).dontAnimate().into(binding!!.userAvatar)
            val file = File(fileUri!!.path)
            val filePart = MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            val repository = loginViewModel!!.repository
            val uploadResult = MutableLiveData<Any?>()
            repository.api.updateAvatar(filePart).enqueue(ProfileUploadCallback(uploadResult))
            // The observer is attached after the enqueue; LiveData hands its latest value to a
            // newly active observer, so a result set before this line is not lost.
            uploadResult.observe(this, p_2(this, 4))
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
