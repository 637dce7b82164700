// Stand-in for ML Kit's ModelFileHelper: keeps the kit context it was given.
package files;

import kit.KitContext;

public class FileHelper {
    public final KitContext kitContext;

    public FileHelper(KitContext kitContext) {
        this.kitContext = kitContext;
    }
}
