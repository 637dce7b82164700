// Stand-in for Google Mobile Ads' internal ad request config (not rebuilt): only its merge tag.
package adrequest;

public class AdRequestConfig {
    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }
}
