package com.google.firebase.iid;

/**
 * Stand-in for the Firebase Instance ID client's InstanceIdResult (com.google.firebase:firebase-iid),
 * which can't reach its servers here. Only the member the app calls: the push token.
 */
public interface InstanceIdResult {
    String getToken();
}
