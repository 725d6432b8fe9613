// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
// Clients in this process that log in and subscribe to the same channel get each other's published
// messages (not their own); events arrive on the main thread.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    private static final Map<String, Set<RtmClient>> CHANNELS = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RtmConfig config;
    private boolean loggedIn;
    private final Map<String, SubscribeOptions> subscribed = new HashMap<>();

    private RtmClient(RtmConfig config) {
        this.config = config;
    }

    public static RtmClient create(RtmConfig config) throws Exception {
        if (config == null || config.appId == null || config.appId.isEmpty() || config.userId == null || config.userId.isEmpty()) {
            throw new Exception("invalid RtmConfig");
        }
        return new RtmClient(config);
    }

    /**
     * Any token that is not empty is accepted, with no server check.
     */
    public void login(String token, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty()) {
            fail(callback, -10005, "invalid token");
            return;
        }
        loggedIn = true;
        succeed(callback);
        if (config.eventListener != null) {
            main.post(() -> config.eventListener.onLinkStateEvent(new LinkStateEvent("CONNECTED")));
        }
    }

    /**
     * Presence events are never sent here, whatever withPresence says, while the SDK reports them
     * to subscribers that ask for them.
     */
    public void subscribe(String channel, SubscribeOptions options, ResultCallback<Void> callback) {
        if (!loggedIn) {
            fail(callback, -10002, "not logged in");
            return;
        }
        synchronized (CHANNELS) {
            CHANNELS.computeIfAbsent(channel, k -> new LinkedHashSet<>()).add(this);
            subscribed.put(channel, options == null ? new SubscribeOptions() : options);
        }
        succeed(callback);
    }

    public void unsubscribe(String channel, ResultCallback<Void> callback) {
        synchronized (CHANNELS) {
            Set<RtmClient> set = CHANNELS.get(channel);
            if (set != null) set.remove(this);
            subscribed.remove(channel);
        }
        succeed(callback);
    }

    public void publish(String channel, String message, PublishOptions options, ResultCallback<Void> callback) {
        if (!loggedIn) {
            fail(callback, -10002, "not logged in");
            return;
        }
        Set<RtmClient> targets;
        synchronized (CHANNELS) {
            targets = new LinkedHashSet<>(CHANNELS.getOrDefault(channel, new LinkedHashSet<>()));
        }
        for (RtmClient c : targets) {
            SubscribeOptions o = c.subscribed.get(channel);
            if (c != this && c.config.eventListener != null && o != null && o.withMessage) {
                MessageEvent event = new MessageEvent(channel, config.userId, new RtmMessage(message));
                c.main.post(() -> c.config.eventListener.onMessageEvent(event));
            }
        }
        succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (CHANNELS) {
            for (String channel : subscribed.keySet()) {
                Set<RtmClient> set = CHANNELS.get(channel);
                if (set != null) set.remove(this);
            }
            subscribed.clear();
        }
        loggedIn = false;
        succeed(callback);
    }

    public void release() {
        logout(null);
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) main.post(() -> callback.onSuccess(null));
    }

    private void fail(ResultCallback<Void> callback, int code, String reason) {
        if (callback != null) main.post(() -> callback.onFailure(new ErrorInfo(code, reason)));
    }
}
