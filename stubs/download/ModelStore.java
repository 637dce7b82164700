// Stand-in for ML Kit's shared model store: its folder and the executor it works on.
package download;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import files.FileHelper;
import kit.ThreadPool;

public class ModelStore {
    public final Context context;
    public final FileHelper fileHelper;
    public final File folder;
    public final Executor executor = new ThreadPool();

    public ModelStore(Context context, FileHelper fileHelper) {
        this.context = context;
        this.fileHelper = fileHelper;
        folder = new File(context.getFilesDir(), "mlkit_models");
    }
}
