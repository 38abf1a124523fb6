// Stand-in declaration for OkHttp's obfuscated Response j1 used by OkHttpResponse (not reached by the app).
package unnamed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class j1 {
    public abstract int t();
    public abstract String y();
    public abstract String n(String header);
    public abstract Headers D();
    public abstract Body G();
    public abstract void close();

    public interface Headers {
        Map<String, List<String>> h();
    }

    public interface Body {
        InputStream y();
    }
}
