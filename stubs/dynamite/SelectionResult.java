// Stand-in for Google Play services' DynamiteModule.VersionPolicy.SelectionResult: the versions seen and the choice.
package dynamite;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
