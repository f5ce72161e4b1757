/*
 * Routes process lifecycle events to MainApplication, invoking onMoveToForeground only for
 * ON_START and ignoring every other event.
 */
package com.welbetor.photoinformationviewer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainApplication_LifecycleAdapter implements GeneratedAdapter {

    final MainApplication mReceiver;

    MainApplication_LifecycleAdapter(MainApplication receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always runs; with one, it runs only if the logger approves
            // this method's first invocation.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
                return;
            } else {
                return;
            }
        }

    }
}
