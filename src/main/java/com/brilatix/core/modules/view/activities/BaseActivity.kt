package com.brilatix.core.modules.view.activities

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's activities. Before any content is set it applies the activity's flags: the
 * secure window (no screenshots or recording), full screen drawing, and the installer check that
 * closes a copy not installed by the store.
 */
abstract class BaseActivity<ViewBindingType : ViewBinding> : AppCompatActivity() {

    companion object {
        /**
         * The store's installer, the only one the installer check accepts.
         */
        const val STORE_INSTALLER_PACKAGE = "com.android.vending"
    }

    /**
     * An activity sets this only where it must open whatever installed the app.
     */
    open val ignoreInstallerVerification: Boolean = false

    open val setSecureWindowFlag: Boolean = false

    open val isFullScreenActivity: Boolean = false

    abstract val bindingInflater: (LayoutInflater) -> ViewBindingType

    private var _binding: ViewBindingType? = null

    val binding: ViewBindingType
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (setSecureWindowFlag) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (isFullScreenActivity) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // An install that the store did not make ends here: the activity finishes before it starts,
        // with its layout in place for what its subclass's onCreate still adds.
        if (!ignoreInstallerVerification && !isInstalledFromStore()) {
            finish()
        }
    }

    /**
     * True only when the store installed this package.
     */
    fun isInstalledFromStore(): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return installer == STORE_INSTALLER_PACKAGE
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
