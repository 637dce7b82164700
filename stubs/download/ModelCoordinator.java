// Stand-in for ML Kit's model download coordinator: keeps what it was given.
package download;

import kit.ExecutorSelector;
import kit.GuardFactory;
import supply.InstanceSource;

public class ModelCoordinator {
    public final InstanceSource provider;
    public final ModelChecker checker;
    public final DownloadSettings settings;
    public final Downloader downloader;
    public final ExecutorSelector executors;
    public final ModelStore store;
    public final GuardFactory guards;

    public ModelCoordinator(InstanceSource provider, ModelChecker checker, DownloadSettings settings, Downloader downloader, ExecutorSelector executors, ModelStore store, GuardFactory guards) {
        this.provider = provider;
        this.checker = checker;
        this.settings = settings;
        this.downloader = downloader;
        this.executors = executors;
        this.store = store;
        this.guards = guards;
    }
}
