// Stand-in for Firebase Analytics' background thread (not rebuilt): a thread named by its string.
package worker;

public class ReferrerThread extends Thread {
    public final int kind;

    public ReferrerThread(int kind, String name) {
        super(name);
        this.kind = kind;
    }
}
