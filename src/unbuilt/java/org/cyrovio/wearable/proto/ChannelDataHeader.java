/*
 * Immutable message made of a channel id (int64, tag 1), an operator flag (bool, tag 2) and a
 * request id (int64, tag 3). ChannelDataAckRequest embeds it as its header, and that class's
 * equality and hash call into this class's equals and hashCode. Values come from the public
 * constructor or from a Builder whose build() hands itself to the private constructor.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;

public final class ChannelDataHeader extends Message {

    public static final Long DEFAULT_CHANNELID = 0L;

    public static final Boolean DEFAULT_FROMCHANNELOPERATOR = false;

    /**
     * Refers to the same Long object as DEFAULT_CHANNELID, so both defaults are that one 0L
     * instance.
     */
    public static final Long DEFAULT_REQUESTID = DEFAULT_CHANNELID;

    @ProtoField(tag = 1, type = INT64)
    public final Long channelId;

    @ProtoField(tag = 2, type = BOOL)
    public final Boolean fromChannelOperator;

    @ProtoField(tag = 3, type = INT64)
    public final Long requestId;

    public ChannelDataHeader(Long channelId, Boolean fromChannelOperator, Long requestId) {
        this.channelId = channelId;
        this.fromChannelOperator = fromChannelOperator;
        this.requestId = requestId;
    }

    private ChannelDataHeader(Builder builder) {
        // channelId and requestId are both Long, so swapping them here would compile but store
        // each value in the other's field.
        this(builder.channelId, builder.fromChannelOperator, builder.requestId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChannelDataHeader)) return false;
        ChannelDataHeader other = (ChannelDataHeader) o;
        // All three fields must match. A header with requestId null is unequal to one with
        // requestId 0, because the default is never applied.
        return equals(channelId, other.channelId)
                && equals(fromChannelOperator, other.fromChannelOperator)
                && equals(requestId, other.requestId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: channelId 5L, fromChannelOperator true and requestId null give 5,
            // then 5*37+1231 = 1416, then 1416*37+0 = 52392, which is then cached.
            result = channelId != null ? channelId.hashCode() : 0;
            result = result * 37 + (fromChannelOperator != null ? fromChannelOperator.hashCode() : 0);
            result = result * 37 + (requestId != null ? requestId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelDataHeader> {

        public Long channelId;

        public Boolean fromChannelOperator;

        public Long requestId;

        public Builder() {
        }

        /**
         * Copying an existing header lets, for instance, requestId be changed while the channel
         * fields are kept. A null message leaves all three fields null.
         */
        public Builder(ChannelDataHeader message) {
            super(message);
            if (message == null) return;
            this.channelId = message.channelId;
            this.fromChannelOperator = message.fromChannelOperator;
            this.requestId = message.requestId;
        }

        public Builder channelId(Long channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder fromChannelOperator(Boolean fromChannelOperator) {
            this.fromChannelOperator = fromChannelOperator;
            return this;
        }

        public Builder requestId(Long requestId) {
            this.requestId = requestId;
            return this;
        }

        @Override
        public ChannelDataHeader build() {
            return new ChannelDataHeader(this);
        }
    }
}
