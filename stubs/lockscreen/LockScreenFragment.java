// Stand-in for PFLockScreen's PFLockScreenFragment (PIN lock-screen library, not on Maven Central):
// a digit pad that creates a code (mode 0: entered, optionally confirmed, then accepted with the
// save button) or checks one against pinCode (mode 1). Codes are handed over as entered.
package lockscreen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lockconfig.LockScreenSettings;
import lockmodel.LockConfig;

/**
 * Builds its own digit pad and keeps the code typed so far in code; a full code in mode 1 is
 * compared at once, and mode 0 waits for the save button. Unlike PFLockScreen, which decodes the
 * stored code with its key-store key before comparing, this stub compares pinCode with plain
 * equals, so pinCode must hold the code exactly as typed.
 */
public class LockScreenFragment extends Fragment {
    public View.OnClickListener forgotClickListener;
    public String pinCode;
    public LoginListener loginListener;
    public CodeCreateListener codeCreateListener;
    public LockScreenSettings settings = new LockScreenSettings();

    private String code = "";
    private String firstCode;
    private TextView titleView;
    private TextView codeView;
    private TextView saveView;

    public void configure(LockScreenSettings settings) {
        this.settings = settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        root.setClickable(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedValue background = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        root.setBackgroundColor(background.data);
        titleView = text(root, settings.titleText, 22);
        if (settings.subtitle != null) text(root, settings.subtitle, 14);
        codeView = text(root, "", 32);
        GridLayout pad = new GridLayout(inflater.getContext());
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            TextView button = text(pad, key, 28);
            button.setPadding(64, 24, 64, 24);
            if (key.equals("⌫")) button.setOnClickListener(v -> setCode(code.isEmpty() ? "" : code.substring(0, code.length() - 1)));
            else if (!key.isEmpty()) button.setOnClickListener(v -> onDigit(key));
        }
        root.addView(pad);
        saveView = text(root, settings.saveText != null ? settings.saveText : "OK", 18);
        saveView.setOnClickListener(v -> onSave());
        if (forgotClickListener != null && settings.forgotPasswordEnabled) {
            text(root, settings.forgotText != null ? settings.forgotText : "Forgot?", 16).setOnClickListener(forgotClickListener);
        }
        if (settings.backButtonText != null) {
            text(root, settings.backButtonText, 16).setOnClickListener(v -> requireActivity().onBackPressed());
        }
        setCode("");
        return root;
    }

    private TextView text(ViewGroup parent, String text, int size) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setPadding(0, 16, 0, 16);
        parent.addView(view);
        return view;
    }

    private void setCode(String code) {
        this.code = code;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < settings.codeLength; i++) dots.append(i < code.length() ? "●" : "○");
        codeView.setText(dots);
        saveView.setVisibility(settings.mode == 0 && code.length() == settings.codeLength ? View.VISIBLE : View.GONE);
    }

    private void onDigit(String digit) {
        if (code.length() >= settings.codeLength) return;
        setCode(code + digit);
        if (settings.mode == 1 && code.length() == settings.codeLength) {
            if (code.equals(pinCode)) {
                if (loginListener != null) loginListener.onCodeInputSuccessful();
            } else {
                onError();
                if (loginListener != null) loginListener.onPinLoginFailed();
            }
        }
    }

    /** A complete new code: asked again under confirmTitle when set, then handed over. */
    private void onSave() {
        if (settings.confirmTitle != null && firstCode == null) {
            firstCode = code;
            titleView.setText(settings.confirmTitle);
            setCode("");
        } else if (firstCode != null && !firstCode.equals(code)) {
            firstCode = null;
            titleView.setText(settings.titleText);
            onError();
            if (codeCreateListener != null) codeCreateListener.onNewCodeValidationFailed();
        } else {
            LockConfig.createKey(requireContext());
            if (codeCreateListener != null) codeCreateListener.onCodeCreated(code);
        }
    }

    private void onError() {
        if (settings.errorVibration) codeView.performHapticFeedback(HapticFeedbackConstants.REJECT);
        if (settings.errorAnimation) {
            TranslateAnimation shake = new TranslateAnimation(-16, 16, 0, 0);
            shake.setDuration(60);
            shake.setRepeatCount(3);
            codeView.startAnimation(shake);
        }
        if (settings.clearCodeOnError) setCode("");
    }
}
