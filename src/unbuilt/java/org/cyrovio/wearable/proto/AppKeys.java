/*
 * Immutable message holding a repeated list of AppKey messages at tag 1. The constructor stores
 * the list through immutableCopyOf instead of keeping the caller's reference. A Builder collects
 * the list, and build() routes it through the private constructor. Equality compares the lists,
 * and the list hash is cached in the inherited hashCode field.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class AppKeys extends Message {

    public static final List<AppKey> DEFAULT_APPKEYS = Collections.emptyList();

    @ProtoField(tag = 1, messageType = AppKey.class, label = REPEATED)
    public final List<AppKey> appKeys;

    public AppKeys(List<AppKey> appKeys) {
        this.appKeys = immutableCopyOf(appKeys);
    }

    private AppKeys(Builder builder) {
        this(builder.appKeys);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppKeys)) return false;
        return equals(appKeys, ((AppKeys) o).appKeys);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, not 0, so that case is cached like any other. An empty list
        // also hashes to 1 under List.hashCode, so null and empty collide here.
        return result != 0 ? result : (hashCode = appKeys != null ? appKeys.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<AppKeys> {

        public List<AppKey> appKeys;

        public Builder() {
        }

        public Builder(AppKeys message) {
            super(message);
            if (message == null) return;
            this.appKeys = copyOf(message.appKeys);
        }

        public Builder appKeys(List<AppKey> appKeys) {
            this.appKeys = checkForNulls(appKeys);
            return this;
        }

        @Override
        public AppKeys build() {
            return new AppKeys(this);
        }
    }
}
