package unnamed;

/**
 * A token together with a timestamp and a persistence flag.
 */
public class TimedToken {

    public static final TimedToken EMPTY = new TimedToken(/*token*/null, /*timestamp*/0, /*persistent*/false);

    public final String token;
    public final long timestamp;
    public final boolean persistent;

    public TimedToken(final String token, final long timestamp, final boolean persistent) {
        this.token = token;
        this.timestamp = timestamp;
        this.persistent = persistent;
    }

    public String getToken() {
        return token;
    }

    /**
     * @return The timestamp of the token.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean hasToken() {
        return token != null;
    }

}
