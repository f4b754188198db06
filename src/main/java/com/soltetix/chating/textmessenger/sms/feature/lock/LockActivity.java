/*
 * Guards entry with a PIN screen from the lock library. onCreate reads the extras and asks the
 * library whether its encryption key exists. When that answer arrives, it shows the fragment in
 * create mode if no code is stored, and in login mode otherwise. A newly created code goes, with
 * the conversation ids, to SecurityQuestionActivity when no question is stored. A correct code
 * opens PrivateChatActivity unless the screen was opened from compose.
 */
package com.soltetix.chating.textmessenger.sms.feature.lock;

import lockcore.LockResult;

import lockmodel.LockConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity;

import java.util.ArrayList;

import lockconfig.LockScreenSettings;

import lockscreen.CodeCreateListener;
import lockscreen.LockScreenFragment;
import lockscreen.LoginListener;

public class LockActivity extends AppCompatActivity {

    /**
     * Both listeners are built once in the constructor and handed to every fragment this activity
     * creates; they reach back to the activity through LockActivity.this.
     */
    private final CodeCreateListener mCodeCreateListener;
    private final LoginListener mLoginListener;
    /**
     * Conversation ids from the launching intent, used only to pass on to SecurityQuestionActivity
     * after a code is created; null when the extra is absent.
     */
    private ArrayList<Long> conversations;
    /**
     * True when the activity was launched with the isFromCompose extra. It changes where Back and
     * a successful login lead, and it is forwarded to the forgot flow.
     */
    boolean isFromCompose = false;

    public LockActivity() {

        mCodeCreateListener = new CodeCreateListener() {

            public void onCodeCreated(String pinCode) {

                // When the setting is null or holds any non-whitespace text, nothing happens and
                // the PIN screen stays open; only a blank value leads on to question setup.
                String securityQuestion = AppUtils.getSetting(LockActivity.this, "securityquestion");

                // A blank stored question means none has been set up yet
                if (securityQuestion != null && isBlank(securityQuestion)) {
                    Intent q = new Intent(LockActivity.this, SecurityQuestionActivity.class);
                    q.putExtra("conversations", LockActivity.this.conversations);
                    q.putExtra("pincode", pinCode);
                    LockActivity.this.startActivity(q);
                    LockActivity.this.finish();

                }

            }

            public void onNewCodeValidationFailed() {
                Toast.makeText(LockActivity.this, getString(R.string.security), Toast.LENGTH_SHORT).show();
            }
        };

        mLoginListener = new LoginListener() {
            public void onCodeInputSuccessful() {
                LockActivity.this.showMainFragment();
            }

            public void onFingerprintLoginFailed() {
                Toast.makeText(LockActivity.this, "Fingerprint failed", Toast.LENGTH_SHORT).show();
            }

            public void onFingerprintSuccessful() {
                LockActivity.this.showMainFragment();
            }

            public void onPinLoginFailed() {
                Toast.makeText(LockActivity.this, "Pin failed", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Walks the string by code point, so a surrogate pair counts as one character, and returns
     * false at the first non-whitespace one. An empty string counts as blank: "" and "  " give
     * true, while " a" stops at index 1 and gives false.
     */
    private static boolean isBlank(String text) {
        int length = text.length();
        int codePoint;
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // When opened from compose, Back leads to MainActivity instead of just closing this
        // screen, and the locked thread beneath it closes too.
        if (isFromCompose) {
            ComposeActivity.Companion.justFinish();
            startActivity(new Intent(LockActivity.this, MainActivity.class));
            finish();

        } else {
            finish();
        }

    }

    /**
     * Asks the lock-screen library whether it holds the key its codes were made with. The outcome
     * comes as a LockResult: either a Boolean, or the library's error.
     */
    private void showLockScreenFragment() {
        new LockConfig().isPinCodeEncryptionKeyExist(this).observe(this, new Observer<LockResult>() {
            public void onChanged(@Nullable LockResult lockResult) {
                LockActivity lockActivity = LockActivity.this;
                // A null update carries neither a result nor an error, so it is ignored and no
                // fragment is shown for it.
                if (lockResult == null) {
                    return;
                }
                if (lockResult.error != null) {
                    Toast.makeText(lockActivity, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                    return;
                }
                String pincode = AppUtils.getCode(LockActivity.this);

                // With no stored code, the library's answer is not used and the fragment opens in
                // create mode; only when a code exists does the key check decide between login and
                // create.
                if (pincode == null || pincode.isEmpty()) {
                    LockActivity.this.showLockScreenFragment(false);
                } else {
                    LockActivity.this.showLockScreenFragment((Boolean) lockResult.result);
                }


            }
        });

    }

    /**
     * Builds and shows a fresh LockScreenFragment. pinCodeAvailable picks login (mode 1, title
     * security_1) or create (mode 0, title security_2).
     */
    private void showLockScreenFragment(boolean pinCodeAvailable) {
        getResources().getString(R.string.app_name);
        String subtitleText = getString(pinCodeAvailable ? R.string.security_1 : R.string.security_2);
        String backButtonText = getString(R.string.backbtn);
        String forgotText = getString(R.string.forgotty);
        LockScreenFragment lockFragment = new LockScreenFragment();
        // The forgot link opens SecurityQuestionActivity marked as coming from ForgotActivity,
        // passes isFromCompose along, and closes this screen.
        lockFragment.forgotClickListener = new View.OnClickListener() {

            public void onClick(View view) {
                LockActivity.this.startActivity(new Intent(LockActivity.this, SecurityQuestionActivity.class)
                        .putExtra("isFrom", "ForgotActivity")
                        .putExtra("isFromCompose", isFromCompose));
                LockActivity.this.finish();

            }
        };

        // The stored code and the login listener are set only in login mode; in create mode the
        // fragment has no code to check against.
        if (pinCodeAvailable) {
            lockFragment.pinCode = AppUtils.getCode(this);
            lockFragment.loginListener = this.mLoginListener;
        }

        LockScreenSettings config = new LockScreenSettings();
        config.backButtonText = backButtonText;
        config.fingerprintEnabled = false;
        config.titleText = subtitleText;
        config.mode = pinCodeAvailable ? 1 : 0;
        config.codeLength = 4;
        config.clearCodeOnError = true;
        config.errorVibration = true;
        config.errorAnimation = true;
        config.forgotText = forgotText;

        lockFragment.settings = config;
        lockFragment.configure(config);

        lockFragment.codeCreateListener = this.mCodeCreateListener;

        // commit() does not allow state loss, so this has to run before the activity's state is
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen_container, lockFragment, null).commit();
    }

    private void showMainFragment() {
        // From compose, a correct code only finishes this activity; otherwise PrivateChatActivity
        // is started before finishing.
        if (!isFromCompose)
            startActivity(new Intent(LockActivity.this, PrivateChatActivity.class));
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_lock);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(R.color.md_theme_background));

        conversations = (ArrayList<Long>) getIntent().getSerializableExtra("conversations");

        isFromCompose = getIntent().getBooleanExtra("isFromCompose", false);

        this.showLockScreenFragment();

    }
}
