// Stand-in for ML Kit's RemoteModel (downloadable): a model type only.
package downloadable;

public class DownloadableModel {
}
