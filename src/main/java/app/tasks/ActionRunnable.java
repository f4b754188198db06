/*
 * Passes its ActionItem to RolloutsStateHandler.updateRollouts when it runs. Both switch branches
 * make the same call, so i does not change what run does.
 */
package app.tasks;

import app.actions.ActionItem;

import app.crashlytics.RolloutsStateHandler;

public final class ActionRunnable implements Runnable {
    public final int i;
    public final RolloutsStateHandler instance;
    public final ActionItem item;

    public ActionRunnable(RolloutsStateHandler rolloutsStateHandler, ActionItem actionItem, int i) {
        this.i = i;
        this.instance = rolloutsStateHandler;
        this.item = actionItem;
    }

    @Override
    public final void run() {
        switch (this.i) {
            case 0:
                this.instance.updateRollouts(this.item);
                return;
            default:
                this.instance.updateRollouts(this.item);
                return;
        }
    }
}
