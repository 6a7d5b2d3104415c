// Stand-in for AndroidX LocalBroadcastManager (a_2): receivers registered per action; sendBroadcast (inlined in the
// project) queues b_2 records, and the handler on the main Looper delivers them to the receivers.
package a.i.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    private static a_2 instance;
    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    public final ArrayList<b_2> d = new ArrayList<>();
    public final Handler e;

    private a_2(Context context) {
        a = context;
        e = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) deliver();
                else super.handleMessage(message);
            }
        };
    }

    /** getInstance */
    public static a_2 a(Context context) {
        synchronized (a_2.class) {
            // One manager per application (a process has one; a test run starts several).
            if (instance == null || instance.a != context.getApplicationContext()) instance = new a_2(context.getApplicationContext());
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (b) {
            c_2 record = new c_2(filter, receiver);
            b.computeIfAbsent(receiver, k -> new ArrayList<>()).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                c.computeIfAbsent(filter.getAction(i), k -> new ArrayList<>()).add(record);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<c_2> records = b.remove(receiver);
            if (records == null) return;
            for (c_2 record : records) {
                record.d = true;
                for (int i = 0; i < record.a.countActions(); i++) {
                    ArrayList<c_2> forAction = c.get(record.a.getAction(i));
                    if (forAction == null) continue;
                    forAction.remove(record);
                    if (forAction.isEmpty()) c.remove(record.a.getAction(i));
                }
            }
        }
    }

    private void deliver() {
        while (true) {
            ArrayList<b_2> pending;
            synchronized (b) {
                if (d.isEmpty()) return;
                pending = new ArrayList<>(d);
                d.clear();
            }
            for (b_2 broadcast : pending) {
                for (c_2 record : broadcast.b) {
                    if (!record.d) record.b_4.onReceive(a, broadcast.a);
                }
            }
        }
    }

    /** BroadcastRecord: the intent and its receivers. */
    public static final class b_2 {
        public final Intent a;
        public final ArrayList<c_2> b;

        public b_2(Intent intent, ArrayList<c_2> receivers) {
            a = intent;
            b = receivers;
        }
    }

    /** ReceiverRecord: filter a, receiver b_4, c "being matched for a broadcast", d unregistered. */
    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b_4;
        public boolean c, d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b_4 = receiver;
        }
    }
}
