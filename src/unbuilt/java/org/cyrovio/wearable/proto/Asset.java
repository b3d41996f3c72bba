/*
 * Immutable message with one optional string placed at tag 4, so it is read and written under
 * field number 4; no other tags are declared. A nested Builder fills the field, and build() routes
 * through the private constructor. Equality and the cached hash depend on that string alone.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class Asset extends Message {

    public static final String DEFAULT_DIGEST = "";

    @ProtoField(tag = 4, type = STRING)
    public final String digest;

    public Asset(String digest) {
        this.digest = digest;
    }

    private Asset(Builder builder) {
        this(builder.digest);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Asset)) return false;
        return equals(digest, ((Asset) o).digest);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks a hash that has not been cached. A null digest, or one whose hash is 0, is
        // therefore hashed again on every call.
        return result != 0 ? result : (hashCode = digest != null ? digest.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<Asset> {

        public String digest;

        public Builder() {
        }

        public Builder(Asset message) {
            super(message);
            if (message == null) return;
            this.digest = message.digest;
        }

        public Builder digest(String digest) {
            this.digest = digest;
            return this;
        }

        @Override
        public Asset build() {
            return new Asset(this);
        }
    }
}
