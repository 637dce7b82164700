// Stand-in for Google Mobile Ads' async function (not rebuilt).
package concurrent;

public interface ResultHolder {
    ListenableResult apply(Object input);
}
