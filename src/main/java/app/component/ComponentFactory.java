/*
 * Holds one int mode, fixed at construction, that picks the branch taken by several unrelated
 * interface methods on the same object. create builds one component per mode from a
 * DependencyContainer, wiring engine, file, cleanup, custom-model and download-model pieces from
 * other registered instances, while getFlag reads one boxed configuration value per mode. The
 * remaining methods ignore mode: a byte-array cast, binder-to-proxy conversion, module version
 * selection, signature lookup and a fresh StateHolder. ensureInstance fills the shared static
 * instance with a mode-0 object on first call.
 */
package app.component;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.fa;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import ads.AdManagerCreatorProxy;
import async.ActionRunnable;
import components.InstanceFactory;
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
import downloadable.DownloadableModel;
import dynamite.SelectionResult;
import dynamite.VersionPolicy;
import dynamite.VersionSource;
import engine.EngineClient;
import engine.EngineHub;
import engine.EngineLoader;
import files.FileHelper;
import kit.CleanableReference;
import kit.Cleaner;
import kit.ContextStore;
import kit.ExecutorSelector;
import kit.GuardFactory;
import kit.KitContext;
import kit.NoOpCleanup;
import kit.ThreadPool;
import lazy.HubHolder;
import measurement.FlagSupplier;
import measurement.QueueTask;
import processing.ProcessorFactory;
import processing.ProcessorProvider;
import registration.CustomModel;
import registration.ManagerRegistration;
import registration.RegistrationSet;
import remote.BinderConverter;
import state.StateHolder;
import supply.InstanceSource;
import transform.Transformer;

public class ComponentFactory implements InstanceSource, Transformer, VersionPolicy, BinderConverter, FlagSupplier, InstanceFactory {

    /**
     * Set lazily by ensureInstance to a mode-0 object; it is public and not final, so any code can
     * replace it.
     */
    public static ComponentFactory instance;
    /**
     * The same number is read by both getFlag and create, so mode 15 means one flag in getFlag and
     * a ModelChecker in create.
     */
    public int mode;
    public ComponentFactory(int mode) {
        this.mode = mode;
    }

    /**
     * synchronized so two threads calling at once cannot both see null and each build an object;
     * reads of instance outside this method take no lock.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ComponentFactory(0);
        }
    }

    @Override
    public Object getFlag() {
        // Each case fetches an object through B.get() and calls getClass() on it, which throws
        // NullPointerException if get returned null, then reads a static value through a() and
        // unboxes it. Modes 0 to 14, negatives and anything above 28 all reach the default case.
        switch (mode) {
            case 15:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    // The Long is narrowed to int, so values beyond int range wrap, e.g.
                    // 4294967297L becomes 1; this case and mode 22 return a boxed Integer, while
                    // the other Long cases return a boxed Long.
                    return (int) ((Long) x7_2.O.a()).longValue();
                }
            case 16:
                {
                    ((ma_2) ka_2.B.get()).getClass();
                    return ((Boolean) ma_2.b.a()).booleanValue();
                }
            case 17:
                {
                    ((k8_2) i8_2.B.get()).getClass();
                    return ((Boolean) k8_2.b.a()).booleanValue();
                }
            case 18:
                {
                    ((s7_2) r7_2.B.get()).getClass();
                    return ((Boolean) s7_2.a.a()).booleanValue();
                }
            case 19:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.L.a()).longValue();
                }
            case 20:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.z.a()).longValue();
                }
            case 21:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.w.a()).longValue();
                }
            case 22:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return (int) ((Long) x7_2.r.a()).longValue();
                }
            case 23:
                {
                    ((ga_2) ea_2.B.get()).getClass();
                    // Unlike the other cases, this one returns a boxed Double.
                    return ((Double) ga_2.c.a()).doubleValue();
                }
            case 24:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.J.a()).longValue();
                }
            case 25:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.i.a()).longValue();
                }
            case 26:
                {
                    ((x7_2) v7_2.B.get()).getClass();
                    return ((Long) x7_2.F.a()).longValue();
                }
            case 27:
                {
                    ((fa) da_2.B.get()).getClass();
                    return ((Boolean) fa.a.a()).booleanValue();
                }
            case 28:
                {
                    ((w8_2) u8_2.B.get()).getClass();
                    return ((Boolean) w8_2.a.a()).booleanValue();
                }
            default:
                {
                    ((h9_2) f9_2.B.get()).getClass();
                    return ((Boolean) h9_2.a.a()).booleanValue();
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only a cast: null comes back as null and any non-byte[] argument throws
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Modes 0 to 22 each build one type; every other value, including negatives, builds a
        // ProcessorProvider. Dependencies come from container.get, so each must be registered
        // there or the lookup fails at this point.
        switch (mode) {
            case 0:
                return new EngineLoader((Context) container.get(Context.class));
            case 1:
                return new EngineClient((Context) container.get(Context.class));
            case 2:
                // Construction is handed to the registrar's static helper, which receives the
                // whole container.
                return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
            case 3:
                return new FileHelper((KitContext) container.get(KitContext.class));
            case 4:
                return new ThreadPool();
            case 5:
                return new RegistrationSet(container.getSet(ManagerRegistration.class));
            case 6:
                // Receives the provider for ThreadPool rather than a resolved ThreadPool, so no
                // pool is obtained while the selector is being built.
                return new ExecutorSelector(container.getProvider(ThreadPool.class));
            case 7:
                Cleaner cleaner = new Cleaner();
                // 3 is passed through to NoOpCleanup as given.
                NoOpCleanup cleanupAction = new NoOpCleanup(3);
                ReferenceQueue queue = cleaner.queue;
                Set references = cleaner.references;
                // The reference is created with the cleaner itself, its queue and its set, and is
                // added to that set before the thread starts.
                references.add(new CleanableReference(cleaner, queue, references, cleanupAction));
                // The worker gets the same queue and set the reference was registered with; 19 is
                // passed through to QueueTask as given.
                Thread thread = new Thread(new QueueTask(queue, 19, references), "MlKitCleaner");
                // setDaemon must be called before start, or Thread throws
                // IllegalThreadStateException; as a daemon, the thread does not keep the process
                // alive on its own.
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            case 8:
                return new GuardFactory((Cleaner) container.get(Cleaner.class));
            case 9:
                return new CustomModelManager((KitContext) container.get(KitContext.class));
            case 10:
                // Binds CustomModel to the provider of CustomModelManager, so the manager is not
                // resolved when this registration is built.
                return new ManagerRegistration(CustomModel.class, container.getProvider(CustomModelManager.class));
            case 11:
                return new ContextStore((Context) container.get(Context.class));
            case 12:
                return new ModelManager((ModelProvider) container.get(ModelProvider.class), (ModelStore) container.get(ModelStore.class));
            case 13:
                // Binds DownloadableModel to the provider of ModelManager, in the same way as mode
                // 10.
                return new ManagerRegistration(DownloadableModel.class, container.getProvider(ModelManager.class));
            case 14:
                {
                    ModelStore store = new ModelStore((Context) container.get(Context.class), (FileHelper) container.get(FileHelper.class));
                    // An ActionRunnable is queued on the store's own executor before the store is
                    // returned, so the caller can receive the store while that task is still
                    // pending.
                    store.executor.execute(new ActionRunnable(2, store));
                    return store;
                }
            case 15:
                return new ModelChecker((Downloader) container.get(Downloader.class), (FileHelper) container.get(FileHelper.class), (DownloadSettings) container.get(DownloadSettings.class));
            case 16:
                // ModelProvider is passed as a provider, while the other six dependencies are
                // resolved here; modes 12 and 21 show ModelManager and ModelProvider depend on
                // each other's types, and the provider avoids resolving ModelProvider at this
                // step.
                return new ModelCoordinator(container.getProvider(ModelProvider.class), (ModelChecker) container.get(ModelChecker.class), (DownloadSettings) container.get(DownloadSettings.class), (Downloader) container.get(Downloader.class), (ExecutorSelector) container.get(ExecutorSelector.class), (ModelStore) container.get(ModelStore.class), (GuardFactory) container.get(GuardFactory.class));
            case 17:
                return new DownloadSettings();
            case 18:
                // EngineHub.forContext is called twice with the same Context, once passed directly
                // and once wrapped in a HubHolder.
                return new Downloader(EngineHub.forContext((Context) container.get(Context.class)), new HubHolder(EngineHub.forContext((Context) container.get(Context.class))), (DownloadSettings) container.get(DownloadSettings.class), (FileHelper) container.get(FileHelper.class));
            case 19:
                return new ModelRegistry();
            case 20:
                return new ModelFetcher((KitContext) container.get(KitContext.class), (Context) container.get(Context.class), (DownloadSettings) container.get(DownloadSettings.class), (Downloader) container.get(Downloader.class), (FileHelper) container.get(FileHelper.class), (ContextStore) container.get(ContextStore.class));
            case 21:
                return new ModelProvider((ModelRegistry) container.get(ModelRegistry.class), (ModelFetcher) container.get(ModelFetcher.class));
            case 22:
                return new ProcessorFactory((KitContext) container.get(KitContext.class));
            default:
                return new ProcessorProvider((ProcessorFactory) container.get(ProcessorFactory.class), (ExecutorSelector) container.get(ExecutorSelector.class), (KitContext) container.get(KitContext.class));
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Without GET_SIGNATURES, the signatures field is not filled in. An unknown package throws
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public Object asInterface(Object obj) {
        // A null binder yields null instead of a proxy around nothing.
        if (obj == null) {
            return null;
        }
        // queryLocalInterface returns a local object registered under this descriptor in the same
        // process, or null for a remote binder.
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        // A local object that is already an AdManagerCreatorProxy is returned as is; a null result
        // or any other type falls through to wrapping the raw binder.
        if (queryLocalInterface instanceof AdManagerCreatorProxy) {
            return (AdManagerCreatorProxy) queryLocalInterface;
        }
        return new AdManagerCreatorProxy((IBinder) obj);
    }

    @Override
    public Object get() {
        // Builds a new StateHolder on every call; nothing is cached or shared between callers.
        return new StateHolder(0);
    }

    @Override
    public SelectionResult resolveConnection(Context context, String moduleId, VersionSource versions) {
        SelectionResult result = new SelectionResult();
        // Both versions are fetched before any comparison, so the remote lookup runs even when a
        // local version exists; true is passed through to getRemoteVersion as given.
        int localVersion = versions.getLocalVersion(context, moduleId);
        result.localVersion = localVersion;
        int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // Starts at 1, kept when remote is strictly newer: local 3 and remote 5 give 1, as do
        // local 0 and remote 2.
        int selection = 1;
        // Both zero gives 0.
        if (localVersion == 0 && remoteVersion == 0) {
            selection = 0;
        } else if (localVersion >= remoteVersion) {
            selection = -1;
        }
        result.selection = selection;
        return result;
    }

    // Only mode 1 is kept as given; every other value ends up as mode 0.
    public ComponentFactory(int mode, int ignored) {
        // Example: new ComponentFactory(7, 2) gets mode 0, so create builds an EngineLoader and
        // getFlag takes its default case; the second argument is never read.
        this(mode == 1 ? 1 : 0);
    }

}
