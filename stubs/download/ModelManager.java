// Stand-in for ML Kit's downloadable model manager: keeps what it was given.
package download;


public class ModelManager {
    public final ModelProvider provider;
    public final ModelStore store;

    public ModelManager(ModelProvider provider, ModelStore store) {
        this.provider = provider;
        this.store = store;
    }
}
