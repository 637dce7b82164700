// Stand-in for ML Kit's remote model loader: keeps what it was given.
package download;

import android.content.Context;
import files.FileHelper;
import kit.ContextStore;
import kit.KitContext;

public class ModelFetcher {
    public final KitContext kitContext;
    public final Context context;
    public final DownloadSettings settings;
    public final Downloader downloader;
    public final FileHelper fileHelper;
    public final ContextStore contextStore;

    public ModelFetcher(KitContext kitContext, Context context, DownloadSettings settings, Downloader downloader, FileHelper fileHelper, ContextStore contextStore) {
        this.kitContext = kitContext;
        this.context = context;
        this.settings = settings;
        this.downloader = downloader;
        this.fileHelper = fileHelper;
        this.contextStore = contextStore;
    }
}
