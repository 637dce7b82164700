// Stand-in for ML Kit's common MlKitContext: the app-wide registry of ML Kit components.
package common;

import android.content.Context;

import app.component.ComponentFactory;
import container.DependencyContainer;
import custom.CustomModelManager;
import download.DownloadSettings;
import download.Downloader;
import download.ModelChecker;
import download.ModelCoordinator;
import download.ModelFetcher;
import download.ModelManager;
import download.ModelProvider;
import download.ModelRegistry;
import download.ModelStore;
import engine.EngineClient;
import engine.EngineLoader;
import files.FileHelper;
import kit.Cleaner;
import kit.ContextStore;
import kit.ExecutorSelector;
import kit.GuardFactory;
import kit.KitContext;
import kit.ThreadPool;
import measurement.Measurement;
import processing.ProcessorFactory;
import registration.ManagerRegistration;
import registration.RegistrationSet;
import textrecognition.TextRecognizerComponent;

public class ComponentContext extends KitContext {
    // What ComponentFactory(mode) builds, by mode; null marks a ManagerRegistration set member.
    private static final Class<?>[] BUILT = {EngineLoader.class, EngineClient.class, Measurement.class,
            FileHelper.class, ThreadPool.class, RegistrationSet.class, ExecutorSelector.class, Cleaner.class,
            GuardFactory.class, CustomModelManager.class, null, ContextStore.class, ModelManager.class, null,
            ModelStore.class, ModelChecker.class, ModelCoordinator.class, DownloadSettings.class,
            Downloader.class, ModelRegistry.class, ModelFetcher.class, ModelProvider.class,
            ProcessorFactory.class, TextRecognizerComponent.class};
    private static ComponentContext instance;

    private ComponentContext(DependencyContainer container) {
        super(container);
    }

    public static synchronized ComponentContext getInstance() {
        // Gives null before init has run, where ML Kit's MlKitContext.getInstance throws
        // IllegalStateException.
        return instance;
    }

    public static synchronized void init(Context context) {
        DependencyContainer container = new DependencyContainer();
        instance = new ComponentContext(container);
        container.addInstance(Context.class, context);
        container.addInstance(KitContext.class, instance);
        for (int mode = 0; mode < BUILT.length; mode++) {
            if (BUILT[mode] == null) {
                container.addToSet(ManagerRegistration.class, new ComponentFactory(mode));
            } else {
                container.add(BUILT[mode], new ComponentFactory(mode));
            }
        }
    }
}
