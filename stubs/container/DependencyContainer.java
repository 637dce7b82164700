// Stand-in for Firebase's ComponentRuntime (used by ML Kit): builds each registered component once, on first use.
package container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import components.InstanceFactory;
import supply.InstanceSource;

public class DependencyContainer {
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, InstanceFactory> factories = new HashMap<>();
    private final Map<Class<?>, List<InstanceFactory>> setFactories = new HashMap<>();
    private final Map<Class<?>, Set<Object>> sets = new HashMap<>();

    public synchronized void addInstance(Class<?> type, Object value) {
        instances.put(type, value);
    }

    public synchronized void add(Class<?> type, InstanceFactory factory) {
        // A second factory for a type overwrites the first, where Firebase's runtime rejects
        // duplicate providers.
        factories.put(type, factory);
    }

    public synchronized void addToSet(Class<?> type, InstanceFactory factory) {
        setFactories.computeIfAbsent(type, t -> new ArrayList<>()).add(factory);
    }

    public synchronized Object get(Class<?> type) {
        if (!instances.containsKey(type)) {
            // An unregistered type throws NullPointerException here, where Firebase's
            // ComponentRuntime answers null.
            instances.put(type, factories.get(type).create(this));
        }
        return instances.get(type);
    }

    public synchronized Set<Object> getSet(Class<?> type) {
        if (!sets.containsKey(type)) {
            Set<Object> members = new HashSet<>();
            for (InstanceFactory factory : setFactories.getOrDefault(type, List.of())) {
                members.add(factory.create(this));
            }
            sets.put(type, members);
        }
        return sets.get(type);
    }

    public InstanceSource getProvider(Class<?> type) {
        return () -> get(type);
    }
}
