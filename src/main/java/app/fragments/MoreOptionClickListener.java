/*
 * Handles clicks on all six rows of ContactDetailsFragment with one class, and the field i picks
 * the action. Each click first logs a "MoreOption" event through host.analytics, naming the
 * button. It then starts an intent: insert a contact, compose an SMS, compose an email, edit a
 * calendar event, search the web for the contact number, or, for any other index, open
 * AfterCallFeatureActivity. Most start failures are caught and printed; a missing email client
 * shows a toast.
 */
package app.fragments;

import app.util.BundleUtils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.AfterCallFeatureActivity;
import com.soltetix.chating.textmessenger.sms.R;

import java.util.ArrayList;

public final class MoreOptionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a fixed action, and every other value, 5 included, falls to the default
     * branch.
     */
    public final int i;

    public final ContactDetailsFragment host;

    public MoreOptionClickListener(ContactDetailsFragment contactDetailsFragment, int i) {
        this.i = i;
        this.host = contactDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactDetailsFragment host = this.host;
        int i = this.i;
        switch (i) {
            case 0:
                Bundle bundle0 = BundleUtils.bundleOf("Button", "Add Contact");
                host.analytics.logEvent("MoreOption", bundle0);

                // A device with no activity for INSERT is caught below and only printed.
                Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                // Pre-fills the insert screen with one phone row (mimetype phone_v2, data1 the
                // number) whose number is empty. finishActivityOnSaveCompleted asks the contacts
                // app to close after saving.
                ArrayList arrayList = new ArrayList();
                ContentValues contentValues = new ContentValues();
                contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
                contentValues.put("data1", "");
                arrayList.add(contentValues);
                intent.putExtra("finishActivityOnSaveCompleted", true);
                intent.putParcelableArrayListExtra("data", arrayList);
                try {
                    host.startActivity(intent);
                } catch (ActivityNotFoundException e0) {
                    e0.printStackTrace();
                }
                return;
            case 1:
                Bundle bundle3 = BundleUtils.bundleOf("Button", "Message");
                host.analytics.logEvent("MoreOption", bundle3);
                try {
                    // An sms: URI with an empty recipient and an empty sms_body opens a blank
                    // message. Any exception is printed and the click ends.
                    Intent intent7 = new Intent("android.intent.action.VIEW", Uri.fromParts("sms", "", null));
                    intent7.putExtra("sms_body", "");
                    host.startActivity(intent7);
                    return;
                } catch (Exception e3) {
                    try {
                        e3.printStackTrace();
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
            case 2:
                Bundle bundle1 = BundleUtils.bundleOf("Button", "Send Mail");
                host.analytics.logEvent("MoreOption", bundle1);
                Intent intent1 = new Intent("android.intent.action.SENDTO");
                // The mailto: data limits handlers to email apps. Only ActivityNotFoundException
                // is caught and shown as a short toast (duration 0); other exceptions propagate.
                intent1.setData(Uri.parse("mailto:"));
                intent1.putExtra("android.intent.extra.EMAIL", "");
                intent1.putExtra("android.intent.extra.SUBJECT", "");
                try {
                    host.startActivity(intent1);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(host.getContext(), host.getActivity().getResources().getString(R.string.dialogs_there_is_no_email_client), 0).show();
                    return;
                }
            case 3:
                Bundle bundle4 = BundleUtils.bundleOf("Button", "Calendar");
                host.analytics.logEvent("MoreOption", bundle4);
                try {
                    // Started from the fragment's context, not host.startActivity. A null context
                    // or a missing handler throws inside the try, and the exception is printed.
                    Context context = host.getContext();
                    Intent intent4 = new Intent("android.intent.action.EDIT");
                    int flags = 1946681344;
                    intent4.setType("vnd.android.cursor.item/event");
                    intent4.setFlags(flags);
                    context.startActivity(intent4);
                    return;
                } catch (Exception e5) {
                    try {
                        e5.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException | NullPointerException e7) {
                        e7.printStackTrace();
                        return;
                    }
                }
            case 4:
                Bundle bundle2 = BundleUtils.bundleOf("Button", "Web");
                host.analytics.logEvent("MoreOption", bundle2);
                try {
                    Intent intent2 = new Intent("android.intent.action.WEB_SEARCH");
                    // The query is the contactNumber argument, which may be empty or null.
                    intent2.putExtra("query", host.contactNumber);
                    host.startActivity(intent2);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                Bundle bundle5 = BundleUtils.bundleOf("Button", "Call Information Settings");
                host.analytics.logEvent("MoreOption", bundle5);
                // Unlike the other branches, this start is not wrapped in a try.
                Intent intentN = new Intent(host.getActivity(), AfterCallFeatureActivity.class);
                host.startActivity(intentN);
                return;
        }
    }
}
