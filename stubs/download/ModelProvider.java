// Stand-in for ML Kit's remote model source: keeps what it was given.
package download;


public class ModelProvider {
    public final ModelRegistry registry;
    public final ModelFetcher fetcher;

    public ModelProvider(ModelRegistry registry, ModelFetcher fetcher) {
        this.registry = registry;
        this.fetcher = fetcher;
    }
}
