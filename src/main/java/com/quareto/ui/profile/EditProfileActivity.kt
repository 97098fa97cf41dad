package com.quareto.ui.profile

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.g_2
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
import fr.Schedulers
import app.ui.listeners.ClickHandler
import listeners.ProfileClickHandler
import mq.AndroidSchedulers
import o9.AndroidResourceSignature
import o9.ApplicationVersionSignature
import o9.ObjectKey
import prefs.ApiService
import prefs.AuthManager
import repository.AnimeRepository
import repository.ProfileUploadCallback
import subscribers.ProfileObserver
import app.misc.AppUtils
import utils.GlideRequest
import app.misc.GlideRequests
import java.io.File
import java.util.UUID

/**
 * Edits the profile: validates the name and email fields and uploads a picked avatar.
 */
class EditProfileActivity : AppCompatActivity() {
    @kotlin.jvm.JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    @kotlin.jvm.JvmField
    var binding: ActivityEditProfileBinding? = null

    @kotlin.jvm.JvmField
    var preferences: ApiService? = null

    @kotlin.jvm.JvmField
    var loginViewModel: LoginViewModel? = null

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

        // preferences, viewModelFactory and profileRepository are dereferenced with !! below, so
        // they must be set before this point.
        binding = g_2.c(R.layout.activity_edit_profile, this) as ActivityEditProfileBinding
        ((Glide.with(applicationContext) as GlideRequests).q()
            .T(preferences!!.getSettings().getProfileImage()) as GlideRequest<*>)
            .Z().W(v8.l_2.a).f0(c9.j_2.c()).e0().O(binding!!.profileImage)
        loginViewModel = ViewModelProvider(this, viewModelFactory!!).get(LoginViewModel::class.java)
        profileRepository!!.api.getUserProfile().g(Schedulers.c).e(AndroidSchedulers.mainThread())
            .c(ProfileObserver(this))
        AppUtils.configure(this, true, 0)
        AppUtils.setupStatusBar(this)
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // Rejects names that are empty or whitespace only; at least one non-space character is
        // required.
        validation!!.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name)
        validation!!.addValidation(
            this,
            R.id.til_email,
            Patterns.EMAIL_ADDRESS,
            R.string.err_email
        )

        binding!!.avatarButton.setOnClickListener(ProfileClickHandler(this, 4))
        binding!!.updateButton.setOnClickListener(a_2(this, 3))
        binding!!.closeButton.setOnClickListener(ClickHandler(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy, so any later binding!! access throws.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, and data is then assumed non-null.
        if (resultCode == RESULT_OK) {
            val fileUri = data!!.data
            val requestBuilder = (Glide.with(applicationContext) as GlideRequests).q()
            var request = requestBuilder.T(fileUri)
            if (fileUri != null && "android.resource" == fileUri.scheme) {
                // Resource URIs get the context theme and a signature built from the app version and night mode
                val context = requestBuilder.C
                val themedRequest = request.E(context.theme) as RequestBuilder<*>
                val packageName = context.packageName
                val versionKeys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY
                // The key is cached per package so all resource requests share one signature;
                // putIfAbsent keeps the first stored key if two callers race.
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
                    // process and cache entries from earlier runs won't match.
                    val version = if (packageInfo != null) packageInfo.versionCode.toString()
                    else UUID.randomUUID().toString()
                    val objectKey = ObjectKey(version)
                    versionKey = versionKeys.putIfAbsent(packageName, objectKey)
                    if (versionKey == null) {
                        versionKey = objectKey
                    }
                }
                // 0x30 is the night-mode mask of uiMode, so day and night variants get separate
                // cache entries.
                val nightMode = context.resources.configuration.uiMode and 0x30
                request = themedRequest.C(AndroidResourceSignature(nightMode, versionKey)) as RequestBuilder<*>
            }
            (request as GlideRequest<*>).Z().W(v8.l_2.a).f0(c9.j_2.c()).e0().O(binding!!.userAvatar)
            // Throws if the result carried no URI.
            val file = File(fileUri!!.path)
            val filePart = iw.x_2.c_2.a(iw.b0_2(file))
            val repository = loginViewModel!!.repository
            val uploadResult = MutableLiveData<Any?>()
            repository.api.updateAvatar(filePart).j(ProfileUploadCallback(uploadResult))
            // The upload result arrives through uploadResult and is observed only while this
            // activity is alive.
            uploadResult.observe(this, p_2(this, 4))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * requestCode is not checked in onActivityResult, so any OK result is treated as an avatar
         * pick.
         */
        const val REQUEST_CODE = 0
    }
}
