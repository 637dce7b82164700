// Stand-in for ML Kit's model downloader: keeps what it was given.
package download;

import engine.EngineHub;
import files.FileHelper;
import lazy.HubHolder;

public class Downloader {
    public final EngineHub hub;
    public final HubHolder hubHolder;
    public final DownloadSettings settings;
    public final FileHelper fileHelper;

    public Downloader(EngineHub hub, HubHolder hubHolder, DownloadSettings settings, FileHelper fileHelper) {
        this.hub = hub;
        this.hubHolder = hubHolder;
        this.settings = settings;
        this.fileHelper = fileHelper;
    }
}
