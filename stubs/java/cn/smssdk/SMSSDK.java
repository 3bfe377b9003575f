/*
 * Stand-in for Mob's SMS verification service SDK (cn.smssdk.SMSSDK), which can't be had here.
 * getVerificationCode makes a 4-digit code for the phone number and logs it (tag "SMSSDK")
 * instead of texting it; submitVerificationCode checks what is submitted against it. As the real
 * SDK does, both answer every registered EventHandler from a worker thread. lastCode() gives the
 * last code made, as a person would read it from the phone.
 */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SMSSDK {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SMSSDK");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile String lastCode;

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** Makes a new code for the number (replacing an older one) and "sends" it to the log. */
    public static void getVerificationCode(String country, String phone) {
        worker.execute(() -> {
            if (phone == null || !phone.matches("\\d{5,20}")) {
                afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                        new IllegalArgumentException("invalid phone number: " + phone));
                return;
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(country + phone, code);
            lastCode = code;
            Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
            // This is always false here. The real SDK passes a Boolean that is true when the
            // number was verified without a code, a case this never reports.
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
        });
    }

    /** Checks the code against the one made for the number; a matched code is used up. */
    public static void submitVerificationCode(String country, String phone, String code) {
        worker.execute(() -> {
            String key = country + phone;
            if (code == null || !code.equals(codes.get(key))) {
                afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                        new IllegalArgumentException("wrong verification code for " + phone));
                return;
            }
            codes.remove(key);
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        });
    }

    /** The last code made, as the phone that got it would show it. */
    public static String lastCode() {
        return lastCode;
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
