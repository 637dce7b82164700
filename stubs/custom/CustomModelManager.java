// Stand-in for ML Kit's custom remote model manager: keeps the kit context it was given.
package custom;

import kit.KitContext;

public class CustomModelManager {
    public final KitContext kitContext;

    public CustomModelManager(KitContext kitContext) {
        this.kitContext = kitContext;
    }
}
