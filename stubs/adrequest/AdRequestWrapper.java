// Stand-in for Google Mobile Ads' internal ad request (not rebuilt): wraps its config.
package adrequest;

public class AdRequestWrapper {
    public final AdRequestConfig config;

    public AdRequestWrapper(AdRequestConfig config) {
        this.config = config;
    }
}
