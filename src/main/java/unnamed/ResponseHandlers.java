package unnamed;

public final class ResponseHandlers {
    public SuccessHandler<Requests.Request, ?> successHandler;
    public ErrorHandler<Requests.Request, ?> errorHandler;
}
