// Stand-in for ML Kit's RemoteModelManagerRegistration: a model type and the provider of its manager.
package registration;

import supply.InstanceSource;

public class ManagerRegistration {
    public final Class<?> modelType;
    public final InstanceSource manager;

    public ManagerRegistration(Class<?> modelType, InstanceSource manager) {
        this.modelType = modelType;
        this.manager = manager;
    }
}
