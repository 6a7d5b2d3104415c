/*
 * Handles incoming Firebase Cloud Messaging pushes and rebroadcasts their content inside the app.
 * It reads an optional "coins" count from the data payload and the title and body from the
 * notification payload. These are packed into an INTENT_RECEIVED_PUSH_MESSAGE intent. Instead of
 * calling sendBroadcast, it runs LocalBroadcastManager's matching directly on that manager's
 * fields. It walks the receivers registered for the action, collects those whose filters match,
 * and queues one pending broadcast for the manager's handler to deliver. onNewToken only logs the
 * refresh.
 */
package word.game;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.Set;

public class EvteLorFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {

        // Check if message contains a data payload.
        int coins = 0;
        // Coins stay 0 unless the data map has a "coins" key; for example, {"coins":"25"} yields
        // 25.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().containsKey("coins"))
        {
            String coinsText = remoteMessage.getData().get("coins");
            if (coinsText != null)
            {
                // Non-numeric text such as "5x" makes parseInt throw NumberFormatException, which
                // is not caught here, so handling of that message ends before anything is
                // broadcast.
                coins = Integer.parseInt(coinsText);
            }
        }
        // Empty defaults keep null out of the log line and extras when getNotification() is null.
        String body = "", title = "";
        if (remoteMessage.getNotification() != null)
        {
            body = remoteMessage.getNotification().body;
            title = remoteMessage.getNotification().title;
        }

        Log.d("fcm", "received notification, coins:" + coins + ", title:" + title + ", text:" + body);

        Intent intent = new Intent("INTENT_RECEIVED_PUSH_MESSAGE");
        // Receivers read coins as an int extra and the title and body under the
        // KEY_PUSH_MESSAGE_TITLE and KEY_PUSH_MESSAGE_TEXT keys.
        intent.putExtra("coins", coins);
        intent.putExtra("KEY_PUSH_MESSAGE_TITLE", title);
        intent.putExtra("KEY_PUSH_MESSAGE_TEXT", body);

        // Broadcast locally: collect the matching receivers and queue delivery on the manager's handler.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Matching and queueing run under the mReceivers lock, keeping the broadcasting flags and
        // the mPendingBroadcasts queue consistent for any code that takes the same lock.
        synchronized (broadcastManager.mReceivers)
        {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(broadcastManager.mAppContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // The intent built above sets no flags, so debug is false here and every verbose log
            // branch below is skipped.
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug)
            {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }
            // Receivers are indexed by action; if none are registered for this action, nothing is
            // queued and the push is not delivered.
            ArrayList entries = broadcastManager.mActions.get(intent.getAction());
            if (entries != null)
            {
                if (debug)
                {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<LocalBroadcastManager.ReceiverRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++)
                {
                    LocalBroadcastManager.ReceiverRecord receiver = (LocalBroadcastManager.ReceiverRecord) entries.get(i);
                    if (debug)
                    {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                    }
                    // broadcasting marks a receiver already picked for this intent, so a receiver listed
                    // twice is added only once.
                    if (receiver.broadcasting)
                    {
                        if (debug)
                        {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    }
                    else
                    {
                        // IntentFilter.match returns a non-negative code on success and a negative
                        // NO_MATCH_* constant on failure, which the switch below turns into a
                        // reason.
                        int match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0)
                        {
                            if (debug)
                            {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            // The list is created lazily, so it stays null when no filter matches
                            // and the queueing step below is skipped.
                            if (receivers == null)
                            {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.broadcasting = true;
                        }
                        else if (debug)
                        {
                            String reason;
                            switch (match)
                            {
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (receivers != null)
                {
                    // The flags are cleared once collection is finished so these receivers can be
                    // picked again for the next broadcast; left set, they would be skipped for
                    // every later intent.
                    for (int i = 0; i < receivers.size(); i++)
                    {
                        receivers.get(i).broadcasting = false;
                    }
                    broadcastManager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(intent, receivers));
                    // Message code 1 tells the manager's handler to drain mPendingBroadcasts.
                    // Sending it only when one is not already waiting lets several quick
                    // broadcasts share a single drain pass.
                    if (!broadcastManager.mHandler.hasMessages(1))
                    {
                        broadcastManager.mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    @Override
    public void onNewToken(String token)
    {
        // The refreshed token is neither stored nor sent anywhere; only the event is logged.
        Log.d("fcm", "token refreshed");
    }
}
