/*
 * Lets the user set, check or recover a security question and answer, with one of three modes
 * chosen from the "isFrom" intent extra in onCreate. "ChangeQuestion" checks the typed answer
 * against the stored one and, on a match, reopens this activity in set-up mode. "ForgotActivity"
 * checks the answer and then shows a LockScreenFragment whose listener saves the new code and
 * opens private chats. Any other value shows a question dropdown, and
 * SecurityQuestionClickListener saves the answer, the question and possibly the passed pin code.
 * The click listeners write the shared question and answer fields and read binding, viewModel and
 * conversations.
 */
package com.soltetix.chating.textmessenger.sms.feature.lock

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import com.soltetix.chating.textmessenger.sms.feature.main.MainViewModel
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity
import databinding.ModuleHolder
import lockconfig.LockScreenSettings
import lockscreen.CodeCreateListener
import lockscreen.LockScreenFragment
import java.util.regex.Pattern

class SecurityQuestionActivity : BaseActivity() {
    /**
     * The provider is built on first read, so viewModelFactory must be assigned before then; the
     * only read is in the set-up submit listener.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Given to the lock screen fragment in forgot mode. On success it stores the encoded code,
     * opens private chats and finishes, so Back does not return here.
     */
    private val mCodeCreateListener = object : CodeCreateListener {
        override fun onCodeCreated(encodedCode: String) {
            Toast.makeText(
                this@SecurityQuestionActivity,
                getString(R.string.app_lock_pin_saved),
                Toast.LENGTH_SHORT
            )
                .show()
            AppUtils.saveCode(this@SecurityQuestionActivity, encodedCode)
            startActivity(Intent(this@SecurityQuestionActivity, PrivateChatActivity::class.java))
            finish()
        }

        // A confirmation mismatch only shows a toast and leaves the fragment on screen.
        override fun onNewCodeValidationFailed() =
            Toast.makeText(
                this@SecurityQuestionActivity,
                getString(R.string.confirm_code_not_matching),
                Toast.LENGTH_SHORT
            )
                .show()
    }
    /**
     * Conversation ids from the intent in set-up mode. When this is null or empty, nothing is
     * marked private and submit opens private chats instead of just closing.
     */
    private var conversations: ArrayList<Long>? = null
    /**
     * Read only by onBackPressed.
     */
    private var isFromCompose = false

    /**
     * Written by the dropdown and submit listeners; set-up mode starts it at the first array
     * entry.
     */
    var question=""
    var answer=""
    /**
     * Any value other than the two checked strings, including null when the intent has no extras,
     * selects set-up mode.
     */
    private var isFrom: String? = ""
    private lateinit var binding: ModuleHolder

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate and before anything can read viewModel.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent and attached later with setContentView(root).
        val rootView = layoutInflater.inflate(R.layout.activity_security_question, null, false)

        // Views are looked up in turn; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val questionDropdown = ViewBindings.findChildViewById<View>(rootView, R.id.questionDropdown) as AutoCompleteTextView?
            ?: missingView(R.id.questionDropdown)
        val submitButton = ViewBindings.findChildViewById<View>(rootView, R.id.submitButton) as MaterialButton?
            ?: missingView(R.id.submitButton)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = rootView as ConstraintLayout
        val answerInput = ViewBindings.findChildViewById<View>(rootView, R.id.answerInput) as TextInputEditText?
            ?: missingView(R.id.answerInput)
        // Only checked for presence; this view is not passed to ModuleHolder.
        ViewBindings.findChildViewById<View>(rootView, R.id.answerInputLayout) as TextInputLayout?
            ?: missingView(R.id.answerInputLayout)
        val answerLayout = ViewBindings.findChildViewById<View>(rootView, R.id.answerLayout) as TextInputLayout?
            ?: missingView(R.id.answerLayout)
        val titleText = ViewBindings.findChildViewById<View>(rootView, R.id.titleText) as TextView?
            ?: missingView(R.id.titleText)
        val tvSelectAnswerTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvSelectAnswerTitle) as TextView?
            ?: missingView(R.id.tvSelectAnswerTitle)
        val tvSubSecurityTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvSubSecurityTitle) as TextView?
            ?: missingView(R.id.tvSubSecurityTitle)
        // The arguments follow ModuleHolder's constructor order, so swapping two views of the same
        // type would compile but bind them wrongly.
        binding = ModuleHolder(
            root,
            questionDropdown,
            submitButton,
            answerInput,
            answerLayout,
            titleText,
            tvSelectAnswerTitle,
            tvSubSecurityTitle
        )
        setContentView(root)

        title = getString(R.string.security_question)
        // Index 0 is the default question in set-up mode.
        val securityQueArray = resources.getStringArray(R.array.security_question_list)

        isFromCompose = intent.getBooleanExtra("isFromCompose", false)

        // A missing key gives the "" default, but when the intent has no extras bundle at all the
        // safe call gives null.
        isFrom = intent?.extras?.getString("isFrom", "")

        // Change mode: the stored question is shown, and the stored answer must be typed again
        // before a new pair can be chosen.
        if (isFrom == "ChangeQuestion") {


            title = getString(R.string.change_security_question_answer)
            val ques = AppUtils.getSetting(this, "securityquestion")
            val ans = AppUtils.getSetting(this, "securityanswer")

            CommonUtils.setVisible(binding.tvSelectAnswerTitle, false)

            binding.titleText.text = getString(R.string.verify_answer)
            binding.tvSubSecurityTitle.text = getString(R.string.verify_your_answer)
            binding.questionDropdown.isClickable = false
            binding.questionDropdown.setText(ques)
            // Removing the end icon with isClickable false shows the stored question instead of
            // offering a choice.
            binding.answerLayout.endIconMode = TextInputLayout.END_ICON_NONE
            binding.submitButton.setOnClickListener {
                answer = binding.answerInput.text.toString()
                // Exact, case-sensitive match. On success the new intent carries no extras, so the
                // next instance runs set-up mode with a null pincode.
                if (ans == answer) {
                    finish()
                    startActivity(Intent(this, SecurityQuestionActivity::class.java))
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.answer_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        } else if (isFrom == "ForgotActivity") {

            title = getString(R.string.forgot_password)
            val ques = AppUtils.getSetting(this, "securityquestion")
            val ans = AppUtils.getSetting(this, "securityanswer")

            CommonUtils.setVisible(binding.tvSelectAnswerTitle, false)
            binding.titleText.text = getString(R.string.verify_security_answer)
            CommonUtils.setVisible(binding.tvSubSecurityTitle, false)
            binding.questionDropdown.isClickable = false
            binding.questionDropdown.setText(ques)
            binding.answerLayout.endIconMode = TextInputLayout.END_ICON_NONE
            binding.submitButton.setOnClickListener {
                answer = binding.answerInput.text.toString()
                // An empty answer is rejected before comparison, which the change branch does not
                // do.
                if (answer.isNotEmpty()) {
                    if (ans == answer) {
                        // false selects the lock_default title, so the fragment asks for a new
                        // code.
                        showLockScreenFragment(false)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.answer_not_match),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Please Enter Answer First",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }


        } else {
            // If the extra is not a list, the cast throws ClassCastException.
            conversations = intent.getSerializableExtra("conversations") as ArrayList<Long>?

            val pinCode = intent.getStringExtra("pincode")

            CommonUtils.setVisible(binding.tvSelectAnswerTitle, true)


            binding.questionDropdown.setAdapter(
                ArrayAdapter(
                    this,
                    R.layout.item_dropdown,
                    securityQueArray
                )
            )
            // Passing false as the filter argument keeps the preset text from filtering the
            // dropdown list.
            binding.questionDropdown.setText(securityQueArray[0], false)
            question = securityQueArray[0]

            // p2 is the clicked position. It indexes the same array the adapter shows, so question
            // matches the visible text.
            binding.questionDropdown.setOnItemClickListener { _, _, p2, _ ->
                question = securityQueArray[p2]

            }

            // The listener keeps a reference to this activity and the pin code from the intent.
            binding.submitButton.setOnClickListener(
                SecurityQuestionClickListener(
                    this,
                    pinCode
                )
            )
        }

    }

    /**
     * Sets up creation of a 4-digit code with an empty existing code. isPinExist only picks the
     * title text.
     */
    private fun showLockScreenFragment(isPinExist: Boolean) {
        val originalLockText =
            resources.getString(R.string.lock_intro)
        val lockText = if (isPinExist) {
            getString(R.string.lock_change_passcode)
        } else {
            getString(R.string.lock_default)
        }
        val lockSubTitle = getString(R.string.lock_default_subtitle)

        val lockScreenFragment = LockScreenFragment()
        val lockScreenOptions =
            LockScreenSettings()
        lockScreenOptions.code = ""
        lockScreenOptions.fingerprintEnabled = false
        lockScreenOptions.titleText = lockText
        lockScreenOptions.mode = 0
        lockScreenOptions.codeLength = 4
        lockScreenOptions.showKeyboard = true
        lockScreenOptions.allowCancel = true
        lockScreenOptions.showFingerprint = true
        lockScreenOptions.subtitle = lockSubTitle
        // The same settings object is both assigned and passed to configure; the listener is
        // attached afterwards.
        lockScreenFragment.settings =
            lockScreenOptions
        lockScreenFragment.configure(lockScreenOptions)
        lockScreenFragment.codeCreateListener = mCodeCreateListener

        val s = supportFragmentManager.beginTransaction()
        // commit() is asynchronous, so the fragment appears after this method returns.
        s.replace(
            R.id.root,
            lockScreenFragment,
            null
        ).commit()
    }

    /**
     * When opened from compose, Back goes to MainActivity instead of just closing.
     */
    override fun onBackPressed() {
        if (isFromCompose) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            finish()
        }

    }

    /**
     * As a nested class it can reach the activity's private binding, viewModel and conversations.
     */
    private class SecurityQuestionClickListener(private val activity: SecurityQuestionActivity, private val pinCode: String?) :
        View.OnClickListener {

        override fun onClick(view: View) {
            activity.answer = activity.binding.answerInput.text.toString()
            val text=activity.answer;
            // Matches text whose first character is whitespace. " cat" is rejected and "cat "
            // passes; "" does not match, so the empty check below handles it.
            val r = Pattern.compile("^\\s.*\$")
            if (!r.matcher(text).matches()){
                if (activity.answer.isNotEmpty()) {

                    // The pin code is stored only when no code is stored yet, so an existing code
                    // is kept; a null pinCode goes to saveCode unchanged.
                    if (AppUtils.getCode(activity) == ""){
                        AppUtils.saveCode(activity, pinCode)
                    }
                    // The answer is saved as typed, after the leading-space and empty checks.
                    AppUtils.saveSetting(activity, "securityanswer", activity.answer)
                    AppUtils.saveSetting(
                        activity,
                        "securityquestion",
                        activity.question
                    )
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.data_saved_s),
                        Toast.LENGTH_SHORT
                    ).show()
                    // markPrivate runs only for a non-empty list, so the !! cannot see null here.
                    if (activity.conversations?.isNotEmpty() == true) {
                        activity.viewModel.markPrivate.execute(activity.conversations!!)
                    }

                    // With conversations, the activity just closes back to its caller; without
                    // them, it opens private chats first.
                    if (activity.conversations?.isNotEmpty() == true) {
                        activity.finish()
                    } else {
                        val i = Intent(activity, PrivateChatActivity::class.java)
                        activity.startActivity(i)
                        activity.finish()
                    }
                }
                else
                {
                    // Shown when the answer is empty; nothing is saved.
                    Toast.makeText(
                        activity,
                        "Please Set Answer First",
                        Toast.LENGTH_SHORT
                    ).show();
                }
            }
            else{
                // Shown for a leading space; nothing is saved.
                Toast.makeText(
                    activity,
                    "Starting with space not allow",
                    Toast.LENGTH_SHORT
                ).show();
            }

        }
    }

}
