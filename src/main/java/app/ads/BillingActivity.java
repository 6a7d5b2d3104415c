/*
 * Runs in-app billing for the game when the IAP_ENABLED resource is true: it connects a billing
 * client, restores and finishes purchases, loads product prices into the shop dialog, starts
 * purchase flows and hands granted products to the game screen. onCreate builds billingClient and
 * either binds the billing service or calls A straight away with a setup result; A queries owned
 * "inapp" purchases, feeds them to handlePurchases, then asks for remove-ads details.
 * PurchaseListener.setTarget requests details for every shop product, skuDetailsListener stores
 * them in skuDetailsList and builds the shop header, and setLabel later looks a product up in that
 * list to launch its purchase. Flow results come back through B, which passes successful purchases
 * to handlePurchases; that method consumes or acknowledges each one and then calls onPurchaseMade.
 * setTarget must complete before setLabel can find anything, and onDestroy closes the client and
 * clears billingClient.
 */
package app.ads;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import b.a.a.a.a0;
import b.a.a.a.b0;
import b.a.a.a.e0;
import b.a.a.a.f0;
import b.a.a.a.l0;
import b.a.a.a.m0;
import b.a.a.a.u;
import b.a.a.a.x;
import b.a.a.a.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.game.wordeliciouspuzzle.R;

import a.d.a.ActorFactory;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.reward.ConfirmPopup;
import app.scene.reward.Popup;
import app.screen.GameScreen;
import app.ui.result.BattleResultPanel;
import app.ui.result.ItemContent;
import app.ui.result.ItemContentListener;
import app.ui.result.SelectableItem;
import app.ui.result.ResultEntry;
import app.ui.result.ShopLayoutTask;
import b.a.b.a.LayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client built in onCreate receives this activity for both of its callback arguments, and the
 * purchase-flow code in setLabel casts an object reached through the client back to
 * BillingActivity to deliver failures to B, so B and A are the entry points for flow and
 * connection results.
 */
public class BillingActivity extends BaseActivity
        implements b.a.a.a.j, b.a.a.a.e_2 {
    /**
     * Created only in onCreate when IAP_ENABLED is true and set back to null in onDestroy; every
     * use casts it to b.a.a.a.d_2, and setLabel returns early while it is null.
     */
    public b.a.a.a.c_2 billingClient;
    /**
     * Receives the product details requested by setTarget; it stores them and builds the shop
     * dialog's top bar.
     */
    public b.a.a.a.l skuDetailsListener;
    /**
     * Only logs the status values; granting a consumed product does not wait for this listener,
     * because handlePurchases calls onPurchaseMade right after issuing the consume request.
     */
    public b.a.a.a.i consumeListener;
    public b.a.a.a.b_2 acknowledgeListener;
    /**
     * Created in onCreate only when IAP is enabled, so B, handlePurchases and skuDetailsListener
     * all dereference it on the assumption that billing was set up.
     */
    public PurchaseListener purchaseListener;
    /**
     * Filled by skuDetailsListener and read by setLabel; it holds the list object from the
     * callback after it has been reversed in place.
     */
    public List<SkuDetails> skuDetailsList;

    /**
     * The three listeners are built here, before onCreate runs, so they already exist when the
     * client connects and the first purchase query in A can consume or acknowledge.
     */
    public BillingActivity() {
        this.acknowledgeListener = (new b.a.a.a.b_2() {

            // Logs the two status fields a and b of the result, joined by a comma.
            public void a(b.a.a.a.g_2 result) {
                Log.d("iap", LayoutHelper.newBuilder("non-consumable purchase acknowledged, result:")
                    .append(result.a)
                    .append(", ")
                    .append(result.b)
                    .toString());
            }
        });
        this.consumeListener = (new b.a.a.a.i() {

            // The token argument is not used; only the result's a and b fields reach the log.
            public void a(b.a.a.a.g_2 result, String token) {
                Log.d("iap", LayoutHelper.newBuilder("consumable purchase consumed, result:")
                        .append(result.a)
                        .append(", ")
                        .append(result.b)
                        .toString());
            }
        });
        this.skuDetailsListener = (new b.a.a.a.l() {
            @Override
            public void a(b.a.a.a.g_2 result, List<SkuDetails> skuDetailsList) {
                // A null list is reported to the shop as -100 before the status code is checked,
                // so a null list counts as an error even when the code is 0.
                if (skuDetailsList == null) {
                    purchaseListener.shop.onPurchaseError(-100);
                    return;
                }
                // Any nonzero code is handed on unchanged to the shop's onPurchaseError, and
                // skuDetailsList keeps whatever it held before.
                int code = result.a;
                if (code != 0) {
                    purchaseListener.shop.onPurchaseError(code);
                    return;
                }
                PurchaseListener pl = purchaseListener;
                // The reference is stored before the reverse below, so setLabel sees the reversed
                // order; that search matches by id, so the order does not change which product it
                // finds.
                BillingActivity.this.skuDetailsList = skuDetailsList;

                ArrayList<ResultEntry> skuStorage = new ArrayList<>();
                // Reverses the callback's list in place, so the shop entries come out in the
                // opposite order of the response: a response of [a, b, c] becomes [c, b, a].
                Collections.reverse(skuDetailsList);

                for (final SkuDetails current : skuDetailsList) {
                    // current.a() is the product id that setLabel later matches against, and price
                    // and title come from the details JSON, with optString giving an empty string
                    // when a key is missing.
                    final ResultEntry item = new ResultEntry(current.a(), current.b.optString("price"), current.b.optString("title"));
                    skuStorage.add(item);
                }

                // Builds the shop header and slides it in once the prices are known
                final BattleResultPanel panel = ((GameScreen.PurchaseStarter.PurchaseListener) pl.shop).starter.screen.shopDialog;
                // With no open shop dialog nothing is built, but skuDetailsList has already been
                // updated, so a later setLabel can still find products.
                if (panel != null) {
                    for (ResultEntry item : skuStorage) {
                        // Replaces each entry's text with the translation keyed by its product id.
                        item.text = GameUtils.translate(item.id);
                    }
                    com.badlogic.gdx.scenes.scene2d.Actor content = panel.contentGroup;
                    float width;
                    float ratio;
                    // Narrow screens give the content 90% of the panel width, others 75%; a
                    // 1000-wide panel gives 900 or 750.
                    if (!GameUtils.isNarrowScreen()) {
                        width = panel.width;
                        ratio = 0.75F;
                    } else {
                        width = panel.width;
                        ratio = 0.9F;
                    }
                    content.setWidth(width * ratio);
                    // Padding and spacing are both 3% of the new content width; 750 gives 22.5.
                    panel.padding = panel.spacing = panel.contentGroup.width * 0.03F;
                    panel.footerFont = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(panel.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.priceColor);
                    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle titleStyle = panel.valueFont = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(panel.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.titleColor);
                    (panel.nameFont = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(titleStyle)).background = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.dialogTitle);
                    panel.bodyFont = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(panel.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.amountColor);
                    panel.addActor(panel.topBar = new com.badlogic.gdx.scenes.scene2d.Group());
                    // The top bar starts at y = panel.height, just above the panel's top edge, so
                    // it is off screen until the slide-in action added at the end moves it down.
                    panel.topBar.setY(panel.height);
                    com.badlogic.gdx.scenes.scene2d.Actor background = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameUtils.patch("top_bar"));
                    background.setWidth(panel.width);
                    // The bar is 1.5 times as tall as the coin counter group it will hold; a
                    // 60-high group gives a 90-high bar.
                    background.setHeight(panel.levelPanel.bonusWordGroup.height * 1.5F);
                    com.badlogic.gdx.graphics.Color topBarColor = ThemeColors.topBarColor;
                    background.color.set(topBarColor);
                    panel.topBar.setSize(background.width, background.height);
                    panel.topBar.addActor(background);
                    com.badlogic.gdx.scenes.scene2d.Actor coinCounter = panel.levelPanel.bonusWordGroup;
                    // The counter's original position is saved in savedX and savedY because the
                    // setX and setY calls below overwrite it once it moves into the bar.
                    panel.savedX = coinCounter.x;
                    panel.savedY = coinCounter.y;
                    // The group is detached from its current parent before it is added to the top
                    // bar, so it has only one parent.
                    coinCounter.remove();
                    coinCounter = panel.levelPanel.bonusWordGroup;
                    // The margin is 10% of the counter's width and serves as the left inset of the
                    // counter and the right inset of the close button.
                    float margin = coinCounter.width * 0.1F;
                    coinCounter.setX(margin);
                    coinCounter = panel.levelPanel.bonusWordGroup;
                    // Centres vertically using the scaled height: a 90-high bar and a 60-high
                    // counter at scale 1 give y = (90 - 60) * 0.5 = 15.
                    coinCounter.setY((panel.topBar.height - coinCounter.height * coinCounter.scaleY) * 0.5F);
                    panel.topBar.addActor(panel.levelPanel.bonusWordGroup);
                    // The counter's shop button is disabled while it sits in the shop header.
                    panel.levelPanel.bonusWordGroup.shopButton.isDisabled = true;
                    com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle closeStyle = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle();
                    closeStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.closeButtonUp);
                    closeStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.closeButtonDown);
                    com.badlogic.gdx.scenes.scene2d.ui.ImageButton closeButton = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(closeStyle);
                    closeButton.transform = true;
                    // Right-aligns the close button so its scaled right edge sits one margin in
                    // from the bar's right edge.
                    closeButton.setX(panel.topBar.width - margin - closeButton.width * closeButton.scaleX);
                    closeButton.setY((panel.topBar.height - closeButton.height * closeButton.scaleY) * 0.5F);
                    panel.topBar.addActor(closeButton);
                    // The close button uses the panel's revealListener, the same listener that
                    // onPurchaseMade calls to close the dialog after a purchase.
                    closeButton.addListener(panel.revealListener);
                    panel.headerFont = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(panel.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class), ThemeColors.headerColor);
                    (panel.headerLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(GameUtils.translate("shop"), panel.headerFont)).setFontScale(1.4F);
                    com.badlogic.gdx.scenes.scene2d.ui.Label header = panel.headerLabel;
                    float headerWidth = header.width;
                    float maxHeaderWidth = panel.topBar.width * 0.4F;
                    // If the header at font scale 1.4 is wider than 40% of the bar, its scale is
                    // set to the ratio of the allowed width to the measured width.
                    if (headerWidth > maxHeaderWidth) {
                        header.setFontScale(maxHeaderWidth / headerWidth);
                    }
                    // In libGDX, 1 is Align.center, used here for both the label's content
                    // alignment and its line alignment.
                    panel.headerLabel.setAlignment(1, 1);
                    header = panel.headerLabel;
                    LayoutHelper.alignX(panel.width, header.width, 0.5F, header);
                    panel.topBar.addActor(panel.headerLabel);
                    com.badlogic.gdx.scenes.scene2d.Actor headerActor = panel.headerLabel;
                    headerActor.setY((panel.topBar.height - headerActor.height) * 0.5F);
                    com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle buttonStyle = panel.buyButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle();
                    buttonStyle.font = panel.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
                    panel.buyButtonStyle.fontColor = ThemeColors.buttonTextColor;
                    panel.buyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonUp);
                    panel.buyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameUtils.buttonDown);
                    com.badlogic.gdx.scenes.scene2d.Actor topBar = panel.topBar;
                    // Moves the bar to y = panel.height - bar height, so it ends flush with the
                    // top edge, over 0.15 seconds.
                    com.badlogic.gdx.scenes.scene2d.actions.MoveToAction slideIn = ActorFactory.moveTo(topBar.x, panel.height - topBar.height, 0.15F, com.badlogic.gdx.math.Interpolation.slowFast);
                    com.badlogic.gdx.scenes.scene2d.actions.RunnableAction layoutAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
                    final ShopLayoutTask shopLayoutTask = new ShopLayoutTask(panel, skuStorage);
                    layoutAction.runnable = shopLayoutTask;
                    // The sequence runs ShopLayoutTask only after the slide-in finishes, so the
                    // product entries are laid out once the header is in place.
                    panel.topBar.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(slideIn, layoutAction));
                }
            }
        });
    }

    /**
     * A code of 0 with a non-null list is the only success path. Code 1 is only logged as a
     * cancellation. Every other case, including 0 with a null list, shows an error popup on the
     * shop dialog with the code, then logs it.
     */
    public void B(b.a.a.a.g_2 result, List<Purchase> purchases) {
        String logMessage = null;
        final int code = result.a;
        if ((code == 0) && (purchases != null)) {
            handlePurchases(purchases);
        } else {
            if (code == 1) {
                logMessage = ("IAP operation cancelled");
            } else {
                // Reads the shop dialog through the shop callback's starter and screen; the popup
                // is added to that dialog.
                final BattleResultPanel resultPanel = ((GameScreen.PurchaseStarter.PurchaseListener) purchaseListener.shop).starter.screen.shopDialog;
                String title = GameUtils.translate("iap_error");
                String message = GameUtils.formatText("iap_error_text", code);
                Popup popup = new ConfirmPopup(resultPanel.width, resultPanel.height, resultPanel.screen, title, message, GameUtils.translate("okay"), null);
                // The popup gets type 2 through setPopupType and is shown on top of the shop
                // dialog's contents.
                popup.setPopupType(2);
                resultPanel.addActor(popup);
                popup.show();
                // Sets the stage root back to Touchable.enabled so the popup's button can receive
                // touches.
                resultPanel.stage.root.touchable = Touchable.enabled;
                logMessage = LayoutHelper.newBuilder("IAP error on purchase, error code:")
                        .append(result.a)
                        .toString();
            }

            // Reached for the cancel and error branches only; a successful result is not logged
            // here.
            Log.d("iap", logMessage);
        }
    }

    /**
     * When the connection result code is 0, this queries owned "inapp" purchases, waiting for them
     * synchronously, then requests details for the remove-ads product. Any other code is only
     * logged.
     */
    public void A(b.a.a.a.g_2 result) {

        String logMessage = null;
        if (result.a == 0) {
            if (billingClient != null) {
                final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) billingClient;
                Purchase.a_2 purchaseResult;
                // When the client's a() check fails, the query is skipped and the result is built
                // from u.l with a null list.
                if (!billingClientImpl.a()) {
                    purchaseResult = new Purchase.a_2(u.l, null);
                } else {
                    if (TextUtils.isEmpty("inapp")) {
                        b.d.b.b.g.h.a_2.b("BillingClient", "Please provide a valid SKU type.");
                        purchaseResult = new Purchase.a_2(u.f, null);
                    } else {
                        // The query runs through the client's f method with 5000 ms, and get then
                        // blocks the calling thread for up to 5000 ms more.
                        Future future = billingClientImpl.f(new b.a.a.a.n(billingClientImpl, "inapp"), 5000L, null);
                        try {
                            purchaseResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | CancellationException e) {
                            purchaseResult = new Purchase.a_2(u.m, null);
                        } catch (Exception e) {
                            purchaseResult = new Purchase.a_2(u.j, null);
                        }
                    }
                }
                // handlePurchases runs only when the result carries a list, so a failed query
                // restores nothing and the details request below still runs.
                if (purchaseResult.a != null)
                    handlePurchases(purchaseResult.a);
            }
            // Only the remove-ads id is requested here; RemoveAdsPriceListener receives that
            // single result, separate from the full shop list loaded by setTarget.
            final ArrayList<String> skuList = new ArrayList<String>();
            skuList.add(getString(R.string.IAP_ITEM_remove_ads));

            final ArrayList<String> storedSkuList = new ArrayList<>(skuList);
            final b.a.a.a.k params = new b.a.a.a.k();
            params.a = "inapp";
            params.b = storedSkuList;
            billingClient.b(params, new RemoveAdsPriceListener(this));
            logMessage = "billing service disconnected";
        } else {
            // A nonzero connection code skips both the purchase query and the details request.
            logMessage = LayoutHelper.newBuilder("error in billing service connection, error code:")
                    .append(result.a)
                    .toString();
        }
        Log.d("iap", logMessage);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With IAP_ENABLED false, billingClient and purchaseListener stay null and the activity
        // runs without billing.
        if (getResources().getBoolean(R.bool.IAP_ENABLED)) {
            purchaseListener = new PurchaseListener();
            // This activity is passed for both callback arguments of the client.
            billingClient = new b.a.a.a.d_2(null, this, this);
            final b.a.a.a.g_2 billingResult;
            // If the client reports an existing connection, A is called at once with u.k and no
            // service binding is attempted.
            if (billingClient.a()) {
                b.d.b.b.g.h.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingResult = u.k;
            } else {
                final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) billingClient;
                // The state field a is set to 1 below before binding, reset to 0 when binding
                // fails and set to 3 in onDestroy; these two checks end setup early for states 1
                // and 3 and pass the matching result to A.
                if (billingClientImpl.a == 1) {
                    b.d.b.b.g.h.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    billingResult = u.d;
                } else if (billingClientImpl.a == 3) {
                    b.d.b.b.g.h.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    billingResult = u.l;
                } else {
                    billingClientImpl.a = 1;
                    final y broadcastManager = billingClientImpl.d;
                    final x receiver = broadcastManager.b_4;
                    final Context context = broadcastManager.a;
                    // The broadcast receiver is registered for the purchases-updated action once;
                    // the receiver's b_4 flag stops a second registration when setup runs again.
                    final IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    if (!receiver.b_4) {
                        context.registerReceiver(receiver.c.b_4, intentFilter);
                        receiver.b_4 = true;
                    }
                    b.d.b.b.g.h.a_2.a("BillingClient", "Starting in-app billing setup.");
                    // A new connection object holding this activity is stored in h before binding;
                    // onDestroy later unbinds it.
                    billingClientImpl.h = new b.a.a.a.t(billingClientImpl, this);
                    final Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    service.setPackage("com.android.vending");
                    // Looks for a service that handles the bind action in package
                    // com.android.vending; only the first match is used.
                    final List<ResolveInfo> queryIntentServices = billingClientImpl.f.getPackageManager().queryIntentServices(service, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        final ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            final String packageName = serviceInfo.packageName;
                            final String name = serviceInfo.name;
                            // Binding goes ahead only when the resolved service lives in that
                            // package and has a class name; otherwise the failure path below runs.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                final ComponentName componentName = new ComponentName(packageName, name);
                                final Intent intent2 = new Intent(service);
                                intent2.setComponent(componentName);
                                // The library version string from the client's b_4 field is passed
                                // to the service as an extra.
                                intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b_4);
                                // The flag 1 is Context.BIND_AUTO_CREATE. On a successful bind the
                                // method returns without calling A.
                                if (billingClientImpl.f.bindService(intent2, billingClientImpl.h, 1)) {
                                    b.d.b.b.g.h.a_2.a("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                b.d.b.b.g.h.a_2.b("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                b.d.b.b.g.h.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Reached when no service matches, the service info is missing, the package
                    // check fails or the bind is refused; the state goes back to 0 so a later
                    // setup is not rejected as already connecting.
                    billingClientImpl.a = 0;
                    b.d.b.b.g.h.a_2.a("BillingClient", "Billing service unavailable on device.");
                    billingResult = u.c;
                }
            }
            A(billingResult);
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs only for a non-null client whose a() check passes; otherwise billingClient
        // is left as it is.
        if (billingClient != null && billingClient.a()) {
            final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) billingClient;
            try {
                billingClientImpl.d.a();
                if (billingClientImpl.h != null) {
                    final b.a.a.a.t connection = billingClientImpl.h;
                    // The connection's c and b_4 fields are changed while holding the lock on
                    // connection.a, so the two writes are not interleaved with other code that
                    // locks the same object.
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b_4 = true;
                    }
                }
                // The service is unbound only when both the connection h and g are set, and h is
                // cleared afterwards so a second unbind is not attempted.
                if (billingClientImpl.h != null && billingClientImpl.g != null) {
                    b.d.b.b.g.h.a_2.a("BillingClient", "Unbinding from service.");
                    billingClientImpl.f.unbindService(billingClientImpl.h);
                    billingClientImpl.h = null;
                }
                billingClientImpl.g = null;
                // Stops r with shutdownNow and drops the reference.
                if (billingClientImpl.r != null) {
                    billingClientImpl.r.shutdownNow();
                    billingClientImpl.r = null;
                }
            } catch (Exception ex3) {
                // Any exception during cleanup is logged and not rethrown, so super.onDestroy
                // below still runs.
                String value = String.valueOf(ex3);
                b.d.b.b.g.h.a_2.b("BillingClient", new StringBuilder(48 + value.length()).append("There was an exception while ending connection: ").append(value).toString());
            } finally {
                // The state becomes 3 even after an exception; onCreate's setup rejects a client
                // in state 3.
                billingClientImpl.a = 3;
            }
            // Clearing the field makes setLabel return at its null check after the activity is
            // destroyed.
            billingClient = null;
        }
        super.onDestroy();
    }

    /**
     * Each purchase in state 1 is handled one of three ways. If it is unacknowledged, a product
     * other than remove-ads is consumed, remove-ads is acknowledged, and either way it is reported
     * as new. If it is already acknowledged, only remove-ads is reported, as a restore with new_
     * false. Anything else is skipped.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (final Purchase current : purchases) {
            if (current.a() != 1) continue;

            Log.d("iap", LayoutHelper.newBuilder("Found purchase:")
                    .append(current.c())
                    .append(", purchase state:")
                    .append(current.a())
                    .toString());


            if (current.a() == 1) {
                final PurchaseListener listener;
                String productId = null;
                boolean new_ = true;
                // optBoolean defaults to true, so a purchase JSON without an "acknowledged" key
                // counts as already acknowledged and takes the restore branch.
                if (!current.c.optBoolean("acknowledged", true)) {
                    if (!current.c().equals(getString(R.string.IAP_ITEM_remove_ads))) {
                        final String purchaseToken = current.b();
                        if (purchaseToken == null) {
                            // The exception leaves this method, so purchases later in the list are
                            // not processed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final b.a.a.a.h_2 consumeParams = new b.a.a.a.h_2();
                        consumeParams.a = purchaseToken;
                        final b.a.a.a.i consumeListener = this.consumeListener;

                        b.a.a.a.g_2 consumeResult = null;
                        final b.a.a.a.c_2 client;
                        client = this.billingClient;
                        final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2)client;
                        if(!billingClientImpl.a()) {
                            consumeResult = u.l;
                            consumeListener.a(consumeResult, consumeParams.a);
                        }
                        else if (billingClientImpl.f(new a0(billingClientImpl, consumeParams, consumeListener), 30000L, new b0(consumeListener, consumeParams)) == null) {
                            consumeResult = billingClientImpl.d();
                            consumeListener.a(consumeResult, consumeParams.a);
                        }

                    } else {
                        final String purchaseToken2 = current.b();
                        if (purchaseToken2 == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final b.a.a.a.a_2 acknowledgeParams = new b.a.a.a.a_2();
                        acknowledgeParams.a = purchaseToken2;
                        b.a.a.a.g_2 acknowledgeResult = null;
                        final b.a.a.a.b_2 acknowledgeListener = this.acknowledgeListener;
                        final b.a.a.a.c_2 client;
                        client = this.billingClient;
                        final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2)client;
                        if(!billingClientImpl.a()) {
                            acknowledgeResult = u.l;
                            acknowledgeListener.a(acknowledgeResult);
                        }
                        else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            b.d.b.b.g.h.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            acknowledgeResult = u.i;
                            acknowledgeListener.a(acknowledgeResult);
                        }
                        else if (!billingClientImpl.m) {
                            acknowledgeResult = u.b;
                            acknowledgeListener.a(acknowledgeResult);
                        }
                        else if (billingClientImpl.f(new e0(billingClientImpl, acknowledgeParams, acknowledgeListener), 30000L, new f0(acknowledgeListener)) == null) {
                            acknowledgeResult = billingClientImpl.d();
                            acknowledgeListener.a(acknowledgeResult);
                        }
                    }
                    // onPurchaseMade is reached as soon as the consume or acknowledge request has
                    // been issued or refused, without waiting for its outcome.
                    listener = this.purchaseListener;
                    productId = current.c();
                } else {
                    // Already-acknowledged consumables are skipped, so they are never reported to
                    // onPurchaseMade again.
                    if (!current.c().equals(this.getString(R.string.IAP_ITEM_remove_ads))) {
                        // only the already acknowledged remove-ads purchase is restored
                        continue;
                    }
                    listener = this.purchaseListener;
                    productId = current.c();
                    new_ = false;
                }
                // first is true only for purchases that were unacknowledged on arrival;
                // onPurchaseMade grants the reward and saves the preference only in that case.
                listener.onPurchaseMade(productId, new_);
            }
        }
    }

    /**
     * Connects the shop UI to billing: setTarget loads product details, setLabel starts a purchase
     * for one product id, and onPurchaseMade applies a finished purchase to the game screen and
     * the saved settings.
     */
    public class PurchaseListener implements SelectableItem
    {
        public String price;
        public boolean removeAdsPurchased;
        public ItemContentListener shop;

        public PurchaseListener() {
            this.price = "";
        }

        /**
         * Builds the purchase parameters for the one matching product, checks that the client
         * supports them, and either opens the purchase screen or sends a failure result to B. A
         * missing client or an unknown product id ends the method without any result.
         */
        @Override
        public void setLabel(final String productId) {
            ActorFactory.logger.info("iap", "purchase this:" + productId);
            Log.d("iap", "START PURCHASE, product id to purchase:." + productId);
            if (BillingActivity.this.billingClient == null) {
                return;
            }

            // A linear search by product id; an id that setTarget did not load, or a call before
            // the details have arrived, returns without any result.
            final Iterator<SkuDetails> iterator = skuDetailsList.iterator();
            SkuDetails skuDetails = null;
            while (iterator.hasNext()) {
                final SkuDetails current = iterator.next();
                if (current.a().equals(productId)) {
                    skuDetails = current;
                    break;
                }
            }
            if (skuDetails == null) {
                return;
            }
            final ArrayList<SkuDetails> selectedSkus = new ArrayList<SkuDetails>();
            selectedSkus.add(skuDetails);
            final b.a.a.a.f_2 flowParams = new b.a.a.a.f_2();
            if (selectedSkus.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int index = 0, count = selectedSkus.size(); index < count; ++index) {
                if (selectedSkus.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (selectedSkus.size() > 1) {
                final String firstType = selectedSkus.get(0).b();
                for (int j = 0, size = selectedSkus.size(); j < size; ++j) {
                    if (!firstType.equals(selectedSkus.get(j).b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                final String firstPackage = selectedSkus.get(0).c();
                for (int k = 0, size2 = selectedSkus.size(); k < size2; ++k) {
                    if (!firstPackage.equals(selectedSkus.get(k).c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // flowParams.a is true when the product's c() value is non-empty; it counts as an
            // extra parameter in the support check further down.
            flowParams.a = !selectedSkus.get(0).c().isEmpty();
            flowParams.b = null;
            flowParams.e = null;
            flowParams.c = null;
            flowParams.d = null;
            flowParams.f = 0;
            flowParams.g = selectedSkus;
            flowParams.h = false;

            // Starts the billing flow for the selected SKU
            final b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) billingClient;
            b.a.a.a.g_2 d;
            // Each failure in this block assigns d, sends it to B with a null list and falls
            // through to the log at the end. break launch leaves the block, skipping any call to B
            // still pending.
            launch: {
                if (!billingClientImpl.a()) {
                    d = u.l;
                    ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                } else {
                    final ArrayList<SkuDetails> flowSkus = new ArrayList<>();
                    flowSkus.addAll(flowParams.g);
                    final SkuDetails firstSku = flowSkus.get(0);
                    final String skuType = firstSku.b();
                    // A "subs" product requires the client's i flag; without it the result is u.n.
                    if (skuType.equals("subs") && !billingClientImpl.i) {
                        b.d.b.b.g.h.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                        d = u.n;
                        ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                    } else {
                        final String skuToReplace = flowParams.c;
                        if (skuToReplace != null && !billingClientImpl.j) {
                            b.d.b.b.g.h.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                            d = u.o;
                            ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                        } else if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a)
                                && !billingClientImpl.l) {
                            b.d.b.b.g.h.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                            d = u.g;
                            ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                        } else if (flowSkus.size() <= 1 || billingClientImpl.o) {
                            // Builds a comma-separated list of the products' string forms for the
                            // logs; two products x and y give "x, y".
                            String skuNames = "";
                            for (int index = 0; index < flowSkus.size(); index++) {
                                String prefix = String.valueOf(skuNames);
                                String item = String.valueOf(flowSkus.get(index));
                                skuNames = LayoutHelper.concat(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                if (index < flowSkus.size() - 1) {
                                    skuNames = String.valueOf(skuNames).concat(", ");
                                }
                            }
                            b.d.b.b.g.h.a_2.a("BillingClient",
                                    new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                    .append("Constructing buy intent for ").append(skuNames)
                                    .append(", item type: ").append(skuType).toString());
                            // break request leaves this block and reaches the call to B after it;
                            // break launch skips that call.
                            request: {
                                Callable callable;
                                // With the l flag set, an extras bundle is built and l0 runs the
                                // request; without it, m0 is used when a product to replace is
                                // set, otherwise b.a.a.a.m.
                                if (billingClientImpl.l) {
                                    final boolean acknowledgeSupported = billingClientImpl.m;
                                    final boolean pendingPurchasesEnabled = billingClientImpl.q;
                                    final String libraryVersion = billingClientImpl.b_4;
                                    final Bundle extras = new Bundle();
                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                    if (flowParams.f != 0) {
                                        extras.putInt("prorationMode", flowParams.f);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        extras.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.e)) {
                                        extras.putString("obfuscatedProfileId", flowParams.e);
                                    }
                                    if (flowParams.h) {
                                        extras.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        extras.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        extras.putString("oldSkuPurchaseToken", flowParams.d);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("paymentsSessionData", null);
                                    }
                                    // The pending-purchases extra is added only when both the m
                                    // and q flags are set.
                                    if (acknowledgeSupported && pendingPurchasesEnabled) {
                                        extras.putBoolean("enablePendingPurchases", true);
                                    }
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    int count = flowSkus.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    // The three offer lists get one entry per product in product
                                    // order, even when the entry is empty or 0, so their indexes
                                    // match; the flags record whether any entry is non-empty or
                                    // nonzero.
                                    for (int index = 0; index < count; index++) {
                                        SkuDetails details = flowSkus.get(index);
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.a;
                                        String offerIdToken = "";
                                        try {
                                            // The token is read from a fresh parse of the original
                                            // JSON string; if parsing fails the token stays an
                                            // empty string.
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException e) {
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // Offer tokens need the o flag; without it the request is not
                                    // sent and d becomes u.h, which break request passes to B.
                                    if (hasOfferIdToken) {
                                        if (!billingClientImpl.o) {
                                            d = u.h;
                                            break request;
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    boolean hasSkuPackage;
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extras.putString("skuPackageName", firstSku.c());
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null);
                                    }
                                    // Products after the first are passed by id under
                                    // "additionalSkus"; the first product is passed to the request
                                    // object directly.
                                    if (flowSkus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                                        for (int index = 1; index < flowSkus.size(); index++) {
                                            additionalSkus.add(flowSkus.get(index).a());
                                        }
                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    // A "PROXY_PACKAGE" extra on the intent that started this
                                    // activity is forwarded along with that package's version
                                    // name, or "package not found" if it is not installed.
                                    if (!TextUtils.isEmpty(BillingActivity.this.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = BillingActivity.this.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extras.putString("proxyPackage", proxyPackage);
                                        try {
                                            extras.putString("proxyPackageVersion",
                                                    billingClientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extras.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first true condition wins: p with a product package
                                    // gives 15, otherwise m gives 9, otherwise h gives 7, else 6.
                                    // For example, p false and m true gives 9.
                                    int apiVersion = billingClientImpl.p && hasSkuPackage ? 15 : billingClientImpl.m ? 9 : flowParams.h ? 7 : 6;
                                    callable = new l0(billingClientImpl, apiVersion, firstSku, skuType, flowParams, extras);
                                } else {
                                    callable = skuToReplace != null ? new m0(billingClientImpl, flowParams, firstSku)
                                            : new b.a.a.a.m(billingClientImpl, firstSku, skuType);
                                }
                                // Runs the request through f with 5000 ms and waits up to 5000 ms
                                // for the response bundle.
                                Future future = billingClientImpl.f(callable, 5000L, null);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = b.d.b.b.g.h.a_2.d(response, "BillingClient");
                                    String debugMessage = b.d.b.b.g.h.a_2.e(response, "BillingClient");
                                    // A nonzero response code is wrapped in a new result with the
                                    // debug message and passed to billingClientImpl.e; break
                                    // launch then skips B, and the log at the end reports the
                                    // code.
                                    if (responseCode != 0) {
                                        b.d.b.b.g.h.a_2.b("BillingClient",
                                                new StringBuilder(52)
                                                .append("Unable to buy item, Error response code: ")
                                                .append(responseCode).toString());
                                        d = new b.a.a.a.g_2();
                                        d.a = responseCode;
                                        d.b = debugMessage;
                                        billingClientImpl.e(d);
                                        break launch;
                                    }
                                    // On success the returned PendingIntent is handed to
                                    // ProxyBillingActivity; the purchase outcome arrives later,
                                    // outside this method.
                                    Intent intent = new Intent(BillingActivity.this, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    BillingActivity.this.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    b.d.b.b.g.h.a_2.b("BillingClient",
                                            new StringBuilder(String.valueOf(skuNames).length() + 68)
                                            .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                            .append("; try to reconnect").toString());
                                    d = u.m;
                                    break request;
                                } catch (Exception e) {
                                    b.d.b.b.g.h.a_2.b("BillingClient",
                                            new StringBuilder(String.valueOf(skuNames).length() + 69)
                                            .append("Exception while launching billing flow: ; for sku: ")
                                            .append(skuNames).append("; try to reconnect").toString());
                                    d = u.l;
                                    break request;
                                }
                                // Success sets u.k and skips B; the final log only fires when d.a
                                // is nonzero.
                                d = u.k;
                                break launch;
                            }
                            ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                        } else {
                            b.d.b.b.g.h.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                            d = u.p;
                            ((BillingActivity) billingClientImpl.d.b_4.a).B(d, null);
                        }
                    }
                }
            }
            if (d.a != 0) {
                Log.d("iap", LayoutHelper.newBuilder("Failed to start purchase, error code:").append(d.a).append(", ").append(d.b).toString());
            }
        }

        /**
         * Stores the shop callback and asks for details of all 11 products: remove ads, the four
         * packs and the six coin amounts. The response goes to skuDetailsListener, which fills
         * skuDetailsList for setLabel.
         */
        @Override
        public void setTarget(ItemContentListener listener) {

            this.shop = listener;
            BillingActivity activity = BillingActivity.this;
            ArrayList<String> mySkuList = new ArrayList<String>();

            mySkuList.add(activity.getString(R.string.IAP_ITEM_remove_ads));

            mySkuList.add(activity.getString(R.string.IAP_ITEM_pack_jumbo));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_pack_large));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_pack_medium));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_pack_mini));

            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_13440));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_6240));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_2940));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_1340));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_760));
            mySkuList.add(activity.getString(R.string.IAP_ITEM_coin_240));

            ArrayList<String> productIdList = new ArrayList<>(mySkuList);
            b.a.a.a.c_2 client = activity.billingClient;
            b.a.a.a.k queryParams = new b.a.a.a.k();
            queryParams.a = "inapp";
            queryParams.b = productIdList;
            // Uses the client without a null check, so this needs billing to have been set up in
            // onCreate.
            client.b(queryParams, activity.skuDetailsListener);
        }

        /**
         * A remove-ads product turns adsEnabled off and sets removeAdsPurchased on every call,
         * restores included. The dialog close, reward, sound and saved preference happen only when
         * first is true and a shop callback is set.
         */
        public void onPurchaseMade(final String product, final boolean first) {
            if (product.equals(BillingActivity.this.getString(R.string.IAP_ITEM_remove_ads))) {
                this.removeAdsPurchased = true;
                BillingActivity.this.adsEnabled = false;
            }
            if (first && this.shop != null) {
                final GameScreen screen = ((GameScreen.PurchaseStarter.PurchaseListener) this.shop).starter.screen;
                // Looks up the shop entry by product id; its removeAds flag decides below whether
                // the game screen applies a reward.
                final ItemContent item = BattleResultPanel.entries.get(product);
                final BattleResultPanel shopDialog = screen.shopDialog;
                if (shopDialog != null) {
                    // Marks the dialog finished, then fires revealListener, the same listener the
                    // close button uses, to close it.
                    shopDialog.finished = true;
                    shopDialog.revealListener.changed(null, null);
                }
                // The remove-ads entry grants no reward; its effect is the adsEnabled flag and the
                // saved preference.
                if (!item.removeAds) {
                    screen.applyReward(item);
                }
                // The bonus-word sound plays unless Settings.muted is set.
                if (!b.d.c.u.Settings.muted) {
                    screen.game.assets.get("sfx/bonus_word.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0f);
                }
                Log.d("iap", "has made a purchase:" + product + ", new: " + first);
                if (product.equals(BillingActivity.this.getString(R.string.IAP_ITEM_remove_ads))) {
                    // Saves the remove-ads flag under removeAddsKey; SharedPreferences.apply
                    // writes in the background without a result. A restored purchase (first false)
                    // does not reach this line.
                    PreferenceManager.getDefaultSharedPreferences((Context)BillingActivity.this).edit().putBoolean(BillingActivity.this.removeAdsKey, true).apply();
                }
            }
        }

        @Override
        public boolean hasRemoveAds() {
            return this.removeAdsPurchased;
        }

        @Override
        public String priceText() {
            return this.price;
        }

        @Override
        public boolean isPressed() {
            return BillingActivity.this.getResources().getBoolean(R.bool.IAP_ENABLED);
        }
    }
}
