/*
 * Maps the checked radio button's ID to a template title string and stores it in the fragment's
 * selectedTitle. Each check change reads the string fresh from the activity's resources.
 */
package app.fragments;

import android.widget.RadioGroup;

import com.soltetix.chating.textmessenger.sms.R;

public final class PageTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MessageTemplateFragment t;

    public PageTypeCheckListener(MessageTemplateFragment messageTemplateFragment) {
        this.t = messageTemplateFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        MessageTemplateFragment messageTemplateFragment = this.t;
        // An ID that matches none of the four buttons leaves selectedTitle unchanged.
        // RadioGroup.clearCheck, for example, reports -1, which matches none of them.
        if (i == R.id.message_template_radioButton_pop) {
            messageTemplateFragment.selectedTitle = messageTemplateFragment.getActivity().getResources().getString(R.string.messagetemplate_Alert);
        } else if (i == R.id.message_template_radioButton_chat) {
            messageTemplateFragment.selectedTitle = messageTemplateFragment.getActivity().getResources().getString(R.string.messagetemplate_Chat);
        } else if (i == R.id.message_template_radioButton_quick) {
            messageTemplateFragment.selectedTitle = messageTemplateFragment.getActivity().getResources().getString(R.string.messagetemplate_Quick);
        } else if (i == R.id.message_template_radioButton_popup) {
            messageTemplateFragment.selectedTitle = messageTemplateFragment.getActivity().getResources().getString(R.string.messagetemplate_PopArea);
        }
    }
}
