/* Stand-in for EaseIMKit's message type registry (com.hyphenate.easeui.manager.EaseMessageTypeSetManager):
 * the delegate classes in the order they were added, and the default one, used when no other takes a
 * message. Each chat list makes its own delegates from them. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager instance = new EaseMessageTypeSetManager();
    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> types = new ArrayList<>();
    private Class<? extends EaseMessageAdapterDelegate<?, ?>> defaultType = EaseTextAdapterDelegate.class;

    public static EaseMessageTypeSetManager getInstance() {
        return instance;
    }

    public EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (!types.contains(type)) types.add(type);
        return this;
    }

    public EaseMessageTypeSetManager setDefaultMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        defaultType = type;
        return this;
    }

    /** New delegates, in the order added, with the default last. */
    @SuppressWarnings("unchecked")
    public List<EaseMessageAdapterDelegate<EMMessage, ?>> newDelegates() {
        List<EaseMessageAdapterDelegate<EMMessage, ?>> list = new ArrayList<>();
        List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> all = new ArrayList<>(types);
        all.add(defaultType);
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> type : all) {
            try {
                list.add((EaseMessageAdapterDelegate<EMMessage, ?>) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Delegate needs a public no-arg constructor: " + type, e);
            }
        }
        return list;
    }
}
