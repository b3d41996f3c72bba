/*
 * Immutable message carrying one optional string at tag 1, with a nested Builder that gathers the
 * value and passes itself to the private constructor when build() is called. Equality compares
 * only that string, and its hash is computed once from the string and stored in the inherited
 * hashCode field.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class AckAsset extends Message {

    public static final String DEFAULT_DIGEST = "";

    @ProtoField(tag = 1, type = STRING)
    public final String digest;

    public AckAsset(String digest) {
        this.digest = digest;
    }

    private AckAsset(Builder builder) {
        this(builder.digest);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AckAsset)) return false;
        return equals(digest, ((AckAsset) o).digest);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored value of 0 means the hash has not been computed yet. So a null digest, or one
        // whose hash is 0, is hashed again on every call instead of being cached.
        return result != 0 ? result : (hashCode = digest != null ? digest.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<AckAsset> {

        public String digest;

        public Builder() {
        }

        public Builder(AckAsset message) {
            super(message);
            if (message == null) return;
            this.digest = message.digest;
        }

        public Builder digest(String digest) {
            this.digest = digest;
            return this;
        }

        @Override
        public AckAsset build() {
            return new AckAsset(this);
        }
    }
}
