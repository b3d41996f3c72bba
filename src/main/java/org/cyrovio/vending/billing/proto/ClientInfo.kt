/*
 * Defines an immutable proto2 message for client details in a purchase request, along with a
 * mutable Builder and a ProtoAdapter that converts the message to and from wire bytes. Values
 * enter through the constructor, through Builder.build, or through ADAPTER.decode. Each of these
 * paths runs the same init checks, which allow at most one member to be set in each of the two
 * oneof groups. Encoding, decoding, equality and hashing all cover the same seventeen fields. Tags
 * the adapter does not recognise are kept as raw bytes in unknownFields, so they survive a decode
 * and re-encode.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter holds one field. Its WireField annotation gives the wire tag, the
 * adapter and, for oneof members, the group name. A null value means the field is absent and is
 * never written. Tags 16/17 form the OldSkuPurchase group and tags 21/22 form the DerivedApkInfo
 * group.
 */
@Suppress("DEPRECATION")
class ClientInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    val apiVersion: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", declaredName = "package", schemaIndex = 1)
    val package_: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    val versionCode: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val signatureMD5: String? = null,
    skuParamList: List<SkuParam> = emptyList(),
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 5)
    val unknown8: Int? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6)
    val installerPackage: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 7)
    val unknown10: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 8)
    val unknown11: Int? = null,
    @field:WireField(tag = 15, adapter = "org.cyrovio.vending.billing.proto.UnkMessage1#ADAPTER", schemaIndex = 9)
    val unknown15: UnkMessage1? = null,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "OldSkuPurchase", schemaIndex = 10)
    val oldSkuPurchaseToken: String? = null,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "OldSkuPurchase", schemaIndex = 11)
    val oldSkuPurchaseId: String? = null,
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 12)
    val versionCode1: Int? = null,
    @field:WireField(tag = 21, adapter = "org.cyrovio.vending.billing.proto.DerivedApkId#ADAPTER", oneofName = "DerivedApkInfo", schemaIndex = 13)
    val derivedApkId: DerivedApkId? = null,
    @field:WireField(tag = 22, adapter = "org.cyrovio.vending.billing.proto.DerivedApkIdAbsent#ADAPTER", oneofName = "DerivedApkInfo", schemaIndex = 14)
    val derivedApkIdAbsent: DerivedApkIdAbsent? = null,
    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 15)
    val skuPackageSignatureSha256: String? = null,
    @field:WireField(tag = 24, adapter = "org.cyrovio.vending.billing.proto.AccountNameMessage#ADAPTER", schemaIndex = 16)
    val secondaryAccount: AccountNameMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
    // Holds an immutable copy of the list passed in, so later changes to the caller's list do not
    // reach the message. Decode, for example, passes in a list it is still able to mutate.
    @field:WireField(tag = 7, adapter = "org.cyrovio.vending.billing.proto.SkuParam#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4)
    val skuParamList: List<SkuParam> = immutableCopyOf("skuParamList", skuParamList)

    init {
        // Throws IllegalArgumentException if both members of the OldSkuPurchase group are set.
        // Because copy, build and decode all go through this constructor, wire input carrying both
        // tag 16 and tag 17 fails here as well.
        require(countNonNull(oldSkuPurchaseToken, oldSkuPurchaseId) <= 1) {
            "At most one of oldSkuPurchaseToken, oldSkuPurchaseId may be non-null"
        }
        // Applies the same at-most-one rule to the DerivedApkInfo group, tags 21 and 22.
        require(countNonNull(derivedApkId, derivedApkIdAbsent) <= 1) {
            "At most one of derivedApkId, derivedApkIdAbsent may be non-null"
        }
    }

    // Returns a Builder holding every field of this message, so a caller can change a few fields
    // and rebuild. The builder shares this message's list reference, which is already immutable.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.apiVersion = apiVersion
        builder.package_ = package_
        builder.versionCode = versionCode
        builder.signatureMD5 = signatureMD5
        builder.skuParamList = skuParamList
        builder.unknown8 = unknown8
        builder.installerPackage = installerPackage
        builder.unknown10 = unknown10
        builder.unknown11 = unknown11
        builder.unknown15 = unknown15
        builder.oldSkuPurchaseToken = oldSkuPurchaseToken
        builder.oldSkuPurchaseId = oldSkuPurchaseId
        builder.versionCode1 = versionCode1
        builder.derivedApkId = derivedApkId
        builder.derivedApkIdAbsent = derivedApkIdAbsent
        builder.skuPackageSignatureSha256 = skuPackageSignatureSha256
        builder.secondaryAccount = secondaryAccount
        // Carries over the preserved unknown bytes, so build() writes them back into the new
        // message.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when every field and the raw unknown bytes match. SkuParam lists
    // are compared element by element, in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInfo) return false
        // Unknown bytes are compared first. Two messages that differ only in fields this code does
        // not know are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (apiVersion != other.apiVersion) return false
        if (package_ != other.package_) return false
        if (versionCode != other.versionCode) return false
        if (signatureMD5 != other.signatureMD5) return false
        if (skuParamList != other.skuParamList) return false
        if (unknown8 != other.unknown8) return false
        if (installerPackage != other.installerPackage) return false
        if (unknown10 != other.unknown10) return false
        if (unknown11 != other.unknown11) return false
        if (unknown15 != other.unknown15) return false
        if (oldSkuPurchaseToken != other.oldSkuPurchaseToken) return false
        if (oldSkuPurchaseId != other.oldSkuPurchaseId) return false
        if (versionCode1 != other.versionCode1) return false
        if (derivedApkId != other.derivedApkId) return false
        if (derivedApkIdAbsent != other.derivedApkIdAbsent) return false
        if (skuPackageSignatureSha256 != other.skuPackageSignatureSha256) return false
        if (secondaryAccount != other.secondaryAccount) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in the Message base class, where zero means it has not been
        // computed yet. A message whose real hash is zero gets recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running result by 37 and adds the next field's hash, or 0 when
        // the field is null. For example, a running result of 2 with apiVersion 5 gives 2*37+5 =
        // 79. Int overflow simply wraps around.
        result = result * 37 + (apiVersion ?: 0)
        result = result * 37 + (package_?.hashCode() ?: 0)
        result = result * 37 + (versionCode ?: 0)
        result = result * 37 + (signatureMD5?.hashCode() ?: 0)
        result = result * 37 + skuParamList.hashCode()
        result = result * 37 + (unknown8 ?: 0)
        result = result * 37 + (installerPackage?.hashCode() ?: 0)
        result = result * 37 + (unknown10 ?: 0)
        result = result * 37 + (unknown11 ?: 0)
        result = result * 37 + (unknown15?.hashCode() ?: 0)
        result = result * 37 + (oldSkuPurchaseToken?.hashCode() ?: 0)
        result = result * 37 + (oldSkuPurchaseId?.hashCode() ?: 0)
        result = result * 37 + (versionCode1 ?: 0)
        result = result * 37 + (derivedApkId?.hashCode() ?: 0)
        result = result * 37 + (derivedApkIdAbsent?.hashCode() ?: 0)
        result = result * 37 + (skuPackageSignatureSha256?.hashCode() ?: 0)
        result = result * 37 + (secondaryAccount?.hashCode() ?: 0)
        // Stores the result so later calls return early. This is sound only because every field is
        // immutable.
        hashCode = result
        return result
    }

    // Lists only the fields that are present, skipping nulls and an empty SkuParam list. For
    // example, apiVersion 3 and versionCode 7 alone produce "ClientInfo{apiVersion=3,
    // versionCode=7}".
    override fun toString(): String {
        val result = ArrayList<String>()
        if (apiVersion != null) result += "apiVersion=$apiVersion"
        // String fields go through Wire's sanitize, which escapes characters that would otherwise
        // confuse the comma-separated output.
        if (package_ != null) result += "package_=${sanitize(package_)}"
        if (versionCode != null) result += "versionCode=$versionCode"
        if (signatureMD5 != null) result += "signatureMD5=${sanitize(signatureMD5)}"
        if (skuParamList.isNotEmpty()) result += "skuParamList=$skuParamList"
        if (unknown8 != null) result += "unknown8=$unknown8"
        if (installerPackage != null) result += "installerPackage=${sanitize(installerPackage)}"
        if (unknown10 != null) result += "unknown10=$unknown10"
        if (unknown11 != null) result += "unknown11=$unknown11"
        if (unknown15 != null) result += "unknown15=$unknown15"
        if (oldSkuPurchaseToken != null) result += "oldSkuPurchaseToken=${sanitize(oldSkuPurchaseToken)}"
        if (oldSkuPurchaseId != null) result += "oldSkuPurchaseId=${sanitize(oldSkuPurchaseId)}"
        if (versionCode1 != null) result += "versionCode1=$versionCode1"
        if (derivedApkId != null) result += "derivedApkId=$derivedApkId"
        if (derivedApkIdAbsent != null) result += "derivedApkIdAbsent=$derivedApkIdAbsent"
        if (skuPackageSignatureSha256 != null) result += "skuPackageSignatureSha256=${
            sanitize(
                skuPackageSignatureSha256
            )
        }"
        if (secondaryAccount != null) result += "secondaryAccount=$secondaryAccount"
        return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so a caller names only the fields that change.
    // The result goes through the constructor again, so the oneof checks still apply. For example,
    // copy(oldSkuPurchaseId = "x") on a message that has oldSkuPurchaseToken set throws
    // IllegalArgumentException.
    fun copy(
        apiVersion: Int? = this.apiVersion,
        package_: String? = this.package_,
        versionCode: Int? = this.versionCode,
        signatureMD5: String? = this.signatureMD5,
        skuParamList: List<SkuParam> = this.skuParamList,
        unknown8: Int? = this.unknown8,
        installerPackage: String? = this.installerPackage,
        unknown10: Int? = this.unknown10,
        unknown11: Int? = this.unknown11,
        unknown15: UnkMessage1? = this.unknown15,
        oldSkuPurchaseToken: String? = this.oldSkuPurchaseToken,
        oldSkuPurchaseId: String? = this.oldSkuPurchaseId,
        versionCode1: Int? = this.versionCode1,
        derivedApkId: DerivedApkId? = this.derivedApkId,
        derivedApkIdAbsent: DerivedApkIdAbsent? = this.derivedApkIdAbsent,
        skuPackageSignatureSha256: String? = this.skuPackageSignatureSha256,
        secondaryAccount: AccountNameMessage? = this.secondaryAccount,
        unknownFields: ByteString = this.unknownFields
    ): ClientInfo = ClientInfo(
        apiVersion,
        package_,
        versionCode,
        signatureMD5,
        skuParamList,
        unknown8,
        installerPackage,
        unknown10,
        unknown11,
        unknown15,
        oldSkuPurchaseToken,
        oldSkuPurchaseId,
        versionCode1,
        derivedApkId,
        derivedApkIdAbsent,
        skuPackageSignatureSha256,
        secondaryAccount,
        unknownFields
    )

    // A mutable builder for ClientInfo. Fields can be assigned directly, which @JvmField exposes
    // to Java, or through the fluent setters below. Setters that belong to a oneof clear the other
    // member of their group.
    class Builder : Message.Builder<ClientInfo, Builder>() {
        @JvmField
        var apiVersion: Int? = null
        @JvmField
        var package_: String? = null
        @JvmField
        var versionCode: Int? = null
        @JvmField
        var signatureMD5: String? = null
        @JvmField
        var skuParamList: List<SkuParam> = emptyList()
        @JvmField
        var unknown8: Int? = null
        @JvmField
        var installerPackage: String? = null
        @JvmField
        var unknown10: Int? = null
        @JvmField
        var unknown11: Int? = null
        @JvmField
        var unknown15: UnkMessage1? = null
        @JvmField
        var oldSkuPurchaseToken: String? = null
        @JvmField
        var oldSkuPurchaseId: String? = null
        @JvmField
        var versionCode1: Int? = null
        @JvmField
        var derivedApkId: DerivedApkId? = null
        @JvmField
        var derivedApkIdAbsent: DerivedApkIdAbsent? = null
        @JvmField
        var skuPackageSignatureSha256: String? = null
        @JvmField
        var secondaryAccount: AccountNameMessage? = null

        fun apiVersion(apiVersion: Int?) = this.apply { this.apiVersion = apiVersion }
        fun package_(package_: String?) = this.apply { this.package_ = package_ }
        fun versionCode(versionCode: Int?) = this.apply { this.versionCode = versionCode }
        fun signatureMD5(signatureMD5: String?) = this.apply { this.signatureMD5 = signatureMD5 }
        // Throws if any element of the list is null. The list is stored as given, and the
        // constructor makes its immutable copy at build time.
        fun skuParamList(skuParamList: List<SkuParam>) = this.apply {
            checkElementsNotNull(skuParamList)
            this.skuParamList = skuParamList
        }

        fun unknown8(unknown8: Int?) = this.apply { this.unknown8 = unknown8 }
        fun installerPackage(installerPackage: String?) = this.apply { this.installerPackage = installerPackage }
        fun unknown10(unknown10: Int?) = this.apply { this.unknown10 = unknown10 }
        fun unknown11(unknown11: Int?) = this.apply { this.unknown11 = unknown11 }
        fun unknown15(unknown15: UnkMessage1?) = this.apply { this.unknown15 = unknown15 }
        // Setting the token clears oldSkuPurchaseId, even when the new value is null. The last
        // setter called wins, so build() never sees both members of the group.
        fun oldSkuPurchaseToken(oldSkuPurchaseToken: String?) = this.apply {
            this.oldSkuPurchaseToken = oldSkuPurchaseToken
            this.oldSkuPurchaseId = null
        }

        // The mirror of oldSkuPurchaseToken: setting the id clears the token.
        fun oldSkuPurchaseId(oldSkuPurchaseId: String?) = this.apply {
            this.oldSkuPurchaseId = oldSkuPurchaseId
            this.oldSkuPurchaseToken = null
        }

        fun versionCode1(versionCode1: Int?) = this.apply { this.versionCode1 = versionCode1 }
        // Clears derivedApkIdAbsent, so the DerivedApkInfo group holds at most the value set last.
        fun derivedApkId(derivedApkId: DerivedApkId?) = this.apply {
            this.derivedApkId = derivedApkId
            this.derivedApkIdAbsent = null
        }

        // Clears derivedApkId, which keeps the DerivedApkInfo group to a single member.
        fun derivedApkIdAbsent(derivedApkIdAbsent: DerivedApkIdAbsent?) = this.apply {
            this.derivedApkIdAbsent = derivedApkIdAbsent
            this.derivedApkId = null
        }

        fun skuPackageSignatureSha256(skuPackageSignatureSha256: String?) =
            this.apply { this.skuPackageSignatureSha256 = skuPackageSignatureSha256 }

        fun secondaryAccount(secondaryAccount: AccountNameMessage?) =
            this.apply { this.secondaryAccount = secondaryAccount }

        // Builds the message through the constructor, so its checks run here too. Assigning both
        // oneof fields directly, without the setters, makes this call throw. buildUnknownFields
        // supplies any bytes added through addUnknownFields.
        public override fun build(): ClientInfo {
            return ClientInfo(
                apiVersion,
                package_,
                versionCode,
                signatureMD5,
                skuParamList,
                unknown8,
                installerPackage,
                unknown10,
                unknown11,
                unknown15,
                oldSkuPurchaseToken,
                oldSkuPurchaseId,
                versionCode1,
                derivedApkId,
                derivedApkIdAbsent,
                skuPackageSignatureSha256,
                secondaryAccount,
                buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * A length-delimited proto2 adapter tied to the type URL and the "Purchase.proto" source
         * name. Its identity is null, so an all-absent message has no special identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientInfo::class,
            "type.googleapis.com/ClientInfo",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Adds up the size of each field with its tag, plus the raw unknown bytes. A null
            // field or an empty repeated list adds 0. Whatever this method counts must match
            // exactly what encode writes.
            override fun encodedSize(value: ClientInfo): Int {
                return ProtoAdapter.INT32.encodedSizeWithTag(1, value.apiVersion) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_) +
                        ProtoAdapter.INT32.encodedSizeWithTag(3, value.versionCode) +
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.signatureMD5) +
                        SkuParam.ADAPTER.asRepeated().encodedSizeWithTag(7, value.skuParamList) +
                        ProtoAdapter.INT32.encodedSizeWithTag(8, value.unknown8) +
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.installerPackage) +
                        ProtoAdapter.INT32.encodedSizeWithTag(10, value.unknown10) +
                        ProtoAdapter.INT32.encodedSizeWithTag(11, value.unknown11) +
                        UnkMessage1.ADAPTER.encodedSizeWithTag(15, value.unknown15) +
                        ProtoAdapter.STRING.encodedSizeWithTag(16, value.oldSkuPurchaseToken) +
                        ProtoAdapter.STRING.encodedSizeWithTag(17, value.oldSkuPurchaseId) +
                        ProtoAdapter.INT32.encodedSizeWithTag(18, value.versionCode1) +
                        DerivedApkId.ADAPTER.encodedSizeWithTag(21, value.derivedApkId) +
                        DerivedApkIdAbsent.ADAPTER.encodedSizeWithTag(22, value.derivedApkIdAbsent) +
                        ProtoAdapter.STRING.encodedSizeWithTag(23, value.skuPackageSignatureSha256) +
                        AccountNameMessage.ADAPTER.encodedSizeWithTag(24, value.secondaryAccount) +
                        value.unknownFields.size
            }

            // Writes fields in ascending tag order, then the oneof members (16, 17, 21, 22), then
            // the unknown bytes last. Null fields write nothing.
            override fun encode(writer: ProtoWriter, value: ClientInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signatureMD5)
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.skuParamList)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.unknown8)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.installerPackage)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.unknown10)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.unknown11)
                UnkMessage1.ADAPTER.encodeWithTag(writer, 15, value.unknown15)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.versionCode1)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.skuPackageSignatureSha256)
                AccountNameMessage.ADAPTER.encodeWithTag(writer, 24, value.secondaryAccount)
                // The oneof fields are written after tag 24 instead of in tag order. Protobuf
                // readers accept any field order, but any byte-for-byte comparison depends on this
                // layout.
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.oldSkuPurchaseToken)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.oldSkuPurchaseId)
                DerivedApkId.ADAPTER.encodeWithTag(writer, 21, value.derivedApkId)
                DerivedApkIdAbsent.ADAPTER.encodeWithTag(writer, 22, value.derivedApkIdAbsent)
                // Writes the preserved unknown fields back unchanged, so a decode followed by an
                // encode keeps data this code does not understand.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end toward the start, so fields are
            // written here in the exact reverse of the forward encode. That produces the same byte
            // layout, and the two methods must be kept mirrored.
            override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
                writer.writeBytes(value.unknownFields)
                DerivedApkIdAbsent.ADAPTER.encodeWithTag(writer, 22, value.derivedApkIdAbsent)
                DerivedApkId.ADAPTER.encodeWithTag(writer, 21, value.derivedApkId)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.oldSkuPurchaseId)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.oldSkuPurchaseToken)
                AccountNameMessage.ADAPTER.encodeWithTag(writer, 24, value.secondaryAccount)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.skuPackageSignatureSha256)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.versionCode1)
                UnkMessage1.ADAPTER.encodeWithTag(writer, 15, value.unknown15)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.unknown11)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.unknown10)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.installerPackage)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.unknown8)
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.skuParamList)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signatureMD5)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
            }

            // Reads tags until the end of the message. Each known tag is decoded into a local
            // variable, and the message is built once at the end.
            override fun decode(reader: ProtoReader): ClientInfo {
                var apiVersion: Int? = null
                var package_: String? = null
                var versionCode: Int? = null
                var signatureMD5: String? = null
                // A mutable list for collecting repeated tag-7 entries. The constructor copies it
                // into an immutable list.
                val skuParamList = mutableListOf<SkuParam>()
                var unknown8: Int? = null
                var installerPackage: String? = null
                var unknown10: Int? = null
                var unknown11: Int? = null
                var unknown15: UnkMessage1? = null
                var oldSkuPurchaseToken: String? = null
                var oldSkuPurchaseId: String? = null
                var versionCode1: Int? = null
                var derivedApkId: DerivedApkId? = null
                var derivedApkIdAbsent: DerivedApkIdAbsent? = null
                var skuPackageSignatureSha256: String? = null
                var secondaryAccount: AccountNameMessage? = null
                // beginMessage returns a token that endMessageAndGetUnknownFields needs later to
                // collect the skipped unknown fields. The two calls must be paired.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which ends the loop. When a
                    // singular tag appears more than once, the last value read replaces the
                    // earlier ones.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> apiVersion = ProtoAdapter.INT32.decode(reader)
                        2 -> package_ = ProtoAdapter.STRING.decode(reader)
                        3 -> versionCode = ProtoAdapter.INT32.decode(reader)
                        4 -> signatureMD5 = ProtoAdapter.STRING.decode(reader)
                        // Tag 7 is repeated, so each occurrence is appended in the order read
                        // instead of replacing the previous one.
                        7 -> skuParamList.add(SkuParam.ADAPTER.decode(reader))
                        8 -> unknown8 = ProtoAdapter.INT32.decode(reader)
                        9 -> installerPackage = ProtoAdapter.STRING.decode(reader)
                        10 -> unknown10 = ProtoAdapter.INT32.decode(reader)
                        11 -> unknown11 = ProtoAdapter.INT32.decode(reader)
                        15 -> unknown15 = UnkMessage1.ADAPTER.decode(reader)
                        // Input may carry both members of a oneof group. Both are kept here, and
                        // the constructor below then rejects the message.
                        16 -> oldSkuPurchaseToken = ProtoAdapter.STRING.decode(reader)
                        17 -> oldSkuPurchaseId = ProtoAdapter.STRING.decode(reader)
                        18 -> versionCode1 = ProtoAdapter.INT32.decode(reader)
                        21 -> derivedApkId = DerivedApkId.ADAPTER.decode(reader)
                        22 -> derivedApkIdAbsent = DerivedApkIdAbsent.ADAPTER.decode(reader)
                        23 -> skuPackageSignatureSha256 = ProtoAdapter.STRING.decode(reader)
                        24 -> secondaryAccount = AccountNameMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor runs the oneof checks and copies the list. Unknown tags gathered
                // by readUnknownField are returned through the token.
                return ClientInfo(
                    apiVersion = apiVersion,
                    package_ = package_,
                    versionCode = versionCode,
                    signatureMD5 = signatureMD5,
                    skuParamList = skuParamList,
                    unknown8 = unknown8,
                    installerPackage = installerPackage,
                    unknown10 = unknown10,
                    unknown11 = unknown11,
                    unknown15 = unknown15,
                    oldSkuPurchaseToken = oldSkuPurchaseToken,
                    oldSkuPurchaseId = oldSkuPurchaseId,
                    versionCode1 = versionCode1,
                    derivedApkId = derivedApkId,
                    derivedApkIdAbsent = derivedApkIdAbsent,
                    skuPackageSignatureSha256 = skuPackageSignatureSha256,
                    secondaryAccount = secondaryAccount,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Runs each nested message, and each SkuParam entry, through its own adapter's redact
            // and drops all unknown bytes. Scalar and string fields are not marked for redaction
            // here, so they pass through unchanged.
            override fun redact(value: ClientInfo): ClientInfo = value.copy(
                skuParamList = value.skuParamList.redactElements(SkuParam.ADAPTER),
                unknown15 = value.unknown15?.let { UnkMessage1.ADAPTER.redact(it) },
                derivedApkId = value.derivedApkId?.let { DerivedApkId.ADAPTER.redact(it) },
                derivedApkIdAbsent = value.derivedApkIdAbsent?.let { DerivedApkIdAbsent.ADAPTER.redact(it) },
                secondaryAccount = value.secondaryAccount?.let { AccountNameMessage.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets a caller write ClientInfo.build { apiVersion = 3 }: the block configures a fresh
         * Builder, then build() runs the usual checks.
         */
        inline fun build(block: Builder.() -> Unit): ClientInfo = Builder().apply(block).build()
    }
}
