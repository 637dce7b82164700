// Stand-in for ML Kit's model validator: keeps what it was given.
package download;

import files.FileHelper;

public class ModelChecker {
    public final Downloader downloader;
    public final FileHelper fileHelper;
    public final DownloadSettings settings;

    public ModelChecker(Downloader downloader, FileHelper fileHelper, DownloadSettings settings) {
        this.downloader = downloader;
        this.fileHelper = fileHelper;
        this.settings = settings;
    }
}
