// Stand-in for ML Kit's ExecutorSelector: the options' executor or else the kit's thread pool.
package kit;

import common.ExecutorProvider;
import supply.InstanceSource;

public class ExecutorSelector extends ExecutorProvider {
    /**
     * Only keeps the provider; ML Kit's ExecutorSelector also chooses between a given executor and
     * this default.
     */
    public ExecutorSelector(InstanceSource provider) {
        super(provider);
    }
}
