/*
 * Immutable message made of an int32 type, an int64 channel id, an operator flag, three strings
 * (package name, signature digest, path) and an int32 close error code, at tags 1 through 7.
 * Values are set either through the public seven-argument constructor or by filling a Builder. The
 * Builder's build() hands itself to the private constructor, which forwards every builder field in
 * parameter order. Equality compares all seven fields, and the hash folds them together once and
 * caches the result.
 */
package org.cyrovio.wearable.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class ChannelControlRequest extends Message {

    /**
     * None of the DEFAULT_ constants is used by the constructors or the builder shown here. A
     * field left unset therefore stays null in the message.
     */
    public static final String DEFAULT_PACKAGENAME = "";

    public static final String DEFAULT_PATH = "";

    public static final String DEFAULT_SIGNATUREDIGEST = "";

    public static final Integer DEFAULT_TYPE = 0;

    public static final Long DEFAULT_CHANNELID = 0L;

    public static final Boolean DEFAULT_FROMCHANNELOPERATOR = false;

    /**
     * Refers to the same Integer object as DEFAULT_TYPE, so both defaults are that one 0 instance.
     */
    public static final Integer DEFAULT_CLOSEERRORCODE = DEFAULT_TYPE;

    @ProtoField(tag = 1, type = INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = INT64)
    public final Long channelId;

    @ProtoField(tag = 3, type = BOOL)
    public final Boolean fromChannelOperator;

    @ProtoField(tag = 4, type = STRING)
    public final String packageName;

    @ProtoField(tag = 5, type = STRING)
    public final String signatureDigest;

    @ProtoField(tag = 6, type = STRING)
    public final String path;

    @ProtoField(tag = 7, type = INT32)
    public final Integer closeErrorCode;

    /**
     * Each argument is stored exactly as given, with no checks and no defaults, so a null argument
     * leaves that field null.
     */
    public ChannelControlRequest(Integer type, Long channelId, Boolean fromChannelOperator, String packageName, String signatureDigest, String path, Integer closeErrorCode) {
        this.type = type;
        this.channelId = channelId;
        this.fromChannelOperator = fromChannelOperator;
        this.packageName = packageName;
        this.signatureDigest = signatureDigest;
        this.path = path;
        this.closeErrorCode = closeErrorCode;
    }

    private ChannelControlRequest(Builder builder) {
        // The argument order must match the public constructor's parameters. packageName,
        // signatureDigest and path are all Strings, so a swap among them would still compile but
        // store each value in the wrong field.
        this(builder.type, builder.channelId, builder.fromChannelOperator, builder.packageName, builder.signatureDigest, builder.path, builder.closeErrorCode);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChannelControlRequest)) return false;
        ChannelControlRequest other = (ChannelControlRequest) o;
        // Every field takes part, so two requests that differ only in closeErrorCode are unequal.
        return equals(type, other.type)
                && equals(channelId, other.channelId)
                && equals(fromChannelOperator, other.fromChannelOperator)
                && equals(packageName, other.packageName)
                && equals(signatureDigest, other.signatureDigest)
                && equals(path, other.path)
                && equals(closeErrorCode, other.closeErrorCode);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero doubles as "not yet computed". A request whose fields fold to 0, such as one with
        // all seven fields null, is rehashed on each call.
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            // Each step multiplies the running value by 37 before adding the next field's hash.
            // For example, type 2 and channelId 3L give 2*37+3 = 77 after this line.
            result = result * 37 + (channelId != null ? channelId.hashCode() : 0);
            result = result * 37 + (fromChannelOperator != null ? fromChannelOperator.hashCode() : 0);
            result = result * 37 + (packageName != null ? packageName.hashCode() : 0);
            result = result * 37 + (signatureDigest != null ? signatureDigest.hashCode() : 0);
            result = result * 37 + (path != null ? path.hashCode() : 0);
            result = result * 37 + (closeErrorCode != null ? closeErrorCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChannelControlRequest> {

        public Integer type;

        public Long channelId;

        public Boolean fromChannelOperator;

        public String packageName;

        public String signatureDigest;

        public String path;

        public Integer closeErrorCode;

        public Builder() {
        }

        /**
         * Copies each field of an existing request so that one field can be changed before
         * rebuilding. With a null message, the builder keeps every field null.
         */
        public Builder(ChannelControlRequest message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.channelId = message.channelId;
            this.fromChannelOperator = message.fromChannelOperator;
            this.packageName = message.packageName;
            this.signatureDigest = message.signatureDigest;
            this.path = message.path;
            this.closeErrorCode = message.closeErrorCode;
        }

        /**
         * Each setter returns this, so calls can be chained and ended with build().
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder channelId(Long channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder fromChannelOperator(Boolean fromChannelOperator) {
            this.fromChannelOperator = fromChannelOperator;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder signatureDigest(String signatureDigest) {
            this.signatureDigest = signatureDigest;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder closeErrorCode(Integer closeErrorCode) {
            this.closeErrorCode = closeErrorCode;
            return this;
        }

        @Override
        public ChannelControlRequest build() {
            return new ChannelControlRequest(this);
        }
    }
}
