/*
 * Opens the compose screen through the Navigator as a deferred callback, passing the captured
 * threadId and query string as intent extras under the keys "threadId" and "query".
 */
package app.navigation;

import android.content.Intent;

import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;

import action.Callback;

public final class ComposeLaunchAction implements Callback
{
	public final Navigator host;

	public final long threadId;

	public final String query;

	public ComposeLaunchAction(Navigator host, long threadId, String query)
	{
		this.host = host;
		this.threadId = threadId;
		this.query = query;
	}

	@Override
	public final void run()
	{
		Navigator host = this.host;

		Intent intent = new Intent(host.context, ComposeActivity.class).putExtra("threadId", threadId)
				.putExtra("query", query);
		host.startIntent(intent);
	}
}
