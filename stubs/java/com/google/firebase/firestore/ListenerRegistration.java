/*
 * Stand-in for the Cloud Firestore client (not served here): the handle of a snapshot listener.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
