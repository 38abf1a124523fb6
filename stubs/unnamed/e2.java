// Stand-in declaration for OkHttp's obfuscated Dispatcher e2 used by DefaultOkHttpClientFactory (not reached by the app).
package unnamed;

public class e2 {
    public void b(int n) {}
    public void o(int n) {}
    public void r(int n) {}
    public void t(int n) {}
}
