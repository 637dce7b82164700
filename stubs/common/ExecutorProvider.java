// Stand-in for ML Kit's ExecutorSelector base: holds the provider of the default executor.
package common;

import supply.InstanceSource;

public class ExecutorProvider {
    public final InstanceSource provider;

    public ExecutorProvider(InstanceSource provider) {
        this.provider = provider;
    }
}
