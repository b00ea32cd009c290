// Stand-in for the ad library's repackaged copy of EventBus (not served by any registry): a bus of its own, apart
// from the app's, that hands the work on to org.greenrobot EventBus; the methods marked with this package's
// @Subscribe reach it through a subscriber index.
package quys.external.eventbus;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static volatile EventBus defaultInstance;
    private final org.greenrobot.eventbus.EventBus bus;

    /**
     * Private here, so getDefault gives the only bus, unlike EventBus, whose constructor is
     * public.
     */
    private EventBus() {
        bus = org.greenrobot.eventbus.EventBus.builder().addIndex(new SubscriberInfoIndex() {
            @Override
            public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
                return infoOf(subscriberClass);
            }
        }).build();
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static SubscriberInfo infoOf(Class<?> clazz) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : clazz.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Public static methods pass this check, whereas EventBus leaves out static and
            // abstract methods.
            if (subscribe == null || !Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 1) {
                continue;
            }
            methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                    org.greenrobot.eventbus.ThreadMode.valueOf(subscribe.threadMode().name()),
                    subscribe.priority(), subscribe.sticky()));
        }
        if (methods.isEmpty()) {
            return null;
        }
        return new SimpleSubscriberInfo(clazz, true, methods.toArray(new SubscriberMethodInfo[0]));
    }
}
