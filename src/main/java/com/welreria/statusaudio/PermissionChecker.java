package com.welreria.statusaudio;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    /**
     * The permission's state for this process: 0 when granted, -1 when denied.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // Checks the permission for this process's pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
