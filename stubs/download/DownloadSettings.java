// Stand-in for ML Kit's download conditions: holds nothing.
package download;

public class DownloadSettings {
}
