/*
 * MultiAdapter is one class that implements many unrelated callback and provider interfaces, and
 * what it does depends on what its untyped target field holds. Each constructor sets kind and
 * target, and each method casts target to the single type it expects, so a method called on an
 * adapter built for another type fails with a ClassCastException. The groups are protobuf-style
 * field writing, referrer caching in measurement session storage, menu and window callbacks,
 * ContentInfo accessors, fragment activity results, JSON serialization and list-based source
 * selection. Only provide, d, shutdown, onStart and toString branch on kind; every other method
 * relies on target alone.
 */
package app.adapter;

import app.component.ViewBindings;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.l21;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.ot0;
import com.google.android.gms.internal.ads.se1;
import com.google.android.gms.internal.ads.t60;
import com.google.android.gms.internal.vision.a1_2;
import com.google.android.gms.internal.vision.m2_2;
import com.google.android.gms.internal.vision.r0_2;
import com.google.android.gms.internal.vision.x2_2;
import com.google.android.gms.internal.vision.y0_2;

import concurrent.ListenableResult;
import concurrent.ResultHolder;
import connection.ErrorChannel;
import content.ContentSource;
import inject.AppContextProvider;
import inject.ContextHandle;
import inject.TrueFactory;
import item.SourceItem;
import json.JsonOptions;
import json.JsonWriter;
import listener.ListenerHolder;
import measurement.EventLogger;
import measurement.ExperimentFlags;
import measurement.Logger;
import measurement.Measurement;
import measurement.ServiceHolder;
import measurement.SessionPrefs;
import measurement.TaskQueue;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuItemImpl;
import menu.MenuPresenter;
import menu.MenuRunnable;
import provider.SourceProvider;
import selection.Selectable;
import source.ListSource;
import source.SingleSource;
import source.Source;
import state.ItemState;
import task.TaskSource;
import widget.MenuItemHandler;
import widget.Provider;
import worker.ReferrerThread;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MultiAdapter
        implements MenuCallback, Provider, MenuItemHandler, Selectable, TaskSource,
        ActivityResultCallback, SourceProvider, ContentSource, l21, BaseGmsClient.ConnectionProgressReportCallbacks, TrueFactory, ResultHolder {

    /**
     * Set once by each constructor; besides the constructor argument, the values assigned here are
     * 4, 22, 23 and 24.
     */
    public final int kind;
    /**
     * Holds a different type for each use, and methods cast it without checking kind; d with kind
     * 13 is the only method that reassigns it after construction.
     */
    public Object target;

    /**
     * Kind 11 leaves target null, and every other kind gets an empty HashMap.
     */
    public MultiAdapter(int kind){
        this.kind = kind;
        switch (kind){
            case 11:
                target=null;
                break;
            default:
                target=new HashMap<>();
                break;
        }
    }

    /**
     * After this runs, output.b refers to this adapter, and writeMessage and writeGroup pass
     * output.b to the schema, so nested fields are written back through this same adapter.
     */
    public MultiAdapter(a1_2 output){
        kind=22;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.b = this;
    }

    /**
     * The number passed with each field number matches the protobuf wire types: 0 varint, 1
     * 64-bit, 2 length-delimited, 3 and 4 group start and end, 5 32-bit. Doubles go out as their
     * raw 64-bit pattern, so NaN payloads are kept.
     */
    public final void writeDouble(int fieldNumber, double value) {
        a1_2 output = (a1_2) target;
        // getClass() throws NullPointerException when target is null, before anything is written.
        output.getClass();
        output.E(fieldNumber, 1);
        output.R(Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) {
        a1_2 output = (a1_2) target;
        output.getClass();
        output.E(fieldNumber, 5);
        output.T(Float.floatToRawIntBits(value));
    }

    public final void writeUInt64(long value, int fieldNumber) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.F(value);
    }

    /**
     * Identical to writeUInt64, because signed and unsigned 64-bit varints share the same bit
     * pattern.
     */
    public final void writeInt64(long value, int fieldNumber) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.F(value);
    }

    /**
     * Kept separate from writeUInt32 because it passes the value to D rather than L.
     */
    public final void writeInt32(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.D(value);
    }

    public final void writeFixed64(long value, int fieldNumber) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 1);
        output.R(value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 5);
        output.T(value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.C(value ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int fieldNumber, y0_2 bytes) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 2);
        output.G(bytes);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.L(value);
    }

    /**
     * Same bytes as writeFixed32, since fixed-width fields carry the two's-complement bits
     * unchanged.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 5);
        output.T(value);
    }

    public final void writeSFixed64(long value, int fieldNumber) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 1);
        output.R(value);
    }

    // zigzag encoding
    public final void writeSInt32(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        // Maps signed to unsigned so that small negatives stay small: -1 gives (-1 ^ -2) = 1, 1
        // gives (0 ^ 2) = 2 and -2 gives 3.
        output.L((value >> 31) ^ (value << 1));
    }

    // zigzag encoding
    public final void writeSInt64(long value, int fieldNumber) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        // The same mapping with a 63-bit shift, so the sign fills the whole long.
        output.F((value >> 63) ^ (value << 1));
    }

    /**
     * A length-delimited field must give its byte count before the body, so the size is settled
     * first and the message is written afterwards.
     */
    public final void writeMessage(int fieldNumber, x2_2 schema, Object obj) {
        a1_2 output = (a1_2) target;
        m2_2 message = (m2_2) obj;
        output.E(fieldNumber, 2);
        r0_2 sizedMessage = (r0_2) message;
        int size = sizedMessage.c();
        // A size of -1 means it is not yet known, so it is computed from the schema and handed
        // back to the message before the length is written.
        if (size == -1) {
            size = schema.d(sizedMessage);
            sizedMessage.b(size);
        }
        output.L(size);
        schema.h(message, output.b);
    }

    /**
     * Groups carry no length; the body sits between a start marker (3) and an end marker (4) with
     * the same field number.
     */
    public final void writeGroup(int fieldNumber, x2_2 schema, Object obj) {
        a1_2 output = (a1_2) target;
        m2_2 message = (m2_2) obj;
        output.E(fieldNumber, 3);
        schema.h(message, output.b);
        output.E(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) {
        a1_2 output = (a1_2) target;
        output.E(fieldNumber, 0);
        output.D(value);
    }

    /**
     * Stores the holder, then rejects a null one through requireNonNull.
     */
    public MultiAdapter(ServiceHolder holder){
        kind=23;
        target=holder;
        ViewBindings.requireNonNull(target);
    }

    /**
     * Kind 24 (Context) only logs. Every other kind assumes a Measurement target and clears an
     * expired cached referrer, but it leaves the stored timestamp in place.
     */
    public final void shutdown() {
        switch (kind){
            case 24: {
                Logger logger = Measurement.getInstance((Context) target, null, null).logger;
                Measurement.checkInitialized(logger);
                logger.info.log("Local AppMeasurementService is shutting down");
                break;
            }
            default:
                if (hasStoredTimestamp() && isReferrerExpired()) {
                    SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
                    Measurement.checkStorage(sessionPrefs);
                    sessionPrefs.referrer.set(null);
                }
                break;
        }
    }

    /**
     * Needs a Context target, so it works only on the kind 24 adapter.
     */
    public final Logger getLogger() {
        Logger logger = Measurement.getInstance((Context) target, null, null).logger;
        Measurement.checkInitialized(logger);
        return logger;
    }

    /**
     * In the default branch the task queue is flushed first, so that queued writes reach the
     * session storage before it is read. A stored timestamp is always reset to 0 at the end, which
     * means the cached referrer is consumed at most once.
     */
    public final void onStart() {
        switch (kind){
            case 24: {
                Logger logger = Measurement.getInstance((Context) target, null, null).logger;
                Measurement.checkInitialized(logger);
                logger.info.log("Local AppMeasurementService is starting up");
                break;
            }
            default: {
                TaskQueue taskQueue = ((Measurement) target).taskQueue;
                Measurement.checkInitialized(taskQueue);
                taskQueue.flush();
                if (hasStoredTimestamp()) {
                    // Expired: the referrer is cleared and a _cmpx event is logged with the source
                    // and medium marked as not set.
                    if (isReferrerExpired()) {
                        SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
                        Measurement.checkStorage(sessionPrefs);
                        sessionPrefs.referrer.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        EventLogger eventLogger = ((Measurement) target).eventLogger;
                        Measurement.checkComponent(eventLogger);
                        eventLogger.logEvent("auto", "_cmpx", bundle);
                    } else {
                        SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
                        Measurement.checkStorage(sessionPrefs);
                        String referrer = sessionPrefs.referrer.get();
                        if (TextUtils.isEmpty(referrer)) {
                            Logger logger = ((Measurement) target).logger;
                            Measurement.checkInitialized(logger);
                            logger.warn.log("Cache still valid but referrer not found");
                        } else {
                            SessionPrefs timestampPrefs = ((Measurement) target).sessionPrefs;
                            Measurement.checkStorage(timestampPrefs);
                            // stored timestamp rounded down to the hour, minus one hour
                            long hours = (timestampPrefs.timestamp.get() / 3600000) - 1;
                            Uri uri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair pair = new Pair(uri.getPath(), params);
                            // Every query parameter of the stored referrer becomes a string entry
                            // in the event bundle.
                            for (String key : uri.getQueryParameterNames()) {
                                params.putString(key, uri.getQueryParameter(key));
                            }
                            ((Bundle) pair.second).putLong("_cc", hours * 3600000);
                            Object path = pair.first;
                            // The URI path (which storeReferrer sets from the origin) names the
                            // event origin, and "app" is used when it has no path.
                            String origin = path == null ? "app" : (String) path;
                            EventLogger eventLogger = ((Measurement) target).eventLogger;
                            Measurement.checkComponent(eventLogger);
                            eventLogger.logEvent(origin, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer is cleared whether or not it was found, so a warning is not
                        // repeated on the next start.
                        SessionPrefs referrerPrefs = ((Measurement) target).sessionPrefs;
                        Measurement.checkStorage(referrerPrefs);
                        referrerPrefs.referrer.set(null);
                    }
                    SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
                    Measurement.checkStorage(sessionPrefs);
                    sessionPrefs.timestamp.set(0L);
                }
                break;
            }
        }
    }

    /**
     * A timestamp of 0 or less means that nothing is cached; storeReferrer sets the timestamp, and
     * onStart resets it to 0.
     */
    public final boolean hasStoredTimestamp() {
        SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
        Measurement.checkStorage(sessionPrefs);
        return sessionPrefs.timestamp.get() > 0;
    }

    /**
     * Compares the elapsed milliseconds since storeReferrer ran with the configured
     * REFERRER_DELAY; a result equal to the delay still counts as valid.
     */
    public final boolean isReferrerExpired() {
        if (!hasStoredTimestamp()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
        Measurement.checkStorage(sessionPrefs);
        return currentTimeMillis - sessionPrefs.timestamp.get() > ((Measurement) target).config.getLong(null, ExperimentFlags.REFERRER_DELAY);
    }

    /**
     * Runs only when isInitialized() returns false; in that case it caches the referrer and the
     * current time for the next onStart.
     */
    public final void storeReferrer(String origin, Bundle referrerParams) {
        TaskQueue taskQueue = ((Measurement) target).taskQueue;
        Measurement.checkInitialized(taskQueue);
        taskQueue.flush();
        if (((Measurement) target).isInitialized()) {
            return;
        }
        String referrer = null;
        // Empty params leave referrer null, so neither the referrer nor the timestamp is written.
        if (!referrerParams.isEmpty()) {
            // A null or empty origin becomes "auto", so the built URI always has a path.
            if (origin == null || origin.isEmpty()) {
                origin = "auto";
            }
            // Builds a URI shaped like "origin?key=value&…" from the bundle's string values, which
            // onStart later parses back apart.
            Uri.Builder builder = new Uri.Builder();
            builder.path(origin);
            Iterator<String> it = referrerParams.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                builder.appendQueryParameter(next, referrerParams.getString(next));
            }
            referrer = builder.build().toString();
        }
        if (!TextUtils.isEmpty(referrer)) {
            SessionPrefs sessionPrefs = ((Measurement) target).sessionPrefs;
            Measurement.checkStorage(sessionPrefs);
            sessionPrefs.referrer.set(referrer);
            SessionPrefs sessionPrefs2 = ((Measurement) target).sessionPrefs;
            Measurement.checkStorage(sessionPrefs2);
            long currentTimeMillis = System.currentTimeMillis();
            sessionPrefs2.timestamp.set(currentTimeMillis);
        }
    }

    /**
     * Leaves target null; this is meant for kinds whose methods never read it.
     */
    public MultiAdapter(int kind, int ignored){
        this.kind=kind;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        // Success asks the channel for its remote service instead of reporting a failure.
        if (connectionResult.isSuccess()) {
            ErrorChannel channel=(ErrorChannel)this.target;
            channel.getRemoteService(null, channel.getScopes());
            return;
        }
        BaseGmsClient.BaseOnConnectionFailedListener failureListener = ((ErrorChannel) this.target).failureListener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        // The callback may be null, in which case the menu is still reported as handled.
        Window.Callback callback = ((MenuWindow) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuPresenter) target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Cancels all pending hover callbacks, finds the entry that owns root and, after 200 ms, posts
     * a MenuRunnable with the next entry (null when root is last). Root serves as the token, so a
     * hover exit from that menu can cancel the runnable.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder root, MenuItemImpl item) {
        int i;
        ((MenuPresenter) target).handler.removeCallbacksAndMessages(null);
        int size = ((MenuPresenter) target).entries.size();
        for (i = 0; i < size; i++) {
            if (root == ((MenuEntry) ((MenuPresenter) target).entries.get(i)).menu) {
                int nextIndex = i + 1;
                MenuEntry menuEntry = nextIndex < ((MenuPresenter) target).entries.size() ? (MenuEntry) ((MenuPresenter) target).entries.get(nextIndex) : null;
                ((MenuPresenter) target).handler.postAtTime(new MenuRunnable(this, menuEntry, item, root, 0), root, SystemClock.uptimeMillis() + 200);
                return;
            }
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((MenuWindow) this.target).closeMenu(menuBuilder);
    }

    @Override
    public final boolean runInBackground(String name) {
        // Starts a new thread on every call and always reports true.
        new ReferrerThread(1, name).start();
        return true;
    }

    @Override
    public final void B(Throwable e) {
        se1 ads = (o70) target;
        String message = e.getMessage();
        // Synchronizes on the target object while passing it the error message.
        synchronized (ads) {
            ads.j0(new t60(message, 1));
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Launches are queued first in, first out, so the oldest pending launch receives this
        // result. An empty queue or an unknown fragment only logs a warning, and the result is
        // dropped.
        LaunchedFragmentInfo pollFirst = ((FragmentManager) target).mLaunchedFragments.pollFirst();
        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pollFirst.mWho;
        Fragment fragment = ((FragmentManager) target).mFragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(pollFirst.mRequestCode, result.getResultCode(), result.getData());
    }

    public MultiAdapter(ContentInfo ci){
        kind=4;
        target=ci;
        // getClass() acts as a null check on the ContentInfo.
        ci.getClass();
    }

    /**
     * Kind 13 returns whatever object d last stored. Other kinds expect an AppContextProvider and
     * wrap its Application in a new ContextHandle on each call.
     */
    @Override
    public final Object provide() {
        switch (kind){
            case 13:
                return target;
            default:
                AppContextProvider provider=(AppContextProvider) target;
                return new ContextHandle((Application) provider.provide());
        }
    }

    @Override
    public final void d(Object obj) {
        // Kind 13 replaces target, which changes what provide returns afterwards. Other kinds
        // synchronize on the target and pass the ListenerHolder to it.
        switch (kind){
            case 13:
                target=obj;
                return;
            default:
                se1 ads = (o70) target;
                ListenerHolder listenerHolder = (ListenerHolder) obj;
                synchronized (ads) {
                    ads.j0(new c10(15, listenerHolder));
                }
        }
    }

    public MultiAdapter(int kind, Object target){
        this.kind=kind;
        this.target=target;
    }

    /**
     * Rejects a null context; kind 24 selects the logging branches in shutdown and onStart.
     */
    public MultiAdapter(Context context){
        kind=24;
        ViewBindings.requireNonNull(context);
        target=context;
    }

    @Override
    public final List<SourceItem> getList() {
        return (List<SourceItem>) target;
    }

    @Override
    public final boolean isSingleMatch() {
        // True only for a list holding exactly one item that is available.
        return ((List<SourceItem>)target).size() == 1 && ((List<SourceItem>)target).get(0).isAvailable();
    }

    /**
     * Reads only the first item, so the list must not be empty. A first item that is available
     * yields a SingleSource over the whole list, and any other case yields a ListSource.
     */
    @Override
    public final Source buildSource() {
        if (((List<SourceItem>)target).get(0).isAvailable()) {
            return new SingleSource(1,(List<SourceItem>) target);
        }
        return new ListSource((List<SourceItem>) target);
    }

    @Override
    public final ListenableResult apply(Object obj) {
        // Ignores its argument and always produces a result holding TRUE.
        return ot0.k(Boolean.TRUE);
    }

    /**
     * An IOException is dropped, and whatever text was written before it is returned.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(obj, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    public void writeTo(Object obj, Writer writer) throws IOException {
        // The indent, newline, lenient and null-value options all come from the JsonOptions
        // target.
        JsonWriter jsonWriter = new JsonWriter(writer,((JsonOptions)target).indent, ((JsonOptions)target).newline, ((JsonOptions)target).lenient, ((JsonOptions)target).nullValues);

        jsonWriter.write(obj);
        // finish() comes before the flush so that any output the writer still holds reaches the
        // Writer.
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    @Override
    public final int getIndex(Object target) {
        // The parameter shadows the field, so this reads the item that was passed in, not the
        // adapter's own target.
        ItemState tabItem = (ItemState) target;
        return tabItem.index;
    }

    @Override
    public final boolean isSelected(Object target) {
        ItemState tabItem = (ItemState) target;
        return tabItem.selected;
    }

    @Override
    public String toString() {
        // Only kind 4 (ContentInfo) gets a custom description.
        switch (kind){
            case 4:
                return "ContentInfoCompat{" + this.target + "}";
            default:
                return super.toString();
        }
    }


}
