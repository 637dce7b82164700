// Stand-in for ML Kit's model manager registrations: the set of ManagerRegistration members.
package registration;

import java.util.Set;

public class RegistrationSet {
    public final Set<Object> registrations;

    public RegistrationSet(Set<Object> registrations) {
        this.registrations = registrations;
    }
}
