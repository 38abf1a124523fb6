/*
 * Holds a success handler and an error handler for Requests.Request values.
 */
package unnamed;

public final class ResponseHandlers {
    public SuccessHandler<Requests.Request, ?> registerMethod;
    public ErrorHandler<Requests.Request, ?> unregisterMethod;
}
