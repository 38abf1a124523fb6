/*
 * Removes the handlers registered under listenerKey from the connection's listener map. If they
 * are present, the unregister method receives the client and the completion source, and then the
 * register method's listener is cleared; otherwise the completion source is completed with false.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback to perform for removing a listener.
 */
public final class RemoveListenerCallback extends AbstractCallback<Boolean> {
    public final ListenerKey<?> listenerKey;

    public RemoveListenerCallback(ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> completionSource) {
        super(4, completionSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void execute(ClientManager.Connection<?> connection) throws RemoteException {
        // remove both fetches and deletes the entry, so a repeat call for the same key finds
        // nothing and reports false.
        ResponseHandlers handlers = (ResponseHandlers) connection.getListeners().remove(listenerKey);
        if (handlers != null) {
            handlers.unregisterMethod.unregisterListener(connection.getClient(), completionSource);
            handlers.registerMethod.clearListener();
        } else {
            completionSource.setResult(false);
        }
    }

    @Override
    public final void handleListener(HeldListener<?> holder, boolean flag) {
    }
}
