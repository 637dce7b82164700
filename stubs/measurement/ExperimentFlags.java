// Stand-in for Firebase Analytics' config (not rebuilt): reads flags through their suppliers.
package measurement;

import app.component.ComponentFactory;

public class ExperimentFlags {
    // Mode 19 answers x7_2.L, the referrer cache duration.
    public static final FlagSupplier REFERRER_DELAY = new ComponentFactory(19);

    /** appId is not used by the stand-in. */
    public long getLong(String appId, FlagSupplier flag) {
        return (Long) flag.getFlag();
    }
}
