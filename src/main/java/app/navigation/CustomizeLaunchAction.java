/*
 * Opens the background customization screen through the Navigator when run, passing the threadId
 * captured at construction as the "threadId" extra.
 */
package app.navigation;

import android.content.Intent;

import com.soltetix.chating.textmessenger.sms.feature.customization.background.CustomizeActivity;

import action.Callback;

public final class CustomizeLaunchAction implements Callback
{
	public final Navigator host;

	public final long threadId;

	public CustomizeLaunchAction(Navigator host, long threadId)
	{
		this.host = host;
		this.threadId = threadId;
	}

	@Override
	public final void run()
	{
		Navigator host = this.host;

		Intent intent = new Intent(host.context, CustomizeActivity.class);
		intent.putExtra("threadId", threadId);
		host.startIntent(intent);
	}
}
