// Stand-in for Firebase Analytics' service holder (not rebuilt): a type only.
package measurement;

public class ServiceHolder {
}
