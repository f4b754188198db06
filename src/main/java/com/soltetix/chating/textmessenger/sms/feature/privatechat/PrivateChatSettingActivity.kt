/*
 * Manages the private-chat lock: clearing the stored code and security question, creating a PIN,
 * changing an existing PIN, or changing the security question. Both PIN flows show a
 * LockScreenFragment inside frameLayout. Changing a PIN first shows the fragment in verify mode
 * with the stored code, and mLoginListener re-shows it in create mode once the code is entered
 * correctly. mCodeCreateListener then saves the new encoded code, opens SecurityQuestionActivity
 * if no question is stored, and closes this screen. The code, question and answer are all kept
 * through AppUtils settings.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.util4.CommonUtils
import app.rx.BaseActivity
import app.util2.AppUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity
import lockconfig.LockScreenSettings
import lockscreen.CodeCreateListener
import lockscreen.LockScreenFragment
import lockscreen.LoginListener

class PrivateChatSettingActivity : BaseActivity() {

    private var imgBackIcon: ImageView? = null
    private var tvNone: TextView? = null
    private var tvPin: TextView? = null
    private var tvChangePin: LinearLayout? = null
    private var tvChangeQuestion: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // activity's setup.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privatechat_setting_activity)

        AppUtils.logFirebaseEvent("privatechatsettingactivity","oncreate")

        // The root is padded by the system-bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed.
        findViewById<View>(R.id.frameLayout).let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    padding.left,
                    padding.top,
                    padding.right,
                    padding.bottom
                )
                insets
            }
        }

        setTitle(R.string.private_chat_settings)

        imgBackIcon = findViewById(R.id.imgBackIcon)
        imgBackIcon?.let { CommonUtils.setVisible(it, true) }
        imgBackIcon?.setOnClickListener { onBackPressed() }

        tvNone = findViewById(R.id.tvNone)
        tvPin = findViewById(R.id.tvPin)
        tvChangePin = findViewById(R.id.tvChangePin)
        tvChangeQuestion = findViewById(R.id.tvChangeQuestion)

        // This wipes the answer, question and code at once, with no confirmation, and the screen
        // stays open.
        tvNone?.setOnClickListener {
            AppUtils.saveSetting(this, "securityanswer", "")
            AppUtils.saveSetting(this, "securityquestion", "")
            AppUtils.saveCode(this, "")
        }

        // A new PIN is created directly in create mode, without verifying any existing code.
        tvPin?.setOnClickListener { showLockScreenFragment(false) }

        tvChangePin?.setOnClickListener { showLockScreenFragment(true) }

        tvChangeQuestion?.setOnClickListener {
            startActivity(Intent(this, SecurityQuestionActivity::class.java)
                .putExtra("isFrom", "ChangeQuestion"))
        }
    }

    /**
     * When isPinExist is true, the fragment runs in mode 1 with the stored pinCode and
     * mLoginListener. When it is false, it runs in mode 0 and only collects a new code.
     */
    private fun showLockScreenFragment(isPinExist: Boolean) {
        resources.getString(R.string.lock_screen_title)
        val pinTitle = if (isPinExist) resources.getString(R.string.current_pin) else resources.getString(R.string.new_pin)
        val confirmHint = resources.getString(R.string.confirm_pin_hint)
        val save = resources.getString(R.string.save)

        val fragment = LockScreenFragment().apply {
            // "Forgot" sends the user to SecurityQuestionActivity tagged ForgotActivity and
            // finishes this screen.
            forgotClickListener = View.OnClickListener {
                this@PrivateChatSettingActivity.startActivity(
                    Intent(this@PrivateChatSettingActivity, SecurityQuestionActivity::class.java)
                        .putExtra("isFrom", "ForgotActivity"))
                this@PrivateChatSettingActivity.finish()
            }
            if (isPinExist) {
                pinCode = AppUtils.getCode(this@PrivateChatSettingActivity)
                loginListener = mLoginListener
            }
        }

        val option = LockScreenSettings().apply {
            confirmTitle = confirmHint
            noneEnabled = false
            titleText = pinTitle
            mode = if (isPinExist) 1 else 0
            passCodeAttempts = 4
            fingerprintEnabled = true
            forgotPasswordEnabled = true
            questionEnabled = true
            saveText = save
        }

        // The options are assigned and applied before the commit, so the fragment is configured
        // before it is shown.
        fragment.apply {
            settings = option
            configure(option)
            codeCreateListener = mCodeCreateListener
        }
        // replace swaps out any earlier fragment, which is how the verify step gives way to the
        // create step. With no back stack entry, Back leaves the activity.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, null).commit()
    }

    /**
     * As a property, this listener is created with the activity, before onCreate, so it is ready
     * before any click can reach showLockScreenFragment.
     */
    private val mCodeCreateListener = object : CodeCreateListener {
        override fun onNewCodeValidationFailed() {
            Toast.makeText(this@PrivateChatSettingActivity,
                getString(R.string.lock_screen_pin_pattern_not_match), Toast.LENGTH_SHORT).show()
        }

        // The encoded code is saved whether or not a question exists, and the activity always
        // finishes afterwards.
        override fun onCodeCreated(encodedCode: String) {
            Toast.makeText(this@PrivateChatSettingActivity,
                getString(R.string.lock_screen_set_password_success), Toast.LENGTH_SHORT).show()
            AppUtils.saveCode(this@PrivateChatSettingActivity, encodedCode)
            // Only a stored blank question opens the question setup. If getSetting returns null,
            // ?.isBlank() is null rather than true, so the setup screen is skipped.
            if (AppUtils.getSetting(this@PrivateChatSettingActivity,
                    "securityquestion")?.isBlank() == true) {
                startActivity(Intent(this@PrivateChatSettingActivity, SecurityQuestionActivity::class.java))
            }
            finish()
        }
    }

    private val mLoginListener = object : LoginListener {
        // A correct current code re-shows the fragment in create mode. The other callbacks only
        // show a toast.
        override fun onCodeInputSuccessful() = showLockScreenFragment(false)
        override fun onFingerprintSuccessful() {
            Toast.makeText(this@PrivateChatSettingActivity, "Fingerprint successfully", Toast.LENGTH_SHORT).show()
        }
        override fun onPinLoginFailed() {
            Toast.makeText(this@PrivateChatSettingActivity, "Pin failed", Toast.LENGTH_SHORT).show()
        }
        override fun onFingerprintLoginFailed() {
            Toast.makeText(this@PrivateChatSettingActivity, "Fingerprint failed", Toast.LENGTH_SHORT).show()
        }
    }
}
