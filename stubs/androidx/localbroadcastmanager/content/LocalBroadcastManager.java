// Stand-in for AndroidX LocalBroadcastManager: receivers registered per action; sendBroadcast (inlined in the
// project) queues BroadcastRecords, and the handler on the main Looper delivers them to the receivers.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This stub has no sendBroadcast or sendBroadcastSync, both of which AndroidX provides, so
 * broadcasts reach mPendingBroadcasts only through code that fills the list and sends message 1 to
 * mHandler.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    public final Context mAppContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    public final Handler mHandler;

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) deliver();
                else super.handleMessage(message);
            }
        };
    }

    /**
     * AndroidX keeps the first manager it builds for the whole process, but this stub builds a new
     * one whenever a different application context arrives. That drops the receivers and pending
     * broadcasts of the earlier manager.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            // One manager per application (a process has one; a test run starts several).
            if (instance == null || instance.mAppContext != context.getApplicationContext()) instance = new LocalBroadcastManager(context.getApplicationContext());
            return instance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            mReceivers.computeIfAbsent(receiver, k -> new ArrayList<>()).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                mActions.computeIfAbsent(filter.getAction(i), k -> new ArrayList<>()).add(record);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            ArrayList<ReceiverRecord> records = mReceivers.remove(receiver);
            if (records == null) return;
            for (ReceiverRecord record : records) {
                record.dead = true;
                for (int i = 0; i < record.filter.countActions(); i++) {
                    ArrayList<ReceiverRecord> forAction = mActions.get(record.filter.getAction(i));
                    if (forAction == null) continue;
                    forAction.remove(record);
                    if (forAction.isEmpty()) mActions.remove(record.filter.getAction(i));
                }
            }
        }
    }

    private void deliver() {
        while (true) {
            ArrayList<BroadcastRecord> pending;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) return;
                pending = new ArrayList<>(mPendingBroadcasts);
                mPendingBroadcasts.clear();
            }
            for (BroadcastRecord broadcast : pending) {
                for (ReceiverRecord record : broadcast.receivers) {
                    if (!record.dead) record.receiver.onReceive(mAppContext, broadcast.intent);
                }
            }
        }
    }

    /** BroadcastRecord: the intent and its receivers. */
    public static final class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /** ReceiverRecord: broadcasting while being matched for a broadcast, dead once unregistered. */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting, dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
