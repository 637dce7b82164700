// Stand-in for a merged runnable (R8; kind 3 is the ML Kit cleaner's own entry): nothing to release.
package androidx.emoji2.text;

public class q_2 implements Runnable {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
