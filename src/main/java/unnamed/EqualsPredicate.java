/*
 * Criterion that matches a message handler only when it is a WebViewMessageHandler whose target
 * equals the handler given to the constructor; any other handler never matches.
 */
package unnamed;

public final class EqualsPredicate implements Criterion {
   public final MessageHandler handler;

   public EqualsPredicate(MessageHandler handler) {
      this.handler = handler;
   }

   @Override
   public final boolean matches(Object candidate) {
      MessageHandler messageHandler = (MessageHandler)candidate;
      return messageHandler instanceof WebViewMessageHandler?WebViewMessageHandler.getTarget((WebViewMessageHandler)messageHandler).equals(handler):false;
   }
}
