package com.cyvoto.dhjk;

public final class PushPermissions {

    public static final class JPushPermission {
        /**
         * Prefixed with the application id com.cyvoto.dhjk; keep it in step if the id changes.
         */
        public static final String JPUSH_MESSAGE =
                "com.cyvoto.dhjk.permission.JPUSH_MESSAGE";
    }
}
