// Stand-in for a merged runnable (R8; kind 2 is ML Kit's model store set-up): prepares the store's folder.
package async;

import download.ModelStore;

public class ActionRunnable implements Runnable {
    public final int kind;
    public final ModelStore store;

    public ActionRunnable(int kind, ModelStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void run() {
        store.folder.mkdirs();
    }
}
