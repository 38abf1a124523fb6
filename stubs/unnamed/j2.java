// Stand-in declaration for OkHttp's obfuscated OkHttpClient j2 (and its Builder b) used by cloud/client/okhttp (not reached by the app).
package unnamed;

import java.util.concurrent.TimeUnit;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class j2 {
    public static class b {
        public void n(boolean retry) {}
        public void k(boolean follow) {}
        public void b(long timeout, TimeUnit unit) {}
        public void m(long timeout, TimeUnit unit) {}
        public void o(long timeout, TimeUnit unit) {}
        public void p(long interval, TimeUnit unit) {}
        public void d(okhttp3.ConnectionPool pool) {}
        public void e(e2 dispatcher) {}
        public void j(SSLSocketFactory factory, X509TrustManager trustManager) {}
        public void i(HostnameVerifier verifier) {}
        public j2 l() { return new j2(); }
    }
}
