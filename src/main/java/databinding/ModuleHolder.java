/*
 * Holds the views of the security-question screen as final fields, so the activity reaches them
 * without further lookups. The constructor only stores what it is given, and getRoot hands back
 * the ConstraintLayout root that ViewBinding requires.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the security-question screen (layout/activity_security_question), built by
 * SecurityQuestionActivity from the views it looks up.
 */
public final class ModuleHolder implements ViewBinding {
    /**
     * Kept private, so callers reach it only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AutoCompleteTextView questionDropdown;
    public final MaterialButton submitButton;
    public final TextInputEditText answerInput;
    public final TextInputLayout answerLayout;
    public final TextView titleText;
    public final TextView tvSelectAnswerTitle;
    public final TextView tvSubSecurityTitle;

    /**
     * No view is checked for null here. A view the caller failed to find is stored as null and
     * fails only where it is used.
     */
    public ModuleHolder(ConstraintLayout rootView, AutoCompleteTextView questionDropdown, MaterialButton submitButton,
            TextInputEditText answerInput, TextInputLayout answerLayout, TextView titleText, TextView tvSelectAnswerTitle,
            TextView tvSubSecurityTitle) {
        this.rootView = rootView;
        this.questionDropdown = questionDropdown;
        this.submitButton = submitButton;
        this.answerInput = answerInput;
        this.answerLayout = answerLayout;
        this.titleText = titleText;
        this.tvSelectAnswerTitle = tvSelectAnswerTitle;
        this.tvSubSecurityTitle = tvSubSecurityTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
