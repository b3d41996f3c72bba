/*
 * Immutable message pairing a ChannelDataHeader at tag 1 with a boolean finalMessage flag at tag
 * 2. A Builder collects both values, and build() passes them through the private constructor.
 * Equality and the cached hash both look at the header and the flag, so header comparison is
 * delegated to ChannelDataHeader's own equals and hashCode.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class ChannelDataAckRequest extends Message {

    public static final Boolean DEFAULT_FINALMESSAGE = false;

    @ProtoField(tag = 1)
    public final ChannelDataHeader header;

    @ProtoField(tag = 2, type = BOOL)
    public final Boolean finalMessage;

    public ChannelDataAckRequest(ChannelDataHeader header, Boolean finalMessage) {
        this.header = header;
        this.finalMessage = finalMessage;
    }

    private ChannelDataAckRequest(Builder builder) {
        this(builder.header, builder.finalMessage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChannelDataAckRequest)) return false;
        ChannelDataAckRequest other = (ChannelDataAckRequest) o;
        return equals(header, other.header)
                && equals(finalMessage, other.finalMessage);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The header's own hash seeds the result. For example, a null header with finalMessage
            // false gives 0*37 + 1237 = 1237, since Boolean.FALSE hashes to 1237.
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (finalMessage != null ? finalMessage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelDataAckRequest> {

        public ChannelDataHeader header;

        public Boolean finalMessage;

        public Builder() {
        }

        /**
         * The builder keeps the same header reference as the source message rather than building a
         * new header.
         */
        public Builder(ChannelDataAckRequest message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.finalMessage = message.finalMessage;
        }

        public Builder header(ChannelDataHeader header) {
            this.header = header;
            return this;
        }

        public Builder finalMessage(Boolean finalMessage) {
            this.finalMessage = finalMessage;
            return this;
        }

        @Override
        public ChannelDataAckRequest build() {
            return new ChannelDataAckRequest(this);
        }
    }
}
