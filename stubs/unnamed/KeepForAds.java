// Stand-in declaration for the ads library's keep annotation used by unnamed/AdQueue, AdWebView (not reached by the app).
package unnamed;

public @interface KeepForAds {
}
