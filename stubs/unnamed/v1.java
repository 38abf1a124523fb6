// Stand-in declaration for OkHttp's obfuscated ConnectionPool v1 used by DefaultOkHttpClientFactory (not reached by the app).
package unnamed;

import java.util.concurrent.TimeUnit;

public class v1 {
    public v1(int maxIdle, long keepAlive, TimeUnit unit) {}
}
