// Stand-in for ML Kit's MlKitContext: the component container behind the kit.
package kit;

import container.DependencyContainer;

public class KitContext {
    public final DependencyContainer container;

    public KitContext(DependencyContainer container) {
        this.container = container;
    }

    public Object get(Class<?> type) {
        return container.get(type);
    }
}
