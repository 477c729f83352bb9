package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SMS messages the stand-in "sent" (the phone is a device). Tests and the start command read the
 * codes here, or over GET /__stub/outbox?phone=.
 */
public final class Outbox {
    public static final class Sms {
        public final String phone;
        public final String code;
        public final String time;

        Sms(String phone, String code) {
            this.phone = phone;
            this.code = code;
            this.time = Store.now();
        }
    }

    public static final List<Sms> MESSAGES = Collections.synchronizedList(new ArrayList<>());

    static void send(String phone, String code) {
        MESSAGES.add(new Sms(phone, code));
        System.out.println("[backend] SMS to " + phone + ": code " + code);
    }

    /** The last code sent to the phone, or null. */
    public static String latestCode(String phone) {
        synchronized (MESSAGES) {
            for (int i = MESSAGES.size() - 1; i >= 0; i--) {
                if (MESSAGES.get(i).phone.equals(phone)) {
                    return MESSAGES.get(i).code;
                }
            }
        }
        return null;
    }

    /** Messages sent to the phone (all when phone is null), oldest first. */
    public static List<Sms> to(String phone) {
        List<Sms> out = new ArrayList<>();
        synchronized (MESSAGES) {
            for (Sms m : MESSAGES) {
                if (phone == null || m.phone.equals(phone)) {
                    out.add(m);
                }
            }
        }
        return out;
    }
}
