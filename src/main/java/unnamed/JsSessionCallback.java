/*
 * On receiving a JS engine session, logs it and passes the session's data to the listener; the
 * host argument is not kept.
 */
package unnamed;

public final class JsSessionCallback implements SessionCallback {
   public final SessionListener sessionListener;

   public JsSessionCallback(JsEngineHost host, SessionListener sessionListener) {
      this.sessionListener = sessionListener;
   }

   @Override
   public final void onSession(Object result) {
      // The result must be a JsSession, or this cast throws ClassCastException.
      JsSession session = (JsSession)result;
      AdsLog.info("Getting a new session for JS Engine.");
      this.sessionListener.onSession(session.getData());
   }
}
