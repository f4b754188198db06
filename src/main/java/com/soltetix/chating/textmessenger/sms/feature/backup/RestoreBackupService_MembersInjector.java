package com.soltetix.chating.textmessenger.sms.feature.backup;

import com.soltetix.chating.textmessenger.sms.repository.BackupRepository;
import common.NotificationManager2;

/**
 * Sets the injected fields of a RestoreBackupService;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class RestoreBackupService_MembersInjector {
    public static void injectBackupRepo(RestoreBackupService instance, BackupRepository backupRepo) {
        instance.backupRepo = backupRepo;
    }

    public static void injectNotificationManager(RestoreBackupService instance, NotificationManager2 notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
