/*
 * Shared constants with no behaviour of their own. There are four string keys (a push notification
 * event, registration completion, a global topic and a shared preferences name) and two
 * notification IDs, 100 and 101. Nine action strings follow, each with a value equal to its own
 * field name.
 */
package com.galrivan.CamThachCompany.controller.FCM;

public class Config {
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String TOPIC_GLOBAL = "global";
    public static final String SHARED_PREF = "ah_firebase";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String PREV_ACTION = "PREV_ACTION";
    public static final String NEXT_ACTION = "NEXT_ACTION";
    public static final String HOME_ACTION = "HOME_ACTION";
    public static final String LOGOUT_ACTION = "LOGOUT_ACTION";
    public static final String ENABLE_PREV = "ENABLE_PREV";
    public static final String DISABLE_PREV = "DISABLE_PREV";
    public static final String ENABLE_NEXT = "ENABLE_NEXT";
    public static final String DISABLE_NEXT = "DISABLE_NEXT";
    public static final String WEB_ACTION = "WEB_ACTION";
}
