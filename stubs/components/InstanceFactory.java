// Stand-in for Firebase's ComponentFactory interface (used by ML Kit): builds one component from the container.
package components;

import container.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
