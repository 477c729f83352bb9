package com.mvvm.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus keyed by any object (the repositories use random string keys). Repositories post
 * through {@link #post}; screens observe the channel of a key, bound to their lifecycle.
 */
public final class LiveBus {

    private static final Map<Object, Channel<Object>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LiveBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> with(Object key) {
        Channel<Object> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel<>();
            CHANNELS.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    /** Delivers on the main thread; every value is delivered, none is merged with the next. */
    public static void post(Object key, Object value) {
        Channel<Object> channel = with(key);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.set(value);
        } else {
            MAIN.post(() -> channel.set(value));
        }
    }

    /**
     * One key's stream. An observer gets only the values posted after it registered, so a screen
     * opened later does not replay another screen's old answer.
     */
    public static final class Channel<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private int version;

        private void set(T value) {
            version++;
            data.setValue(value);
        }

        /** S may be a parameterized form of T, e.g. Observer&lt;ReturnResult&lt;Foo&gt;&gt; for ReturnResult.class. */
        @SuppressWarnings("unchecked")
        public <S extends T> void observe(LifecycleOwner owner, Observer<S> observer) {
            final int start = version;
            data.observe(owner, value -> {
                if (version > start) {
                    observer.onChanged((S) value);
                }
            });
        }
    }
}
