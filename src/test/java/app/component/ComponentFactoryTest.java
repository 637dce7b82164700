/*
 * Checks ComponentFactory's per-mode defaults, the shared ComponentContext registry, and the
 * dynamite version choice. Each ComponentFactory is built fresh for one call. The registry is one
 * singleton whose components are compared by identity, so the wiring between components is checked
 * as shared instances rather than equal copies.
 */
package app.component;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import ads.AdManagerCreatorProxy;
import common.ComponentContext;
import custom.CustomModelManager;
import download.*;
import dynamite.VersionSource;
import engine.*;
import files.FileHelper;
import java.util.*;
import kit.*;
import measurement.Measurement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.*;
import registration.*;
import textrecognition.TextRecognizerComponent;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    /**
     * Default flag value for one mode of a freshly built factory.
     */
    static Object flag(int mode) {
        return new ComponentFactory(mode).getFlag();
    }

    @Test
    public void flagDefaults() {
        // List.equals compares boxed values, so each default must also come back with the right
        // type: Integer for 100 and 500, Long for the L values, and Double for 1.0.
        assertEquals(List.of(100, 500, 3600000L, 10000L, 60000L, 86400000L, 604800000L, 1000L, 1.0),
                List.of(flag(15), flag(22), flag(19), flag(20), flag(21), flag(24), flag(25), flag(26), flag(23)));
        assertEquals(List.of(false, true, true, true, false, true),
                List.of(flag(16), flag(17), flag(18), flag(27), flag(28), flag(0)));
    }

    @Test
    public void registryBuildsEveryComponent() {
        ComponentContext kit = ComponentContext.getInstance();
        Context context = (Context) kit.get(Context.class);
        for (Class<?> type : new Class<?>[]{EngineLoader.class, EngineClient.class, FileHelper.class,
                ThreadPool.class, Cleaner.class, GuardFactory.class, ContextStore.class, ModelStore.class,
                ModelChecker.class, ModelCoordinator.class, DownloadSettings.class, Downloader.class,
                ModelRegistry.class, ModelFetcher.class, ModelProvider.class}) {
            assertTrue(type.isInstance(kit.get(type)));
        }
        // Measurement is the same instance getInstance returns. The text recognizer is wired to
        // the registry's own ProcessorFactory, ExecutorSelector and ThreadPool and to the registry
        // itself, not to new copies.
        assertSame(Measurement.getInstance(context, null, null), kit.get(Measurement.class));
        ProcessorProvider text = (ProcessorProvider) kit.get(TextRecognizerComponent.class);
        assertSame(kit.get(ProcessorFactory.class), text.taskCache);
        assertSame(kit.get(ExecutorSelector.class), text.executorProvider);
        assertSame(kit.get(ThreadPool.class), text.executorProvider.provider.get());
        assertSame(kit, text.kitContext);
        Map<Class<?>, Object> managers = new HashMap<>();
        // Each registration pairs a model type with a provider of its manager. Resolving them must
        // give exactly the two registry managers, keyed by CustomModel and DownloadableModel.
        for (Object r : ((RegistrationSet) kit.get(RegistrationSet.class)).registrations) {
            managers.put(((ManagerRegistration) r).modelType, ((ManagerRegistration) r).manager.get());
        }
        assertEquals(Map.of(CustomModel.class, kit.get(CustomModelManager.class),
                downloadable.DownloadableModel.class, kit.get(ModelManager.class)), managers);
    }

    /**
     * Runs resolveConnection with fixed local and remote versions and returns its selection.
     */
    static int choose(int local, int remote) {
        return new ComponentFactory(0).resolveConnection(null, "m", new VersionSource() {
            public int getLocalVersion(Context c, String id) { return local; }
            public int getRemoteVersion(Context c, String id, boolean staging) { return remote; }
        }).selection;
    }

    @Test
    public void dynamiteChoiceAndBinders() {
        // Worked choices: both versions 0 give 0. A local version of 2 against remote 1 or 2 gives
        // -1. A remote 3 above local 0 or 1 gives 1.
        assertEquals(List.of(0, -1, -1, 1, 1), List.of(choose(0, 0), choose(2, 1), choose(2, 2), choose(0, 3), choose(1, 3)));
        ComponentFactory f = new ComponentFactory(0);
        // asInterface returns null for a null binder. It returns the attached interface when the
        // binder holds one under the IAdManagerCreator descriptor, and otherwise a new
        // AdManagerCreatorProxy around the binder.
        assertNull(f.asInterface(null));
        Binder local = new Binder();
        AdManagerCreatorProxy proxy = new AdManagerCreatorProxy(local);
        local.attachInterface(proxy, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
        assertSame(proxy, f.asInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ((AdManagerCreatorProxy) f.asInterface(remote)).asBinder());
    }
}
