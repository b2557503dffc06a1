// Stand-in for the Getui push SDK's PushManager: stores what it is given (the push service classes,
// feedback reports); the client id stays null until the host sets one with setClientid.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> mUserServiceClass;
    private Class<? extends GTIntentService> mIntentServiceClass;
    private String mClientId;
    private String mLastFeedback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        mUserServiceClass = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
    }

    public Class<?> getUserServiceClass() {
        return mUserServiceClass;
    }

    public Class<? extends GTIntentService> getPushIntentServiceClass() {
        return mIntentServiceClass;
    }

    public String getClientid(Context context) {
        return mClientId;
    }

    /** Host side: the client id the push service would have been given. */
    public void setClientid(String clientId) {
        mClientId = clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        // Only recorded here, while the SDK sends this action report to its push server.
        mLastFeedback = taskid + "/" + messageid + "/" + actionid;
        return true;
    }

    /** Host side: "taskid/messageid/actionid" of the last feedback sent, or null. */
    public String getLastFeedback() {
        return mLastFeedback;
    }
}
