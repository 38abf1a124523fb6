// Stand-in declaration for the ads library's web view message handler used by unnamed/EqualsPredicate (not reached by the app).
package unnamed;

public class WebViewMessageHandler implements MessageHandler {
    public MessageHandler target;

    public static MessageHandler getTarget(WebViewMessageHandler handler) { return handler.target; }
}
