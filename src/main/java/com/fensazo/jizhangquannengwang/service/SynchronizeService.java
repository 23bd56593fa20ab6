/*
 * A sync is a queue of steps built by Run: one push per unsynced bill, then one per unsynced book,
 * then a single pull. Each step's request, when answered, triggers the next step, so the requests
 * never overlap. A connection or HTTP error, or the lapsed-login code, ends the run early. The
 * pull stores the server's bills, saves the new sync time, posts the reload event and reports the
 * failure count through the Listener. onStartCommand runs one sync and stops the service once the
 * listener is called.
 */
package com.fensazo.jizhangquannengwang.service;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 数据同步: pushes the bills and books changed here, then pulls the bills changed on the server since the
 * last sync and tells the ledger to reload (666). Members only (ConstantsBean.vip holds "membership is out").
 * The ledger starts this service; SynchronousDataActviity calls sync() itself.
 */
public class SynchronizeService extends Service {
    /**
     * The same pattern formats uploaded bill dates, parses pulled wp_date values and stamps the
     * saved sync time, so all three share one format.
     */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Receives one run's outcome; ok is true only when the pull finishes with no failed entries,
     * and every other ending reports false.
     */
    public interface Listener {
        void onDone(boolean ok, String msg);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        sync(new Listener() {
            @Override
            public void onDone(boolean ok, String msg) {
                Logger.log("数据同步:" + msg);
                // stopSelf with the start id stops the service only if no newer start command has
                // arrived, so a later sync is not cut short.
                stopSelf(startId);
            }
        });
        // The service is not restarted if the system kills it mid-sync.
        return START_NOT_STICKY;
    }

    public static void sync(Listener listener) {
        if (ConstantsBean.vip) {
            listener.onDone(false, "会员已过期，开通会员后才能同步数据");
            return;
        }
        // Each call gets its own Run, so the queue and the failure count are never shared between
        // syncs.
        new Run(listener).next();
    }

    /** One sync: its requests run one after another on the main thread. */
    private static class Run {
        private final Listener listener;
        private final ArrayDeque<Runnable> steps = new ArrayDeque<>();
        /**
         * Counts pushes the server refused and pulled entries that could not be stored; only the
         * pull's final report reads it.
         */
        private int failed;

        Run(Listener listener) {
            this.listener = listener;
            // For example, two unsynced bills and one unsynced book queue four steps in this
            // order: bill, bill, book, pull.
            for (final WritePenBeanEA bill : WritePenDataAccess.listUnsynced()) steps.add(() -> pushBill(bill));
            for (final BookBeanEA book : BookDao.queryUnsyncedBooks()) steps.add(() -> pushBook(book));
            steps.add(this::pull);
        }

        void next() {
            // poll returns a step here because the constructor always queues pull last and
            // onSuccess checks isEmpty before calling next.
            steps.poll().run();
        }

        private void pushBill(final WritePenBeanEA b) {
            final long ts = b.getWp_timestamp();
            // A bill with sync status 3 is sent as a delete request; any other status is uploaded.
            if (b.getWp_synchronization_status() == 3) {
                ApiClient.getInstance().deleteBillSingle(ts + "", b.getWp_book_id(), new Answer<CommonValueBean>() {
                    @Override
                    void answered(CommonValueBean bean) {
                        // Any answer means the server no longer has it (deleted, or never uploaded).
                        WritePenDataAccess.deleteByTimestamp(ts);
                    }
                });
            } else {
                // The timestamp serves as the bill's id string, and the amount and type are sent
                // as text; status 0 is set only on issucc, otherwise the bill stays unsynced and
                // counts as failed.
                ApiClient.getInstance().uploadBill(b.getWp_book_id(), ts + "", DateUtil.toDateString(b.getWp_data(), TIME),
                        b.getWp_amount_money() + "", b.getWp_type() + "", b.getWp_source_use(), b.getWp_saccount_type(), b.getWp_remarks(),
                        new Answer<CommonValueBean>() {
                            @Override
                            void answered(CommonValueBean bean) {
                                if (bean.issucc()) WritePenDataAccess.updateSyncStatus(ts, 0);
                                else failed++;
                            }
                        });
            }
        }

        private void pushBook(final BookBeanEA b) {
            final long ts = b.getBook_timestamp();
            // A book with sync status 2 is sent as a delete, and the local book is removed on any
            // answer other than a lapsed login; any other status sends only the book name.
            if (b.getBook_synchronization_status() == 2) {
                ApiClient.getInstance().deleteAccountBook(ts + "", new Answer<CommonValueBean>() {
                    @Override
                    void answered(CommonValueBean bean) {
                        BookDao.deleteBookByTimestamp(ts);
                    }
                });
            } else {
                ApiClient.getInstance().updateBookName(ts + "", b.getBook_name(), new Answer<CommonValueBean>() {
                    @Override
                    void answered(CommonValueBean bean) {
                        if (bean.issucc()) BookDao.updateSyncStatus(ts, 0);
                        else failed++;
                    }
                });
            }
        }

        private void pull() {
            // The time is captured before the request and saved only after a successful answer, so
            // the next pull asks from this moment.
            final String now = DateUtil.getCurrentDate(TIME);
            ApiClient.getInstance().getAllBill(SettingsStore.getInstance().getBillingSynchronizationTime(), new Answer<CommonValueBean<List<Map<String, String>>>>() {
                @Override
                void answered(CommonValueBean<List<Map<String, String>>> bean) {
                    // On a refused pull the saved sync time stays as it was and no reload event is
                    // posted, so the next run asks for the same range again.
                    if (!bean.issucc()) {
                        listener.onDone(false, bean.getMsg());
                        return;
                    }
                    // Bills still unsynced after the pushes, such as one whose upload was refused,
                    // are not overwritten: with local timestamp 100 pending, a server entry with
                    // wp_timestamp 100 is skipped.
                    Set<Long> pending = new HashSet<>();
                    for (WritePenBeanEA b : WritePenDataAccess.listUnsynced()) pending.add(b.getWp_timestamp());
                    if (bean.getData() != null) for (Map<String, String> m : bean.getData()) {
                        try {
                            // A missing or non-numeric field throws inside parseLong or store; the
                            // throw is caught per entry, counted, and the remaining entries are
                            // still stored.
                            if (!pending.contains(Long.parseLong(m.get("wp_timestamp")))) store(m);
                        } catch (RuntimeException e) {
                            Logger.log("同步账单失败:" + m + " " + e);
                            failed++;
                        }
                    }
                    SettingsStore.getInstance().setBillingSynchronizationTime(now);
                    EventBus.getDefault().post(new SSMessageBean(666));
                    // For example, two failed entries give ok false and the message
                    // "同步完成，2条数据同步失败".
                    listener.onDone(failed == 0, failed == 0 ? "同步成功" : "同步完成，" + failed + "条数据同步失败");
                }
            });
        }

        /** Keeps a server bill here as synced, replacing the local copy of the same wp_timestamp. */
        private static void store(Map<String, String> m) {
            // All parsing happens before the local delete, so a malformed entry throws while the
            // existing local copy is still in place. When the user id is 0, the appid config value
            // is stored as the owner instead.
            SettingsStore settings = SettingsStore.getInstance();
            WritePenBeanEA b = new WritePenBeanEA();
            b.setWp_timestamp(Long.parseLong(m.get("wp_timestamp")));
            b.setWp_book_id(m.get("book_id"));
            b.setWp_data(DateUtil.parseDate(m.get("wp_date"), TIME));
            b.setWp_amount_money(Double.parseDouble(m.get("wp_amount_money")));
            b.setWp_type(Integer.parseInt(m.get("wp_type")));
            b.setWp_source_use(m.get("wp_source_use"));
            b.setWp_saccount_type(m.get("wp_saccount_type"));
            b.setWp_remarks(m.get("wp_remarks"));
            b.setWp_user_id(settings.getUserId() == 0 ? ConfigUtil.getValue("appid") : settings.getUserId() + "");
            b.setWp_synchronization_status(0);
            WritePenDataAccess.deleteByTimestamp(b.getWp_timestamp());
            b.save();
        }

        /** A step's answer: a lapsed login ends the run, anything else goes on to the next step. */
        private abstract class Answer<T extends CommonValueBean> extends BaseCallback<T> {
            abstract void answered(T bean);

            @Override
            public void onSuccess(Response response, T bean) {
                if (!bean.issucc() && "0x1002".equals(bean.getCode())) {
                    listener.onDone(false, "登录信息失效,请重新登录");
                    return;
                }
                answered(bean);
                // After the pull the queue is empty, so the chain stops there.
                if (!steps.isEmpty()) next();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // HTTP errors and connection failures both end the run with the same network
                // message.
                onFailure(null, e);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Logger.log("数据同步失败:" + e);
                listener.onDone(false, "同步失败，请检查网络");
            }

            /**
             * Nothing is shown before each request, unlike FeedCallback, because this callback is
             * not tied to an activity.
             */
            @Override
            public void onRequestBefore() {
            }
        }
    }
}
