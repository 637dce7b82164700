// Stand-in for Google Play services' DynamiteModule.VersionPolicy: picks the local or remote module.
package dynamite;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult resolveConnection(Context context, String moduleId, VersionSource versions);
}
