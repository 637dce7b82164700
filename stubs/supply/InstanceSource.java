// Stand-in for Firebase's Provider interface (used by ML Kit): hands out an instance on demand.
package supply;

public interface InstanceSource {
    Object get();
}
