// Stand-in for ML Kit's lazy module hub holder: keeps the hub it was given.
package lazy;

import engine.EngineHub;

public class HubHolder {
    public final EngineHub hub;

    public HubHolder(EngineHub hub) {
        this.hub = hub;
    }
}
