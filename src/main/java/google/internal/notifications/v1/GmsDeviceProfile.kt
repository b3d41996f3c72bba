/*
 * Holds a proto2 device profile message and converts it to and from the protobuf wire format with
 * Wire. GmsDeviceProfile is an immutable value whose seventeen fields map to tags 2 through 24,
 * and any tag the class does not name is kept as raw bytes in unknownFields. Builder is the
 * mutable side: newBuilder loads a message into it and build turns it back into one. copy and the
 * companion build function are shorter routes to the same constructor. ADAPTER does the byte work:
 * encodedSize, both encode methods and decode walk the fields by tag, and redact returns a copy
 * with nested data redacted and unknown bytes dropped.
 */
package google.internal.notifications.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar and enum field is nullable, and null means absent, so a field never sent and a
 * field never set look the same. The two repeated fields default to empty lists instead. Tag
 * numbers are not contiguous: 1, 17 and 19 to 23 are not declared here. schemaIndex runs 0 to 16
 * in declaration order, so tag and index differ; for example, density is tag 2 at index 0 and
 * deviceType is tag 18 at index 15. The last argument, unknownFields, is handed to Message
 * together with ADAPTER.
 */
class GmsDeviceProfile(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0)
    @JvmField
    val density: Float? = null,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField
    val versionName: String? = null,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val release: String? = null,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    @JvmField
    val id: String? = null,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    @JvmField
    val model: String? = null,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 5)
    @JvmField
    val sdkVersion: Int? = null,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6)
    @JvmField
    val manufacturer: String? = null,

    @field:WireField(tag = 9, adapter = "google.internal.notifications.v1.SdkType#ADAPTER", schemaIndex = 7)
    @JvmField
    val sdkType: SdkType? = null,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 8)
    @JvmField
    val channelNumber: String? = null,

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 9)
    @JvmField
    val deviceModel: String? = null,

    channels: List<NotificationChannel> = emptyList(),

    channel_groups: List<NotificationChannelGroup> = emptyList(),

    @field:WireField(tag = 14, adapter = "google.internal.notifications.v1.AppBlockState#ADAPTER", schemaIndex = 12)
    @JvmField
    val appBlockState: AppBlockState? = null,

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 13)
    @JvmField
    val deviceCountry: String? = null,

    @field:WireField(tag = 16, adapter = "google.internal.notifications.v1.FeatureBitmapList#ADAPTER", schemaIndex = 14)
    @JvmField
    val featureBitmapList: FeatureBitmapList? = null,

    @field:WireField(tag = 18, adapter = "google.internal.notifications.v1.DeviceType#ADAPTER", schemaIndex = 15)
    @JvmField
    val deviceType: DeviceType? = null,

    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 16)
    @JvmField
    val unused: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GmsDeviceProfile, GmsDeviceProfile.Builder>(ADAPTER, unknownFields) {
    // Repeated field for tag 12. The property holds whatever immutableCopyOf returns for the
    // constructor argument of the same name, and the string passed with it matches the field name.
    @field:WireField(
        tag = 12,
        adapter = "google.internal.notifications.v1.NotificationChannel#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 10,
    )
    @JvmField
    val channels: List<NotificationChannel> = immutableCopyOf("channels", channels)

    // Same pattern as channels, for tag 13. Both lists keep the order in which elements were added
    // or decoded.
    @field:WireField(
        tag = 13,
        adapter = "google.internal.notifications.v1.NotificationChannelGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 11,
    )
    @JvmField
    val channel_groups: List<NotificationChannelGroup> = immutableCopyOf("channel_groups", channel_groups)

    // Moves every field plus the unknown bytes into a fresh Builder, so calling build on the
    // untouched result gives a message equal to this one. The lists are handed over as the same
    // objects, and reassigning them in the Builder leaves this message unchanged.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.density = density
        builder.versionName = versionName
        builder.release = release
        builder.id = id
        builder.model = model
        builder.sdkVersion = sdkVersion
        builder.manufacturer = manufacturer
        builder.sdkType = sdkType
        builder.channelNumber = channelNumber
        builder.deviceModel = deviceModel
        builder.channels = channels
        builder.channel_groups = channel_groups
        builder.appBlockState = appBlockState
        builder.deviceCountry = deviceCountry
        builder.featureBitmapList = featureBitmapList
        builder.deviceType = deviceType
        builder.unused = unused
        // Without this step, the rebuilt message would lose tags the class does not name, and
        // encoding it would no longer write them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first, then each field in declaration order, and stops at the first
    // difference. Lists are compared element by element through List equality. Two messages with
    // the same known fields but different unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GmsDeviceProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (density != other.density) return false
        if (versionName != other.versionName) return false
        if (release != other.release) return false
        if (id != other.id) return false
        if (model != other.model) return false
        if (sdkVersion != other.sdkVersion) return false
        if (manufacturer != other.manufacturer) return false
        if (sdkType != other.sdkType) return false
        if (channelNumber != other.channelNumber) return false
        if (deviceModel != other.deviceModel) return false
        if (channels != other.channels) return false
        if (channel_groups != other.channel_groups) return false
        if (appBlockState != other.appBlockState) return false
        if (deviceCountry != other.deviceCountry) return false
        if (featureBitmapList != other.featureBitmapList) return false
        if (deviceType != other.deviceType) return false
        if (unused != other.unused) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash comes out as 0 is recomputed on every call. Each step multiplies the
    // running value by 37 and adds the next field's hash, with 0 for null. For example, a running
    // value of 2 before a null density becomes 74. Every field that equals compares is mixed in,
    // which keeps equal messages at equal hashes.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (density?.hashCode() ?: 0)
            result = result * 37 + (versionName?.hashCode() ?: 0)
            result = result * 37 + (release?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (sdkVersion?.hashCode() ?: 0)
            result = result * 37 + (manufacturer?.hashCode() ?: 0)
            result = result * 37 + (sdkType?.hashCode() ?: 0)
            result = result * 37 + (channelNumber?.hashCode() ?: 0)
            result = result * 37 + (deviceModel?.hashCode() ?: 0)
            // Lists hash by content, and an empty list adds its own hash rather than 0, unlike a
            // null scalar.
            result = result * 37 + channels.hashCode()
            result = result * 37 + channel_groups.hashCode()
            result = result * 37 + (appBlockState?.hashCode() ?: 0)
            result = result * 37 + (deviceCountry?.hashCode() ?: 0)
            result = result * 37 + (featureBitmapList?.hashCode() ?: 0)
            result = result * 37 + (deviceType?.hashCode() ?: 0)
            result = result * 37 + (unused?.hashCode() ?: 0)
            // The cache is written only after every field is mixed in, so a partial value is never
            // stored.
            hashCode = result
        }
        return result
    }

    // Lists only fields that are set: non-null scalars, or non-empty lists. String fields go
    // through sanitize, and all others print with their own toString. A message with density 1.5
    // and sdkVersion 30 prints as GmsDeviceProfile{density=1.5, sdkVersion=30}, and one with
    // nothing set prints GmsDeviceProfile{}. Unknown fields never appear in the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (density != null) result += """density=$density"""
        if (versionName != null) result += """versionName=${sanitize(versionName)}"""
        if (release != null) result += """release=${sanitize(release)}"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (model != null) result += """model=${sanitize(model)}"""
        if (sdkVersion != null) result += """sdkVersion=$sdkVersion"""
        if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
        if (sdkType != null) result += """sdkType=$sdkType"""
        if (channelNumber != null) result += """channelNumber=${sanitize(channelNumber)}"""
        if (deviceModel != null) result += """deviceModel=${sanitize(deviceModel)}"""
        if (channels.isNotEmpty()) result += """channels=$channels"""
        if (channel_groups.isNotEmpty()) result += """channel_groups=$channel_groups"""
        if (appBlockState != null) result += """appBlockState=$appBlockState"""
        if (deviceCountry != null) result += """deviceCountry=${sanitize(deviceCountry)}"""
        if (featureBitmapList != null) result += """featureBitmapList=$featureBitmapList"""
        if (deviceType != null) result += """deviceType=$deviceType"""
        if (unused != null) result += """unused=${sanitize(unused)}"""
        return result.joinToString(prefix = "GmsDeviceProfile{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only the named ones change. unknownFields
    // is kept unless passed, and redact relies on this to empty it. The result goes through the
    // primary constructor, so the lists pass through immutableCopyOf again.
    fun copy(
        density: Float? = this.density,
        versionName: String? = this.versionName,
        release: String? = this.release,
        id: String? = this.id,
        model: String? = this.model,
        sdkVersion: Int? = this.sdkVersion,
        manufacturer: String? = this.manufacturer,
        sdkType: SdkType? = this.sdkType,
        channelNumber: String? = this.channelNumber,
        deviceModel: String? = this.deviceModel,
        channels: List<NotificationChannel> = this.channels,
        channel_groups: List<NotificationChannelGroup> = this.channel_groups,
        appBlockState: AppBlockState? = this.appBlockState,
        deviceCountry: String? = this.deviceCountry,
        featureBitmapList: FeatureBitmapList? = this.featureBitmapList,
        deviceType: DeviceType? = this.deviceType,
        unused: String? = this.unused,
        unknownFields: ByteString = this.unknownFields,
    ): GmsDeviceProfile = GmsDeviceProfile(
        density = density,
        versionName = versionName,
        release = release,
        id = id,
        model = model,
        sdkVersion = sdkVersion,
        manufacturer = manufacturer,
        sdkType = sdkType,
        channelNumber = channelNumber,
        deviceModel = deviceModel,
        channels = channels,
        channel_groups = channel_groups,
        appBlockState = appBlockState,
        deviceCountry = deviceCountry,
        featureBitmapList = featureBitmapList,
        deviceType = deviceType,
        unused = unused,
        unknownFields = unknownFields
    )

    // Mutable counterpart of the message, with the same fields and defaults. Its fields are
    // public, so assigning channels or channel_groups directly skips the null-element check that
    // the setter methods make. Unknown bytes are added through the inherited addUnknownFields and
    // collected by buildUnknownFields when build runs.
    class Builder() : Message.Builder<GmsDeviceProfile, Builder>() {
        @JvmField
        var density: Float? = null

        @JvmField
        var versionName: String? = null

        @JvmField
        var release: String? = null

        @JvmField
        var id: String? = null

        @JvmField
        var model: String? = null

        @JvmField
        var sdkVersion: Int? = null

        @JvmField
        var manufacturer: String? = null

        @JvmField
        var sdkType: SdkType? = null

        @JvmField
        var channelNumber: String? = null

        @JvmField
        var deviceModel: String? = null

        // Starts empty. The list held here at build time is the one handed to the constructor.
        @JvmField
        var channels: List<NotificationChannel> = emptyList()

        @JvmField
        var channel_groups: List<NotificationChannelGroup> = emptyList()

        @JvmField
        var appBlockState: AppBlockState? = null

        @JvmField
        var deviceCountry: String? = null

        @JvmField
        var featureBitmapList: FeatureBitmapList? = null

        @JvmField
        var deviceType: DeviceType? = null

        @JvmField
        var unused: String? = null

        // Each setter stores the value, null included, and returns this Builder so calls can be
        // chained.
        fun density(density: Float?): Builder {
            this.density = density
            return this
        }

        fun versionName(versionName: String?): Builder {
            this.versionName = versionName
            return this
        }

        fun release(release: String?): Builder {
            this.release = release
            return this
        }

        fun id(id: String?): Builder {
            this.id = id
            return this
        }

        fun model(model: String?): Builder {
            this.model = model
            return this
        }

        fun sdkVersion(sdkVersion: Int?): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun manufacturer(manufacturer: String?): Builder {
            this.manufacturer = manufacturer
            return this
        }

        fun sdkType(sdkType: SdkType?): Builder {
            this.sdkType = sdkType
            return this
        }

        fun channelNumber(channelNumber: String?): Builder {
            this.channelNumber = channelNumber
            return this
        }

        fun deviceModel(deviceModel: String?): Builder {
            this.deviceModel = deviceModel
            return this
        }

        // checkElementsNotNull runs before the assignment, so a list containing a null element is
        // rejected before it can reach a built message. channel_groups below does the same.
        fun channels(channels: List<NotificationChannel>): Builder {
            checkElementsNotNull(channels)
            this.channels = channels
            return this
        }

        fun channel_groups(channel_groups: List<NotificationChannelGroup>): Builder {
            checkElementsNotNull(channel_groups)
            this.channel_groups = channel_groups
            return this
        }

        fun appBlockState(appBlockState: AppBlockState?): Builder {
            this.appBlockState = appBlockState
            return this
        }

        fun deviceCountry(deviceCountry: String?): Builder {
            this.deviceCountry = deviceCountry
            return this
        }

        fun featureBitmapList(featureBitmapList: FeatureBitmapList?): Builder {
            this.featureBitmapList = featureBitmapList
            return this
        }

        fun deviceType(deviceType: DeviceType?): Builder {
            this.deviceType = deviceType
            return this
        }

        fun unused(unused: String?): Builder {
            this.unused = unused
            return this
        }

        // Passes the current field values into the constructor along with the unknown bytes
        // gathered so far. The Builder keeps its state, so build can be called again after further
        // changes.
        override fun build(): GmsDeviceProfile = GmsDeviceProfile(
            density = density,
            versionName = versionName,
            release = release,
            id = id,
            model = model,
            sdkVersion = sdkVersion,
            manufacturer = manufacturer,
            sdkType = sdkType,
            channelNumber = channelNumber,
            deviceModel = deviceModel,
            channels = channels,
            channel_groups = channel_groups,
            appBlockState = appBlockState,
            deviceCountry = deviceCountry,
            featureBitmapList = featureBitmapList,
            deviceType = deviceType,
            unused = unused,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single adapter shared by every instance and handed to Message by the constructor. Its
         * arguments mark the message as length-delimited when nested and give its type URL. They
         * also set proto2 syntax, pass null for identity, and name registration.proto as the
         * source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GmsDeviceProfile> = object :
            ProtoAdapter<GmsDeviceProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            GmsDeviceProfile::class, 
            "type.googleapis.com/google.internal.notifications.v1.GmsDeviceProfile", 
            Syntax.PROTO_2, 
            null, 
            "registration.proto"
        ) {
            // Sums the tagged size of each field, where a null field or an empty list adds 0, then
            // adds the unknown bytes by their length. This must agree with what encode writes,
            // because the size is used for length prefixes when the message is nested.
            override fun encodedSize(value: GmsDeviceProfile): Int = 
                FLOAT.encodedSizeWithTag(2, value.density) +
                STRING.encodedSizeWithTag(3, value.versionName) +
                STRING.encodedSizeWithTag(4, value.release) +
                STRING.encodedSizeWithTag(5, value.id) +
                STRING.encodedSizeWithTag(6, value.model) +
                INT32.encodedSizeWithTag(7, value.sdkVersion) +
                STRING.encodedSizeWithTag(8, value.manufacturer) +
                SdkType.ADAPTER.encodedSizeWithTag(9, value.sdkType) +
                STRING.encodedSizeWithTag(10, value.channelNumber) +
                STRING.encodedSizeWithTag(11, value.deviceModel) +
                NotificationChannel.ADAPTER.asRepeated().encodedSizeWithTag(12, value.channels) +
                NotificationChannelGroup.ADAPTER.asRepeated().encodedSizeWithTag(13, value.channel_groups) +
                AppBlockState.ADAPTER.encodedSizeWithTag(14, value.appBlockState) +
                STRING.encodedSizeWithTag(15, value.deviceCountry) +
                FeatureBitmapList.ADAPTER.encodedSizeWithTag(16, value.featureBitmapList) +
                DeviceType.ADAPTER.encodedSizeWithTag(18, value.deviceType) +
                STRING.encodedSizeWithTag(24, value.unused) +
                value.unknownFields.size

            // Writes fields in ascending tag order, skipping nulls and writing one entry per list
            // element. It then appends unknownFields unchanged, so tags the class does not name
            // survive a decode and re-encode.
            override fun encode(writer: ProtoWriter, value: GmsDeviceProfile) {
                FLOAT.encodeWithTag(writer, 2, value.density)
                STRING.encodeWithTag(writer, 3, value.versionName)
                STRING.encodeWithTag(writer, 4, value.release)
                STRING.encodeWithTag(writer, 5, value.id)
                STRING.encodeWithTag(writer, 6, value.model)
                INT32.encodeWithTag(writer, 7, value.sdkVersion)
                STRING.encodeWithTag(writer, 8, value.manufacturer)
                SdkType.ADAPTER.encodeWithTag(writer, 9, value.sdkType)
                STRING.encodeWithTag(writer, 10, value.channelNumber)
                STRING.encodeWithTag(writer, 11, value.deviceModel)
                NotificationChannel.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.channels)
                NotificationChannelGroup.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.channel_groups)
                AppBlockState.ADAPTER.encodeWithTag(writer, 14, value.appBlockState)
                STRING.encodeWithTag(writer, 15, value.deviceCountry)
                FeatureBitmapList.ADAPTER.encodeWithTag(writer, 16, value.featureBitmapList)
                DeviceType.ADAPTER.encodeWithTag(writer, 18, value.deviceType)
                STRING.encodeWithTag(writer, 24, value.unused)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run in exactly the
            // opposite order of the forward encode: unknownFields first and density last. The
            // resulting bytes match the forward encoder's order, with unknown fields at the end. A
            // field added to one encoder needs its mirror position in the other.
            override fun encode(writer: ReverseProtoWriter, value: GmsDeviceProfile) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 24, value.unused)
                DeviceType.ADAPTER.encodeWithTag(writer, 18, value.deviceType)
                FeatureBitmapList.ADAPTER.encodeWithTag(writer, 16, value.featureBitmapList)
                STRING.encodeWithTag(writer, 15, value.deviceCountry)
                AppBlockState.ADAPTER.encodeWithTag(writer, 14, value.appBlockState)
                NotificationChannelGroup.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.channel_groups)
                NotificationChannel.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.channels)
                STRING.encodeWithTag(writer, 11, value.deviceModel)
                STRING.encodeWithTag(writer, 10, value.channelNumber)
                SdkType.ADAPTER.encodeWithTag(writer, 9, value.sdkType)
                STRING.encodeWithTag(writer, 8, value.manufacturer)
                INT32.encodeWithTag(writer, 7, value.sdkVersion)
                STRING.encodeWithTag(writer, 6, value.model)
                STRING.encodeWithTag(writer, 5, value.id)
                STRING.encodeWithTag(writer, 4, value.release)
                STRING.encodeWithTag(writer, 3, value.versionName)
                FLOAT.encodeWithTag(writer, 2, value.density)
            }

            // Starts every field at null or an empty list and fills them as tags arrive, in
            // whatever order the input has them.
            override fun decode(reader: ProtoReader): GmsDeviceProfile {
                var density: Float? = null
                var versionName: String? = null
                var release: String? = null
                var id: String? = null
                var model: String? = null
                var sdkVersion: Int? = null
                var manufacturer: String? = null
                var sdkType: SdkType? = null
                var channelNumber: String? = null
                var deviceModel: String? = null
                val channels = mutableListOf<NotificationChannel>()
                val channel_groups = mutableListOf<NotificationChannelGroup>()
                var appBlockState: AppBlockState? = null
                var deviceCountry: String? = null
                var featureBitmapList: FeatureBitmapList? = null
                var deviceType: DeviceType? = null
                var unused: String? = null
                // forEachTag loops until the message ends and returns the bytes of the unknown
                // fields recorded along the way. A scalar tag seen twice keeps its last value,
                // while tags 12 and 13 append one element per occurrence.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> density = FLOAT.decode(reader)
                        3 -> versionName = STRING.decode(reader)
                        4 -> release = STRING.decode(reader)
                        5 -> id = STRING.decode(reader)
                        6 -> model = STRING.decode(reader)
                        7 -> sdkVersion = INT32.decode(reader)
                        8 -> manufacturer = STRING.decode(reader)
                        // An enum number with no matching constant in SdkType throws
                        // EnumConstantNotFoundException. The number is then stored as a varint
                        // unknown field under tag 9 instead, so sdkType stays null but the number
                        // is written again on encode. Tags 14 and 18 are handled the same way.
                        9 -> try {
                            sdkType = SdkType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> channelNumber = STRING.decode(reader)
                        11 -> deviceModel = STRING.decode(reader)
                        12 -> channels.add(NotificationChannel.ADAPTER.decode(reader))
                        13 -> channel_groups.add(NotificationChannelGroup.ADAPTER.decode(reader))
                        14 -> try {
                            appBlockState = AppBlockState.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        15 -> deviceCountry = STRING.decode(reader)
                        16 -> featureBitmapList = FeatureBitmapList.ADAPTER.decode(reader)
                        18 -> try {
                            deviceType = DeviceType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Any tag not matched here, such as 1 or 17, goes to readUnknownField and
                        // ends up in unknownFields.
                        24 -> unused = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built during decoding go to the constructor, which passes them
                // through immutableCopyOf like any other caller's lists.
                return GmsDeviceProfile(
                    density = density,
                    versionName = versionName,
                    release = release,
                    id = id,
                    model = model,
                    sdkVersion = sdkVersion,
                    manufacturer = manufacturer,
                    sdkType = sdkType,
                    channelNumber = channelNumber,
                    deviceModel = deviceModel,
                    channels = channels,
                    channel_groups = channel_groups,
                    appBlockState = appBlockState,
                    deviceCountry = deviceCountry,
                    featureBitmapList = featureBitmapList,
                    deviceType = deviceType,
                    unused = unused,
                    unknownFields = unknownFields
                )
            }

            // Built on copy: each element of the two lists is redacted by its own adapter, and
            // featureBitmapList is redacted when present. A null featureBitmapList stays null
            // because let is skipped. unknownFields is emptied, and every other field, scalars and
            // enums alike, is returned as it is.
            override fun redact(value: GmsDeviceProfile): GmsDeviceProfile = value.copy(
                channels = value.channels.redactElements(NotificationChannel.ADAPTER),
                channel_groups = value.channel_groups.redactElements(NotificationChannelGroup.ADAPTER),
                featureBitmapList = value.featureBitmapList?.let(FeatureBitmapList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder and then builds it. For example, GmsDeviceProfile.build {
         * density = 1.5f } yields a message with only density set and no unknown bytes.
         */
        fun build(body: Builder.() -> Unit): GmsDeviceProfile {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
