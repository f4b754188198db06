/*
 * Runs as a deferred callback that opens one of five screens through the Navigator, chosen by an
 * integer type fixed at construction. Every branch builds an explicit intent from the navigator's
 * context and hands it to startIntent.
 */
package app.navigation;

import android.content.Intent;

import com.soltetix.chating.textmessenger.sms.feature.backup.BackupActivity;
import com.soltetix.chating.textmessenger.sms.feature.blocking.BlockingActivity;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity;

import action.Callback;

public final class ActivityLaunchAction implements Callback {
  public final int type;
  public final Navigator host;

  public ActivityLaunchAction(Navigator host, int type) {
    this.type = type;
    this.host = host;
  }

  @Override
  public final void run() {
    int type = this.type;
    Navigator host = this.host;
    // Types 0 to 3 pick the backup, blocking, bookmark and recovery screens; any other value,
    // negative ones included, falls to the scheduled screen.
    switch (type) {
      case 0:
        host.startIntent(new Intent(host.context, BackupActivity.class));
        return;
      case 1:
        host.startIntent(new Intent(host.context, BlockingActivity.class));
        return;
      case 2: {
        Intent intent = new Intent(host.context, BookmarkActivity.class);
        // Only the bookmark and recovery launches add this flag before starting.
        intent.addFlags(268435456);
        host.startIntent(intent);
        return;
      }
      case 3: {
        Intent intent = new Intent(host.context, RecoveryActivity.class);
        intent.addFlags(268435456);
        host.startIntent(intent);
        return;
      }
      default:
        host.startIntent(new Intent(host.context, ScheduledActivity.class));
        return;
    }
  }
}
