/*
 * Exercises MultiAdapter in its many roles, each chosen by the constructor argument. These roles
 * are a protobuf field writer checked byte for byte against CodedOutputStream, a referrer store
 * tied to Measurement, a connection-result handler, menu and hover callbacks, a list, JSON and
 * content wrapper, and an activity-result router for fragments. Each test builds its own adapter
 * over a fresh collaborator and checks only what that collaborator saw. The tests share no state
 * apart from the Robolectric application and its log.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.Window;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.vision.*;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import connection.ErrorChannel;
import item.SourceItem;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.*;
import json.JsonOptions;
import measurement.Measurement;
import measurement.ServiceHolder;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import source.SingleSource;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    /**
     * Message stub whose size slot starts at -1; c() reports it and b() stores it, so the test can
     * see which size the writer cached when nesting this message. v is the only field it encodes.
     */
    static class Msg implements r0_2 {
        int size = -1, v = -7;
        public int c() { return size; }
        public void b(int s) { size = s; }
    }

    /**
     * Schema for Msg: d() gives the encoded size of field 1 as sint32 and h() writes that field.
     * For v = -7 the zigzag value is 13, one byte, plus a one-byte tag, so d() returns 2.
     */
    static final x2_2 SCHEMA = new x2_2() {
        public int d(Object m) { return CodedOutputStream.computeSInt32Size(1, ((Msg) m).v); }
        public void h(Object m, MultiAdapter w) { w.writeSInt32(1, ((Msg) m).v); }
    };

    interface Fields { void write(MultiAdapter w) throws Exception; }

    /**
     * Runs the field writes against a MultiAdapter over a1_2 on an in-memory stream, and reads the
     * bytes only after out.flush(), the same order the reference CodedOutputStream below follows.
     */
    static byte[] encode(Fields f) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        a1_2 out = new a1_2(bytes);
        f.write(new MultiAdapter(out));
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void writesProtobufEncoding() throws Exception {
        Msg msg = new Msg();
        // The 64-bit writers (writeUInt64, writeInt64, writeFixed64, writeSFixed64, writeSInt64)
        // take the value first and the field number second, unlike the rest. The reference calls
        // below always put the field first, so a swapped argument here shows up as a byte
        // mismatch.
        byte[] got = encode(w -> {
            w.writeDouble(1, 1.5); w.writeFloat(2, -2.5f); w.writeUInt64(-3L, 3); w.writeInt64(300L, 4);
            w.writeInt32(5, -1); w.writeFixed64(6L, 6); w.writeFixed32(7, 7); w.writeBool(8, true);
            w.writeBytes(9, new y0_2(ByteString.copyFromUtf8("hi"))); w.writeUInt32(10, -10);
            w.writeSFixed32(11, -11); w.writeSFixed64(-12L, 12); w.writeSInt32(13, -13);
            w.writeSInt64(Long.MIN_VALUE, 14); w.writeEnum(15, 2);
            w.writeMessage(16, SCHEMA, msg); w.writeGroup(17, SCHEMA, msg);
        });
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(bytes);
        c.writeDouble(1, 1.5); c.writeFloat(2, -2.5f); c.writeUInt64(3, -3L); c.writeInt64(4, 300L);
        c.writeInt32(5, -1); c.writeFixed64(6, 6L); c.writeFixed32(7, 7); c.writeBool(8, true);
        c.writeBytes(9, ByteString.copyFromUtf8("hi")); c.writeUInt32(10, -10);
        c.writeSFixed32(11, -11); c.writeSFixed64(12, -12L); c.writeSInt32(13, -13);
        c.writeSInt64(14, Long.MIN_VALUE); c.writeEnum(15, 2);
        // The nested message is spelled out by hand as tag 16 with wire type 2, the length 2 that
        // SCHEMA.d() gives for Msg, then its field. The group is a start tag of wire type 3, the
        // field, and an end tag of wire type 4.
        c.writeTag(16, 2); c.writeUInt32NoTag(2); c.writeSInt32(1, -7);
        c.writeTag(17, 3); c.writeSInt32(1, -7); c.writeTag(17, 4);
        c.flush();
        assertArrayEquals(bytes.toByteArray(), got);
        // writeMessage must have stored the computed length through Msg.b, replacing the initial
        // -1.
        assertEquals(2, msg.size);
        // Worked zigzag bytes: field 1 as sint32 -2 is tag 8 then 3, sint32 1 is tag 8 then 2, and
        // field 2 as sint64 -1 is tag 16 then 1.
        assertArrayEquals(new byte[]{8, 3, 8, 2, 16, 1}, encode(w -> {
            w.writeSInt32(1, -2); w.writeSInt32(1, 1); w.writeSInt64(-1L, 2);
        }));
    }

    @Test
    public void referrerTiming() {
        Measurement m = Measurement.getInstance(RuntimeEnvironment.getApplication(), null, null);
        MultiAdapter a = new MultiAdapter((ServiceHolder) m);
        Bundle params = new Bundle();
        params.putString("source", "google");
        // Storing a referrer also stamps sessionPrefs.timestamp, from which the expected _cc value
        // below is derived.
        a.storeReferrer("app", params);
        long stored = m.sessionPrefs.timestamp.get();
        a.shutdown();
        // Two starts after one shutdown must log the "_cmp" event only once, and the stored
        // referrer is gone afterwards.
        a.onStart();
        a.onStart();
        assertEquals(1, m.eventLogger.events.size());
        assertEquals("_cmp", m.eventLogger.events.get(0).name());
        Bundle p = m.eventLogger.events.get(0).params();
        // _cc is the stored time cut down to a whole hour, minus one hour. For a stored 7,300,000
        // ms, 7300000 / 3600000 is 2, and (2 - 1) * 3600000 gives 3,600,000.
        assertEquals("app google " + (stored / 3600000 - 1) * 3600000,
                m.eventLogger.events.get(0).origin() + " " + p.getString("source") + " " + p.getLong("_cc"));
        assertNull(m.sessionPrefs.referrer.get());

        a.storeReferrer("app", params);
        // Backdating the timestamp by just over an hour (3,600,001 ms) changes the outcome:
        // shutdown clears the referrer, and the next start logs "_cmpx" instead of "_cmp" and
        // resets the timestamp to 0.
        m.sessionPrefs.timestamp.set(System.currentTimeMillis() - 3600001);
        a.shutdown();
        assertNull(m.sessionPrefs.referrer.get());
        a.onStart();
        assertEquals("_cmpx", m.eventLogger.events.get(1).name());
        assertEquals(0, m.sessionPrefs.timestamp.get());

        // Built from a bare context, the adapter logs under the "FA" tag. The check skips the
        // first 31 characters of each of the last two messages and expects "starting up" then
        // "shutting down", in that order.
        MultiAdapter service = new MultiAdapter(m.context);
        service.onStart();
        service.shutdown();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FA");
        assertEquals("starting up shutting down", logs.get(logs.size() - 2).msg.substring(31) + " "
                + logs.get(logs.size() - 1).msg.substring(31));
    }

    @Test
    public void connectionFailure() {
        List<Object> seen = new ArrayList<>();
        // The channel records what each path receives: a successful binding calls getRemoteService
        // with the value of getScopes(), and a failure hands the ConnectionResult to
        // failureListener.
        ErrorChannel channel = new ErrorChannel() {
            public Object getScopes() { return "scopes"; }
            public void getRemoteService(Object account, Object scopes) { seen.add(scopes); }
        };
        channel.failureListener = seen::add;
        MultiAdapter a = new MultiAdapter(1, channel);
        a.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
        ConnectionResult failed = new ConnectionResult(7);
        a.onReportServiceBinding(failed);
        // The order shows the success was handled first, and the failed result with code 7 is
        // passed on as the same object.
        assertEquals(Arrays.asList("scopes", failed), seen);
    }

    @Test
    public void menus() {
        Window window = Robolectric.buildActivity(Activity.class).create().get().getWindow();
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the window callback. It records each call's method name
        // joined to its first argument, and answers false for boolean methods and null otherwise.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (p, m, args) -> {
                    calls.add(m.getName() + args[0]);
                    return m.getReturnType() == boolean.class ? false : null;
                }));
        MultiAdapter a = new MultiAdapter(1, new MenuWindow(window));
        // onMenuOpened returns true even though the proxy's own onMenuOpened answers false. Both
        // calls reach the window callback with panel id 108.
        assertTrue(a.onMenuOpened(null));
        a.onCloseMenu(null, true);
        assertEquals(Arrays.asList("onMenuOpened108", "onPanelClosed108"), calls);

        List<Object[]> posts = new ArrayList<>();
        // Handler that records each posted callback with its delay from the current uptime, then
        // posts it as usual so hasCallbacks can see it.
        Handler handler = new Handler(Looper.getMainLooper()) {
            public boolean sendMessageAtTime(Message msg, long at) {
                posts.add(new Object[]{msg.getCallback(), at - SystemClock.uptimeMillis()});
                return super.sendMessageAtTime(msg, at);
            }
        };
        MenuPresenter presenter = new MenuPresenter(handler);
        MultiAdapter hover = new MultiAdapter(1, presenter);
        // With no menu entries a hover posts nothing.
        hover.onItemHoverEnter(null, null);
        assertTrue(posts.isEmpty());
        presenter.entries.add(new MenuEntry(null));
        presenter.entries.add(new MenuEntry(null));
        // With two entries, the hover posts one MenuRunnable 200 ms ahead whose next is the entry
        // at index 1. The exact 200 requires the clock not to move between the post and the
        // subtraction in sendMessageAtTime. Hover exit removes the runnable again.
        hover.onItemHoverEnter(null, null);
        MenuRunnable r = (MenuRunnable) posts.get(0)[0];
        assertEquals(200L, posts.get(0)[1]);
        assertSame(presenter.entries.get(1), r.next);
        assertTrue(handler.hasCallbacks(r));
        hover.onItemHoverExit(null, null);
        assertFalse(handler.hasCallbacks(r));
    }

    @Test
    public void sourcesJsonContentAndResults() {
        // Each SourceItem is a lambda with a fixed boolean answer.
        SourceItem yes = () -> true, no = () -> false;
        List<SourceItem> one = List.of(yes);
        // getList hands back the very list it was given. isSingleMatch held for one item answering
        // true, but not for one answering false or for two items. buildSource gave a SingleSource
        // for yes then no, and something else for no then yes.
        assertSame(one, new MultiAdapter(1, one).getList());
        assertTrue(new MultiAdapter(1, one).isSingleMatch());
        assertFalse(new MultiAdapter(1, List.of(no)).isSingleMatch());
        assertFalse(new MultiAdapter(1, List.of(yes, yes)).isSingleMatch());
        assertTrue(new MultiAdapter(1, List.of(yes, no)).buildSource() instanceof SingleSource);
        assertFalse(new MultiAdapter(1, List.of(no, yes)).buildSource() instanceof SingleSource);

        // LinkedHashMap keeps insertion order, so the expected JSON strings list a, b, c in that
        // order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", null);
        map.put("c", List.of(true, "x"));
        // The first option set drops the null-valued "b" and ends the output with a newline; the
        // second keeps "b":null and adds no newline.
        assertEquals("{\"a\":1,\"c\":[true,\"x\"]}\n",
                new MultiAdapter(1, new JsonOptions("", true, false, false)).serialize(map));
        assertEquals("{\"a\":1,\"b\":null,\"c\":[true,\"x\"]}",
                new MultiAdapter(1, new JsonOptions("", false, false, true)).serialize(map));

        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD).build();
        // toString wraps the platform ContentInfo's own toString in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", new MultiAdapter(info).toString());
    }

    @Test
    public void intentSenderResult() {
        List<Object> got = new ArrayList<>();
        // "f" is the only active fragment, and its onActivityResult records request code, result
        // code and intent as one string.
        FragmentManager manager = new FragmentManager();
        manager.mFragmentStore.active.put("f", new Fragment() {
            public void onActivityResult(int code, int result, Intent data) { got.add(code + " " + result + " " + data); }
        });
        MultiAdapter a = new MultiAdapter(1, manager);
        Intent data = new Intent("done");
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo("gone", 1));
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo("f", 9));
        // Three results go against two launched entries, of which "gone" names no active fragment.
        // They end in exactly one delivery to "f", carrying its request code 9 and result code -1.
        a.onActivityResult(new ActivityResult(-1, data));
        a.onActivityResult(new ActivityResult(-1, data));
        a.onActivityResult(new ActivityResult(-1, data));
        assertEquals(List.of("9 -1 " + data), got);
    }
}
