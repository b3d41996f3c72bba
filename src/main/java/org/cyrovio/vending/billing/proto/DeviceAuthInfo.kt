/*
 * Holds one protobuf message made of boolean, integer, string, map, repeated and nested fields,
 * and converts it to and from the proto2 wire format. The class keeps the values as read-only
 * nullable properties, where null means the tag was absent. The Builder holds the same values in
 * mutable form until build() creates an instance, and newBuilder() and copy() go the other way.
 * ADAPTER in the companion does all encoding and decoding: decode fills local variables tag by tag
 * and calls the constructor, while encodedSize and the two encode methods read the properties back
 * in a fixed tag order. Tags the adapter does not know are kept as raw bytes in unknownFields, so
 * re-encoding does not lose them.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each scalar property carries its tag number and adapter in a WireField annotation. The tags are
 * not contiguous, so schemaIndex, not the tag, gives the declaration order. authParams and
 * allowedGoogleAccounts are plain constructor parameters without val, because the body properties
 * below store copies of them. Every parameter has a default, so a no-argument instance has all
 * scalars null, both collections empty and no unknown bytes.
 */
class DeviceAuthInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
    )
    @JvmField
    val canAuthenticate: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
    )
    @JvmField
    val isBiometricStrong: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    @JvmField
    val fingerprintValid: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    @JvmField
    val desiredAuthMethod: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    @JvmField
    val unknown5: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5,
    )
    @JvmField
    val authFrequency: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 6,
    )
    @JvmField
    val lastGaiaAuthTimestamp: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7,
    )
    @JvmField
    val unknown9: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 8,
    )
    @JvmField
    val isAcquireCachingDisabled: Boolean? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 9,
    )
    @JvmField
    val userHasFop: Boolean? = null,
    authParams: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 11,
    )
    @JvmField
    val unknown20: Boolean? = null,
    @field:WireField(
        tag = 26,
        adapter = "org.cyrovio.vending.billing.proto.ItemColor#ADAPTER",
        schemaIndex = 12,
    )
    @JvmField
    val itemColor: ItemColor? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 13,
    )
    @JvmField
    val droidGuardPayload: String? = null,
    @field:WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 14,
    )
    @JvmField
    val verificationMethodSelectionMode: Int? = null,
    allowedGoogleAccounts: List<AccountNameMessage> = emptyList(),
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 16,
    )
    @JvmField
    val isAccessibilityServiceEnabled: Boolean? = null,
    @field:WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 17,
    )
    @JvmField
    val isAccessibilityEnabledInConfig: Boolean? = null,
    @field:WireField(
        tag = 43,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 18,
    )
    @JvmField
    val hasSeenPurchaseSessionAuthRequirementPrompt: Boolean? = null,
    @field:WireField(
        tag = 44,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 19,
    )
    @JvmField
    val isAuthRationalizationFinished: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceAuthInfo, DeviceAuthInfo.Builder>(ADAPTER, unknownFields) {
    // Tag 18 is a map with string keys and string values. It is declared in the class body so the
    // stored value is the copy made below rather than the argument.
    @WireField(
        tag = 18,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 10,
    )
    // immutableCopyOf receives the field name so that a failure while copying can name the field.
    // Its result is what equals, hashCode, toString and the adapter all read.
    @JvmField
    val authParams: Map<String, String> = immutableCopyOf("authParams", authParams)

    // Tag 37 is repeated. Each element becomes its own entry on the wire, and the list order is
    // the order written and read.
    @WireField(
        tag = 37,
        adapter = "org.cyrovio.vending.billing.proto.AccountNameMessage#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 15,
    )
    // Copied the same way as authParams, so later changes to the list a caller passed in do not
    // reach this message.
    @JvmField
    val allowedGoogleAccounts: List<AccountNameMessage> =
        immutableCopyOf("allowedGoogleAccounts", allowedGoogleAccounts)

    // Copies every property, including both collections and the preserved unknown bytes, into a
    // fresh Builder. Changing the builder afterwards leaves this instance as it was, because its
    // properties are read-only.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.canAuthenticate = canAuthenticate
        builder.isBiometricStrong = isBiometricStrong
        builder.fingerprintValid = fingerprintValid
        builder.desiredAuthMethod = desiredAuthMethod
        builder.unknown5 = unknown5
        builder.authFrequency = authFrequency
        builder.lastGaiaAuthTimestamp = lastGaiaAuthTimestamp
        builder.unknown9 = unknown9
        builder.isAcquireCachingDisabled = isAcquireCachingDisabled
        builder.userHasFop = userHasFop
        builder.authParams = authParams
        builder.unknown20 = unknown20
        builder.itemColor = itemColor
        builder.droidGuardPayload = droidGuardPayload
        builder.verificationMethodSelectionMode = verificationMethodSelectionMode
        builder.allowedGoogleAccounts = allowedGoogleAccounts
        builder.isAccessibilityServiceEnabled = isAccessibilityServiceEnabled
        builder.isAccessibilityEnabledInConfig = isAccessibilityEnabledInConfig
        builder.hasSeenPurchaseSessionAuthRequirementPrompt = hasSeenPurchaseSessionAuthRequirementPrompt
        builder.isAuthRationalizationFinished = isAuthRationalizationFinished
        // Without this step, a message rebuilt through newBuilder() would drop tags the adapter
        // does not know and re-encode to fewer bytes than were decoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when every property and the raw unknown bytes match. A null
    // field does not equal the same field set to false or 0, because proto2 keeps presence. The
    // order of the checks affects only speed, not the result.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceAuthInfo) return false
        // Compared first, so messages carrying different unrecognized tags never compare equal,
        // even when all known fields match.
        if (unknownFields != other.unknownFields) return false
        if (canAuthenticate != other.canAuthenticate) return false
        if (isBiometricStrong != other.isBiometricStrong) return false
        if (fingerprintValid != other.fingerprintValid) return false
        if (desiredAuthMethod != other.desiredAuthMethod) return false
        if (unknown5 != other.unknown5) return false
        if (authFrequency != other.authFrequency) return false
        if (lastGaiaAuthTimestamp != other.lastGaiaAuthTimestamp) return false
        if (unknown9 != other.unknown9) return false
        if (isAcquireCachingDisabled != other.isAcquireCachingDisabled) return false
        if (userHasFop != other.userHasFop) return false
        // Map equality ignores entry order, while the later check on allowedGoogleAccounts depends
        // on element order.
        if (authParams != other.authParams) return false
        if (unknown20 != other.unknown20) return false
        if (itemColor != other.itemColor) return false
        if (droidGuardPayload != other.droidGuardPayload) return false
        if (verificationMethodSelectionMode != other.verificationMethodSelectionMode) return false
        if (allowedGoogleAccounts != other.allowedGoogleAccounts) return false
        if (isAccessibilityServiceEnabled != other.isAccessibilityServiceEnabled) return false
        if (isAccessibilityEnabledInConfig != other.isAccessibilityEnabledInConfig) return false
        if (hasSeenPurchaseSessionAuthRequirementPrompt != other.hasSeenPurchaseSessionAuthRequirementPrompt) return false
        if (isAuthRationalizationFinished != other.isAuthRationalizationFinished) return false
        return true
    }

    // The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
    // computed. A hash that really comes out as 0 is therefore recomputed on every call, which
    // costs time but never changes the value. The properties are read-only, so a cached value
    // stays valid.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null. For example, a running value of 2 followed by canAuthenticate = true gives 2 *
            // 37 + 1231 = 1305, since true hashes to 1231 on the JVM. Overflow wraps silently in
            // Int arithmetic.
            result = result * 37 + (canAuthenticate?.hashCode() ?: 0)
            result = result * 37 + (isBiometricStrong?.hashCode() ?: 0)
            result = result * 37 + (fingerprintValid?.hashCode() ?: 0)
            // An Int hashes to itself, so the value is added directly, and a negative value lowers
            // the sum.
            result = result * 37 + (desiredAuthMethod ?: 0)
            result = result * 37 + (unknown5 ?: 0)
            result = result * 37 + (authFrequency ?: 0)
            result = result * 37 + (lastGaiaAuthTimestamp?.hashCode() ?: 0)
            result = result * 37 + (unknown9?.hashCode() ?: 0)
            result = result * 37 + (isAcquireCachingDisabled?.hashCode() ?: 0)
            result = result * 37 + (userHasFop?.hashCode() ?: 0)
            // The map's hash depends only on its entries, not their order, which agrees with the
            // map comparison in equals.
            result = result * 37 + authParams.hashCode()
            result = result * 37 + (unknown20?.hashCode() ?: 0)
            result = result * 37 + (itemColor?.hashCode() ?: 0)
            result = result * 37 + (droidGuardPayload?.hashCode() ?: 0)
            result = result * 37 + (verificationMethodSelectionMode ?: 0)
            // A list's hash depends on element order, which agrees with the list comparison in
            // equals.
            result = result * 37 + allowedGoogleAccounts.hashCode()
            result = result * 37 + (isAccessibilityServiceEnabled?.hashCode() ?: 0)
            result = result * 37 + (isAccessibilityEnabledInConfig?.hashCode() ?: 0)
            result = result * 37 + (hasSeenPurchaseSessionAuthRequirementPrompt?.hashCode() ?: 0)
            result = result * 37 + (isAuthRationalizationFinished?.hashCode() ?: 0)
            // Written once. Any later call returns it from the check at the top without folding
            // the fields again.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, leaving out nulls and empty collections. A message with
    // canAuthenticate = true and authFrequency = 2 prints as DeviceAuthInfo{canAuthenticate=true,
    // authFrequency=2}, and a message with nothing set prints as DeviceAuthInfo{}. Unknown bytes
    // are never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (canAuthenticate != null) result += "canAuthenticate=$canAuthenticate"
        if (isBiometricStrong != null) result += "isBiometricStrong=$isBiometricStrong"
        if (fingerprintValid != null) result += "fingerprintValid=$fingerprintValid"
        if (desiredAuthMethod != null) result += "desiredAuthMethod=$desiredAuthMethod"
        if (unknown5 != null) result += "unknown5=$unknown5"
        if (authFrequency != null) result += "authFrequency=$authFrequency"
        if (lastGaiaAuthTimestamp != null) result += "lastGaiaAuthTimestamp=$lastGaiaAuthTimestamp"
        if (unknown9 != null) result += "unknown9=$unknown9"
        if (isAcquireCachingDisabled != null) result += "isAcquireCachingDisabled=$isAcquireCachingDisabled"
        if (userHasFop != null) result += "userHasFop=$userHasFop"
        // The map and list print through their own toString, so nested AccountNameMessage values
        // appear in whatever form their toString gives.
        if (authParams.isNotEmpty()) result += "authParams=$authParams"
        if (unknown20 != null) result += "unknown20=$unknown20"
        if (itemColor != null) result += "itemColor=$itemColor"
        // This is the only string field, so it alone goes through sanitize before being joined
        // into the output instead of being inserted as it is.
        if (droidGuardPayload != null) result += "droidGuardPayload=${sanitize(droidGuardPayload)}"
        if (verificationMethodSelectionMode != null) result += "verificationMethodSelectionMode=$verificationMethodSelectionMode"
        if (allowedGoogleAccounts.isNotEmpty()) result += "allowedGoogleAccounts=$allowedGoogleAccounts"
        if (isAccessibilityServiceEnabled != null) result += "isAccessibilityServiceEnabled=$isAccessibilityServiceEnabled"
        if (isAccessibilityEnabledInConfig != null) result += "isAccessibilityEnabledInConfig=$isAccessibilityEnabledInConfig"
        if (hasSeenPurchaseSessionAuthRequirementPrompt != null) result += "hasSeenPurchaseSessionAuthRequirementPrompt=$hasSeenPurchaseSessionAuthRequirementPrompt"
        if (isAuthRationalizationFinished != null) result += "isAuthRationalizationFinished=$isAuthRationalizationFinished"
        return result.joinToString(prefix = "DeviceAuthInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(userHasFop = true) changes one field
    // and keeps the rest, including unknownFields. The result goes through the constructor, so
    // both collections are copied again there.
    fun copy(
        canAuthenticate: Boolean? = this.canAuthenticate,
        isBiometricStrong: Boolean? = this.isBiometricStrong,
        fingerprintValid: Boolean? = this.fingerprintValid,
        desiredAuthMethod: Int? = this.desiredAuthMethod,
        unknown5: Int? = this.unknown5,
        authFrequency: Int? = this.authFrequency,
        lastGaiaAuthTimestamp: Long? = this.lastGaiaAuthTimestamp,
        unknown9: Boolean? = this.unknown9,
        isAcquireCachingDisabled: Boolean? = this.isAcquireCachingDisabled,
        userHasFop: Boolean? = this.userHasFop,
        authParams: Map<String, String> = this.authParams,
        unknown20: Boolean? = this.unknown20,
        itemColor: ItemColor? = this.itemColor,
        droidGuardPayload: String? = this.droidGuardPayload,
        verificationMethodSelectionMode: Int? = this.verificationMethodSelectionMode,
        allowedGoogleAccounts: List<AccountNameMessage> = this.allowedGoogleAccounts,
        isAccessibilityServiceEnabled: Boolean? = this.isAccessibilityServiceEnabled,
        isAccessibilityEnabledInConfig: Boolean? = this.isAccessibilityEnabledInConfig,
        hasSeenPurchaseSessionAuthRequirementPrompt: Boolean? = this.hasSeenPurchaseSessionAuthRequirementPrompt,
        isAuthRationalizationFinished: Boolean? = this.isAuthRationalizationFinished,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceAuthInfo = DeviceAuthInfo(
        canAuthenticate,
        isBiometricStrong,
        fingerprintValid,
        desiredAuthMethod,
        unknown5,
        authFrequency,
        lastGaiaAuthTimestamp,
        unknown9,
        isAcquireCachingDisabled,
        userHasFop,
        authParams,
        unknown20,
        itemColor,
        droidGuardPayload,
        verificationMethodSelectionMode,
        allowedGoogleAccounts,
        isAccessibilityServiceEnabled,
        isAccessibilityEnabledInConfig,
        hasSeenPurchaseSessionAuthRequirementPrompt,
        isAuthRationalizationFinished,
        unknownFields
    )

    // The mutable counterpart used by newBuilder(), the companion build helper and callers that
    // assemble a message field by field. Each setter returns the same builder, so calls can be
    // chained. The only check made before build() is the element check on allowedGoogleAccounts.
    class Builder : Message.Builder<DeviceAuthInfo, Builder>() {
        // Builder fields are public and can be written directly, which bypasses the setter methods
        // below. They start null or empty to match the constructor's defaults.
        @JvmField
        var canAuthenticate: Boolean? = null

        @JvmField
        var isBiometricStrong: Boolean? = null

        @JvmField
        var fingerprintValid: Boolean? = null

        @JvmField
        var desiredAuthMethod: Int? = null

        @JvmField
        var unknown5: Int? = null

        @JvmField
        var authFrequency: Int? = null

        @JvmField
        var lastGaiaAuthTimestamp: Long? = null

        @JvmField
        var unknown9: Boolean? = null

        @JvmField
        var isAcquireCachingDisabled: Boolean? = null

        @JvmField
        var userHasFop: Boolean? = null

        // Held by reference here, and copied only when build() passes it to the constructor.
        // Changes made to the map between assignment and build() therefore appear in the built
        // message.
        @JvmField
        var authParams: Map<String, String> = emptyMap()

        @JvmField
        var unknown20: Boolean? = null

        @JvmField
        var itemColor: ItemColor? = null

        @JvmField
        var droidGuardPayload: String? = null

        @JvmField
        var verificationMethodSelectionMode: Int? = null

        @JvmField
        var allowedGoogleAccounts: List<AccountNameMessage> = emptyList()

        @JvmField
        var isAccessibilityServiceEnabled: Boolean? = null

        @JvmField
        var isAccessibilityEnabledInConfig: Boolean? = null

        @JvmField
        var hasSeenPurchaseSessionAuthRequirementPrompt: Boolean? = null

        @JvmField
        var isAuthRationalizationFinished: Boolean? = null

        // Passing null clears the field, so its tag is left out when the message is encoded.
        fun canAuthenticate(canAuthenticate: Boolean?): Builder {
            this.canAuthenticate = canAuthenticate
            return this
        }

        fun isBiometricStrong(isBiometricStrong: Boolean?): Builder {
            this.isBiometricStrong = isBiometricStrong
            return this
        }

        fun fingerprintValid(fingerprintValid: Boolean?): Builder {
            this.fingerprintValid = fingerprintValid
            return this
        }

        fun desiredAuthMethod(desiredAuthMethod: Int?): Builder {
            this.desiredAuthMethod = desiredAuthMethod
            return this
        }

        fun unknown5(unknown5: Int?): Builder {
            this.unknown5 = unknown5
            return this
        }

        fun authFrequency(authFrequency: Int?): Builder {
            this.authFrequency = authFrequency
            return this
        }

        fun lastGaiaAuthTimestamp(lastGaiaAuthTimestamp: Long?): Builder {
            this.lastGaiaAuthTimestamp = lastGaiaAuthTimestamp
            return this
        }

        fun unknown9(unknown9: Boolean?): Builder {
            this.unknown9 = unknown9
            return this
        }

        fun isAcquireCachingDisabled(isAcquireCachingDisabled: Boolean?): Builder {
            this.isAcquireCachingDisabled = isAcquireCachingDisabled
            return this
        }

        fun userHasFop(userHasFop: Boolean?): Builder {
            this.userHasFop = userHasFop
            return this
        }

        // Unlike the allowedGoogleAccounts setter, this one stores the map without checking its
        // entries.
        fun authParams(authParams: Map<String, String>): Builder {
            this.authParams = authParams
            return this
        }

        fun unknown20(unknown20: Boolean?): Builder {
            this.unknown20 = unknown20
            return this
        }

        fun itemColor(itemColor: ItemColor?): Builder {
            this.itemColor = itemColor
            return this
        }

        fun droidGuardPayload(droidGuardPayload: String?): Builder {
            this.droidGuardPayload = droidGuardPayload
            return this
        }

        fun verificationMethodSelectionMode(verificationMethodSelectionMode: Int?): Builder {
            this.verificationMethodSelectionMode = verificationMethodSelectionMode
            return this
        }

        fun allowedGoogleAccounts(allowedGoogleAccounts: List<AccountNameMessage>): Builder {
            // Throws when the list holds a null element, before anything is stored. Assigning the
            // field directly skips this check.
            checkElementsNotNull(allowedGoogleAccounts)
            this.allowedGoogleAccounts = allowedGoogleAccounts
            return this
        }

        fun isAccessibilityServiceEnabled(isAccessibilityServiceEnabled: Boolean?): Builder {
            this.isAccessibilityServiceEnabled = isAccessibilityServiceEnabled
            return this
        }

        fun isAccessibilityEnabledInConfig(isAccessibilityEnabledInConfig: Boolean?): Builder {
            this.isAccessibilityEnabledInConfig = isAccessibilityEnabledInConfig
            return this
        }

        fun hasSeenPurchaseSessionAuthRequirementPrompt(hasSeenPurchaseSessionAuthRequirementPrompt: Boolean?): Builder {
            this.hasSeenPurchaseSessionAuthRequirementPrompt = hasSeenPurchaseSessionAuthRequirementPrompt
            return this
        }

        fun isAuthRationalizationFinished(isAuthRationalizationFinished: Boolean?): Builder {
            this.isAuthRationalizationFinished = isAuthRationalizationFinished
            return this
        }

        // Passes each builder field to the constructor by name. buildUnknownFields() supplies the
        // bytes gathered through addUnknownFields, such as those copied in by newBuilder().
        override fun build(): DeviceAuthInfo = DeviceAuthInfo(
            canAuthenticate = canAuthenticate,
            isBiometricStrong = isBiometricStrong,
            fingerprintValid = fingerprintValid,
            desiredAuthMethod = desiredAuthMethod,
            unknown5 = unknown5,
            authFrequency = authFrequency,
            lastGaiaAuthTimestamp = lastGaiaAuthTimestamp,
            unknown9 = unknown9,
            isAcquireCachingDisabled = isAcquireCachingDisabled,
            userHasFop = userHasFop,
            authParams = authParams,
            unknown20 = unknown20,
            itemColor = itemColor,
            droidGuardPayload = droidGuardPayload,
            verificationMethodSelectionMode = verificationMethodSelectionMode,
            allowedGoogleAccounts = allowedGoogleAccounts,
            isAccessibilityServiceEnabled = isAccessibilityServiceEnabled,
            isAccessibilityEnabledInConfig = isAccessibilityEnabledInConfig,
            hasSeenPurchaseSessionAuthRequirementPrompt = hasSeenPurchaseSessionAuthRequirementPrompt,
            isAuthRationalizationFinished = isAuthRationalizationFinished,
            unknownFields = buildUnknownFields(),
        )
    }

    // Holds the adapter that every instance is constructed with, plus a block-style build helper.
    companion object {
        /**
         * Declared LENGTH_DELIMITED because a whole message is written as one length-prefixed
         * block when it is nested in another message. The type URL, PROTO_2 syntax and file name
         * describe the schema this adapter belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceAuthInfo> =
            object : ProtoAdapter<DeviceAuthInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                DeviceAuthInfo::class,
                "type.googleapis.com/DeviceAuthInfo",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // A map field needs its own adapter that pairs a key adapter with a value adapter.
                // Because it is lazy, it is built on first use and then shared by encodedSize,
                // both encode methods and decode.
                private val authParamsAdapter: ProtoAdapter<Map<String, String>> by lazy {
                    newMapAdapter(
                        STRING,
                        STRING
                    )
                }

                // Adds up the tagged size of each field, where a null scalar or empty collection
                // adds 0. For example, canAuthenticate = true costs 2 bytes: one key byte for tag
                // 1 and one value byte. isAuthRationalizationFinished = true costs 3, because tag
                // 44 shifted left three bits is 352, which needs a two-byte varint key. This must
                // cover the same fields as the encode methods, or a length prefix built from it
                // would not match the written bytes.
                override fun encodedSize(value: DeviceAuthInfo): Int =
                    BOOL.encodedSizeWithTag(1, value.canAuthenticate) +
                            BOOL.encodedSizeWithTag(2, value.isBiometricStrong) +
                            BOOL.encodedSizeWithTag(3, value.fingerprintValid) +
                            INT32.encodedSizeWithTag(4, value.desiredAuthMethod) +
                            INT32.encodedSizeWithTag(5, value.unknown5) +
                            INT32.encodedSizeWithTag(6, value.authFrequency) +
                            INT64.encodedSizeWithTag(8, value.lastGaiaAuthTimestamp) +
                            BOOL.encodedSizeWithTag(9, value.unknown9) +
                            BOOL.encodedSizeWithTag(11, value.isAcquireCachingDisabled) +
                            BOOL.encodedSizeWithTag(16, value.userHasFop) +
                            authParamsAdapter.encodedSizeWithTag(18, value.authParams) +
                            BOOL.encodedSizeWithTag(20, value.unknown20) +
                            ItemColor.ADAPTER.encodedSizeWithTag(26, value.itemColor) +
                            STRING.encodedSizeWithTag(30, value.droidGuardPayload) +
                            INT32.encodedSizeWithTag(36, value.verificationMethodSelectionMode) +
                            AccountNameMessage.ADAPTER.asRepeated().encodedSizeWithTag(37, value.allowedGoogleAccounts) +
                            BOOL.encodedSizeWithTag(41, value.isAccessibilityServiceEnabled) +
                            BOOL.encodedSizeWithTag(42, value.isAccessibilityEnabledInConfig) +
                            BOOL.encodedSizeWithTag(43, value.hasSeenPurchaseSessionAuthRequirementPrompt) +
                            BOOL.encodedSizeWithTag(44, value.isAuthRationalizationFinished) +
                            value.unknownFields.size

                // Writes the fields in ascending tag order, followed by the preserved unknown
                // bytes. Adding a field means adding it here, in the reverse encode, in
                // encodedSize and in decode.
                override fun encode(writer: ProtoWriter, value: DeviceAuthInfo) {
                    BOOL.encodeWithTag(writer, 1, value.canAuthenticate)
                    BOOL.encodeWithTag(writer, 2, value.isBiometricStrong)
                    BOOL.encodeWithTag(writer, 3, value.fingerprintValid)
                    INT32.encodeWithTag(writer, 4, value.desiredAuthMethod)
                    INT32.encodeWithTag(writer, 5, value.unknown5)
                    INT32.encodeWithTag(writer, 6, value.authFrequency)
                    INT64.encodeWithTag(writer, 8, value.lastGaiaAuthTimestamp)
                    BOOL.encodeWithTag(writer, 9, value.unknown9)
                    BOOL.encodeWithTag(writer, 11, value.isAcquireCachingDisabled)
                    BOOL.encodeWithTag(writer, 16, value.userHasFop)
                    // Each map entry is written as its own tag-18 record holding a key and a
                    // value, so a map with three entries produces three records.
                    authParamsAdapter.encodeWithTag(writer, 18, value.authParams)
                    BOOL.encodeWithTag(writer, 20, value.unknown20)
                    ItemColor.ADAPTER.encodeWithTag(writer, 26, value.itemColor)
                    STRING.encodeWithTag(writer, 30, value.droidGuardPayload)
                    INT32.encodeWithTag(writer, 36, value.verificationMethodSelectionMode)
                    // asRepeated writes one tag-37 record per element in list order, and nothing
                    // for an empty list.
                    AccountNameMessage.ADAPTER.asRepeated()
                        .encodeWithTag(writer, 37, value.allowedGoogleAccounts)
                    BOOL.encodeWithTag(writer, 41, value.isAccessibilityServiceEnabled)
                    BOOL.encodeWithTag(writer, 42, value.isAccessibilityEnabledInConfig)
                    BOOL.encodeWithTag(writer, 43, value.hasSeenPurchaseSessionAuthRequirementPrompt)
                    BOOL.encodeWithTag(writer, 44, value.isAuthRationalizationFinished)
                    // Unknown bytes go after every known tag. A decoded and re-encoded message can
                    // therefore differ in byte order from its input when unknown tags were
                    // interleaved, even though no value changed.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the start. Fields are
                // therefore written here in descending tag order with the unknown bytes first, so
                // the finished bytes come out in the same order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: DeviceAuthInfo) {
                    // Written first, so in the finished output these bytes sit after every known
                    // field, as in the forward encode.
                    writer.writeBytes(value.unknownFields)
                    BOOL.encodeWithTag(writer, 44, value.isAuthRationalizationFinished)
                    BOOL.encodeWithTag(writer, 43, value.hasSeenPurchaseSessionAuthRequirementPrompt)
                    BOOL.encodeWithTag(writer, 42, value.isAccessibilityEnabledInConfig)
                    BOOL.encodeWithTag(writer, 41, value.isAccessibilityServiceEnabled)
                    AccountNameMessage.ADAPTER.asRepeated()
                        .encodeWithTag(writer, 37, value.allowedGoogleAccounts)
                    INT32.encodeWithTag(writer, 36, value.verificationMethodSelectionMode)
                    STRING.encodeWithTag(writer, 30, value.droidGuardPayload)
                    ItemColor.ADAPTER.encodeWithTag(writer, 26, value.itemColor)
                    BOOL.encodeWithTag(writer, 20, value.unknown20)
                    authParamsAdapter.encodeWithTag(writer, 18, value.authParams)
                    BOOL.encodeWithTag(writer, 16, value.userHasFop)
                    BOOL.encodeWithTag(writer, 11, value.isAcquireCachingDisabled)
                    BOOL.encodeWithTag(writer, 9, value.unknown9)
                    INT64.encodeWithTag(writer, 8, value.lastGaiaAuthTimestamp)
                    INT32.encodeWithTag(writer, 6, value.authFrequency)
                    INT32.encodeWithTag(writer, 5, value.unknown5)
                    INT32.encodeWithTag(writer, 4, value.desiredAuthMethod)
                    BOOL.encodeWithTag(writer, 3, value.fingerprintValid)
                    BOOL.encodeWithTag(writer, 2, value.isBiometricStrong)
                    // Tag 1 is written last and so lands at the very start of the output.
                    BOOL.encodeWithTag(writer, 1, value.canAuthenticate)
                }

                // Starts every field as null or empty and fills it in as tags arrive. A tag
                // missing from the input stays null, and an empty input yields a message with
                // nothing set.
                override fun decode(reader: ProtoReader): DeviceAuthInfo {
                    var canAuthenticate: Boolean? = null
                    var isBiometricStrong: Boolean? = null
                    var fingerprintValid: Boolean? = null
                    var desiredAuthMethod: Int? = null
                    var unknown5: Int? = null
                    var authFrequency: Int? = null
                    var lastGaiaAuthTimestamp: Long? = null
                    var unknown9: Boolean? = null
                    var isAcquireCachingDisabled: Boolean? = null
                    var userHasFop: Boolean? = null
                    // The map and the list collect into mutable locals because their tags may
                    // appear many times. The constructor copies them at the end.
                    val authParams = mutableMapOf<String, String>()
                    var unknown20: Boolean? = null
                    var itemColor: ItemColor? = null
                    var droidGuardPayload: String? = null
                    var verificationMethodSelectionMode: Int? = null
                    val allowedGoogleAccounts = mutableListOf<AccountNameMessage>()
                    var isAccessibilityServiceEnabled: Boolean? = null
                    var isAccessibilityEnabledInConfig: Boolean? = null
                    var hasSeenPurchaseSessionAuthRequirementPrompt: Boolean? = null
                    var isAuthRationalizationFinished: Boolean? = null
                    // forEachTag calls the block once per tag, in input order, until this
                    // message's bytes are used up. It returns the bytes recorded by
                    // readUnknownField, which receives any tag not listed here, such as 7 or 10.
                    val unknownFields = reader.forEachTag { tag ->
                        when(tag) {
                            // A singular tag that appears twice keeps only its last value, since
                            // each arrival overwrites the variable.
                            1 -> canAuthenticate = BOOL.decode(reader)
                            2 -> isBiometricStrong = BOOL.decode(reader)
                            3 -> fingerprintValid = BOOL.decode(reader)
                            4 -> desiredAuthMethod = INT32.decode(reader)
                            5 -> unknown5 = INT32.decode(reader)
                            6 -> authFrequency = INT32.decode(reader)
                            8 -> lastGaiaAuthTimestamp = INT64.decode(reader)
                            9 -> unknown9 = BOOL.decode(reader)
                            11 -> isAcquireCachingDisabled = BOOL.decode(reader)
                            16 -> userHasFop = BOOL.decode(reader)
                            // Each tag-18 record decodes to a one-entry map that is merged into
                            // the result. A later record with the same key replaces the earlier
                            // value.
                            18 -> authParams.putAll(authParamsAdapter.decode(reader))
                            20 -> unknown20 = BOOL.decode(reader)
                            26 -> itemColor = ItemColor.ADAPTER.decode(reader)
                            30 -> droidGuardPayload = STRING.decode(reader)
                            36 -> verificationMethodSelectionMode = INT32.decode(reader)
                            // Each tag-37 record appends one element, so the elements keep their
                            // order from the wire.
                            37 -> allowedGoogleAccounts.add(AccountNameMessage.ADAPTER.decode(reader))
                            41 -> isAccessibilityServiceEnabled = BOOL.decode(reader)
                            42 -> isAccessibilityEnabledInConfig = BOOL.decode(reader)
                            43 -> hasSeenPurchaseSessionAuthRequirementPrompt = BOOL.decode(reader)
                            44 -> isAuthRationalizationFinished = BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The arguments are positional and must follow the constructor's parameter
                    // order. Swapping two arguments of the same type, such as two Boolean? fields,
                    // would still compile but would store values under the wrong fields.
                    return DeviceAuthInfo(
                        canAuthenticate,
                        isBiometricStrong,
                        fingerprintValid,
                        desiredAuthMethod,
                        unknown5,
                        authFrequency,
                        lastGaiaAuthTimestamp,
                        unknown9,
                        isAcquireCachingDisabled,
                        userHasFop,
                        authParams,
                        unknown20,
                        itemColor,
                        droidGuardPayload,
                        verificationMethodSelectionMode,
                        allowedGoogleAccounts,
                        isAccessibilityServiceEnabled,
                        isAccessibilityEnabledInConfig,
                        hasSeenPurchaseSessionAuthRequirementPrompt,
                        isAuthRationalizationFinished,
                        unknownFields
                    )
                }

                // Only the nested itemColor and each element of allowedGoogleAccounts pass through
                // their own adapters' redact. Unknown bytes are replaced with an empty ByteString,
                // and every scalar, the map and droidGuardPayload are kept as they are.
                override fun redact(value: DeviceAuthInfo): DeviceAuthInfo = value.copy(
                    itemColor = value.itemColor?.let(ItemColor.ADAPTER::redact),
                    allowedGoogleAccounts = value.allowedGoogleAccounts.redactElements(AccountNameMessage.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * A fixed value for Java serialization of the class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Creates a Builder, runs the block on it and builds the message. DeviceAuthInfo.build {
         * canAuthenticate = true } returns a message with only tag 1 set. Because the function is
         * inline, the block creates no lambda object at the call site.
         */
        inline fun build(body: Builder.() -> Unit): DeviceAuthInfo = Builder().apply(body).build()
    }
}
