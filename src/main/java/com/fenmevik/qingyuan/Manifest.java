package com.fenmevik.qingyuan;

/**
 * Every permission name embeds the application id com.fenmevik.qingyuan, so changing that id changes
 * all of them.
 */
public final class Manifest {
    public static final class permission {
        public static final String qingyuan = "getui.permission.GetuiService.com.cztv.qingyuan";
        public static final String C2D_MESSAGE = "com.fenmevik.qingyuan.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.fenmevik.qingyuan.push.permission.MESSAGE";
        public static final String JPUSH_MESSAGE = "com.fenmevik.qingyuan.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.fenmevik.qingyuan.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.fenmevik.qingyuan.permission.PROCESS_PUSH_MSG";
    }
}
