/*
 * Forwards an ad event to its callback's onClosed and does nothing when the event has no callback;
 * the constructor stores nothing.
 */
package unnamed;

import android.os.RemoteException;

public final class CompletionNotifier implements AdEventListener {
   public CompletionNotifier(AdEventHost host) {
   }

   @Override
   public final void onEvent(AdEvent event) throws RemoteException {
      AdCallback callback = event.callback;
      if(callback != null) {
         callback.onClosed();
      }

   }
}
