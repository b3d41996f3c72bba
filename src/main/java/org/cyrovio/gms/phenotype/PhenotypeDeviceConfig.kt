/*
 * Holds a fixed set of optional device and build values as an immutable Wire protocol-buffer
 * message, and converts it to and from bytes. Values come in through the constructor, the Builder,
 * copy or ADAPTER.decode, and go out through the two encode paths. Any field number the class does
 * not know is kept as raw bytes in unknownFields, so a decode followed by an encode does not lose
 * it. All nineteen fields are repeated in the constructor, newBuilder, equals, hashCode, toString,
 * copy, Builder, encodedSize, both encode methods and decode, so a field that is added or renamed
 * must change in all of them with the same tag. Every field is nullable, and null means absent:
 * that field is skipped when sizing, encoding and printing.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each constructor parameter carries its tag and adapter in a WireField annotation, which Wire can
 * read by reflection. Tags 2, 18, 21 and 22 are not declared, so input under those numbers goes
 * into unknownFields instead of a property. schemaIndex runs 0 to 18 in declaration order,
 * separate from the tag numbers. unknownFields defaults to empty, so a message built in code
 * carries no extra bytes.
 */
class PhenotypeDeviceConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0
    )
    @JvmField
    val sdkVersion: Long? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val buildType: Int? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val manufacturer: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    @JvmField
    val model: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    @JvmField
    val product: String? = null,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    @JvmField
    val brand: String? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6
    )
    @JvmField
    val device: String? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7
    )
    @JvmField
    val hardware: String? = null,

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    @JvmField
    val board: String? = null,

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 9
    )
    @JvmField
    val radio: String? = null,

    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 10
    )
    @JvmField
    val bootloader: String? = null,

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 11
    )
    @JvmField
    val fingerprint: String? = null,

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 12
    )
    @JvmField
    val buildId: String? = null,

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 13
    )
    @JvmField
    val buildDisplay: String? = null,

    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 14
    )
    @JvmField
    val sdkVersionStr: String? = null,

    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 15
    )
    @JvmField
    val abiList: String? = null,

    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 16
    )
    @JvmField
    val gmsVersionCode: Int? = null,

    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 17
    )
    @JvmField
    val playEnabled: Boolean? = null,

    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 18
    )
    @JvmField
    val densityDpi: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PhenotypeDeviceConfig, PhenotypeDeviceConfig.Builder>(ADAPTER, unknownFields) {

    // Copies every property and the unknown bytes into a fresh Builder, so calling build() on it
    // without changes gives a message equal to this one. The builder is a separate mutable object,
    // and edits to it never touch this message.
    override fun newBuilder(): Builder = Builder().also {
        it.sdkVersion = sdkVersion
        it.buildType = buildType
        it.manufacturer = manufacturer
        it.model = model
        it.product = product
        it.brand = brand
        it.device = device
        it.hardware = hardware
        it.board = board
        it.radio = radio
        it.bootloader = bootloader
        it.fingerprint = fingerprint
        it.buildId = buildId
        it.buildDisplay = buildDisplay
        it.sdkVersionStr = sdkVersionStr
        it.abiList = abiList
        it.gmsVersionCode = gmsVersionCode
        it.playEnabled = playEnabled
        it.densityDpi = densityDpi
        // Unknown bytes are appended, not assigned. A fresh Builder starts with none, so the
        // builder ends up holding exactly this message's unknown fields.
        it.addUnknownFields(unknownFields)
    }

    // Two messages are equal only when all nineteen properties and the raw unknown bytes match.
    // Boxed values compare by value and two nulls match, so a message decoded from input with one
    // extra unknown field is not equal to one without it, even if every known field agrees.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhenotypeDeviceConfig) return false
        return unknownFields == other.unknownFields &&
                sdkVersion == other.sdkVersion &&
                buildType == other.buildType &&
                manufacturer == other.manufacturer &&
                model == other.model &&
                product == other.product &&
                brand == other.brand &&
                device == other.device &&
                hardware == other.hardware &&
                board == other.board &&
                radio == other.radio &&
                bootloader == other.bootloader &&
                fingerprint == other.fingerprint &&
                buildId == other.buildId &&
                buildDisplay == other.buildDisplay &&
                sdkVersionStr == other.sdkVersionStr &&
                abiList == other.abiList &&
                gmsVersionCode == other.gmsVersionCode &&
                playEnabled == other.playEnabled &&
                densityDpi == other.densityDpi
    }

    // Folds the unknown bytes and then each property, in declaration order, into one number by
    // multiplying by 37 and adding, with 0 for a null property. Every property compared in equals
    // appears here, so equal messages always hash alike.
    override fun hashCode(): Int {
        // Cached in the message; 0 means not computed yet
        var acc = super.hashCode
        // If the folded result is itself 0, it cannot be told apart from a hash not yet computed.
        // It is then worked out again on each call, but the answer does not change.
        if (acc == 0) {
            acc = unknownFields.hashCode()
            // Worked step: if acc is 5 after the unknown bytes and sdkVersion hashes to 2, acc
            // becomes 5 × 37 + 2 = 187, and an absent sdkVersion would give 185. Int overflow
            // wraps silently in Kotlin, so long chains of fields raise no error.
            acc = (acc * 37) + (sdkVersion?.hashCode() ?: 0)
            acc = (acc * 37) + (buildType?.hashCode() ?: 0)
            acc = (acc * 37) + (manufacturer?.hashCode() ?: 0)
            acc = (acc * 37) + (model?.hashCode() ?: 0)
            acc = (acc * 37) + (product?.hashCode() ?: 0)
            acc = (acc * 37) + (brand?.hashCode() ?: 0)
            acc = (acc * 37) + (device?.hashCode() ?: 0)
            acc = (acc * 37) + (hardware?.hashCode() ?: 0)
            acc = (acc * 37) + (board?.hashCode() ?: 0)
            acc = (acc * 37) + (radio?.hashCode() ?: 0)
            acc = (acc * 37) + (bootloader?.hashCode() ?: 0)
            acc = (acc * 37) + (fingerprint?.hashCode() ?: 0)
            acc = (acc * 37) + (buildId?.hashCode() ?: 0)
            acc = (acc * 37) + (buildDisplay?.hashCode() ?: 0)
            acc = (acc * 37) + (sdkVersionStr?.hashCode() ?: 0)
            acc = (acc * 37) + (abiList?.hashCode() ?: 0)
            acc = (acc * 37) + (gmsVersionCode?.hashCode() ?: 0)
            acc = (acc * 37) + (playEnabled?.hashCode() ?: 0)
            acc = (acc * 37) + (densityDpi?.hashCode() ?: 0)
            // Stored back so later calls skip the fold. The message is immutable, so the stored
            // value stays valid for its whole life.
            super.hashCode = acc
        }
        return acc
    }

    // Lists only the properties that are set, in declaration order, and never prints the unknown
    // bytes. A message with no fields prints as PhenotypeDeviceConfig{}.
    override fun toString(): String {
        val arg = mutableListOf<String>()
        sdkVersion?.let { arg.add("sdkVersion=$it") }
        buildType?.let { arg.add("buildType=$it") }
        // String values go through Wire's sanitize, which escapes characters such as commas and
        // braces so a value cannot be mistaken for the separators added here. Numbers and booleans
        // need no escaping.
        manufacturer?.let { arg.add("manufacturer=${sanitize(it)}") }
        model?.let { arg.add("model=${sanitize(it)}") }
        product?.let { arg.add("product=${sanitize(it)}") }
        brand?.let { arg.add("brand=${sanitize(it)}") }
        device?.let { arg.add("device=${sanitize(it)}") }
        hardware?.let { arg.add("hardware=${sanitize(it)}") }
        board?.let { arg.add("board=${sanitize(it)}") }
        radio?.let { arg.add("radio=${sanitize(it)}") }
        bootloader?.let { arg.add("bootloader=${sanitize(it)}") }
        fingerprint?.let { arg.add("fingerprint=${sanitize(it)}") }
        buildId?.let { arg.add("buildId=${sanitize(it)}") }
        buildDisplay?.let { arg.add("buildDisplay=${sanitize(it)}") }
        sdkVersionStr?.let { arg.add("sdkVersionStr=${sanitize(it)}") }
        abiList?.let { arg.add("abiList=${sanitize(it)}") }
        gmsVersionCode?.let { arg.add("gmsVersionCode=$it") }
        playEnabled?.let { arg.add("playEnabled=$it") }
        densityDpi?.let { arg.add("densityDpi=$it") }
        // Example: with only sdkVersion = 33 and playEnabled = true, the result is
        // PhenotypeDeviceConfig{sdkVersion=33, playEnabled=true}.
        return arg.joinToString(prefix = "PhenotypeDeviceConfig{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which every argument left out keeps this message's value. Passing
    // null explicitly clears that field, and passing ByteString.EMPTY drops the unknown bytes,
    // which is how redact uses it.
    fun copy(
        sdkVersion: Long? = this.sdkVersion,
        buildType: Int? = this.buildType,
        manufacturer: String? = this.manufacturer,
        model: String? = this.model,
        product: String? = this.product,
        brand: String? = this.brand,
        device: String? = this.device,
        hardware: String? = this.hardware,
        board: String? = this.board,
        radio: String? = this.radio,
        bootloader: String? = this.bootloader,
        fingerprint: String? = this.fingerprint,
        buildId: String? = this.buildId,
        buildDisplay: String? = this.buildDisplay,
        sdkVersionStr: String? = this.sdkVersionStr,
        abiList: String? = this.abiList,
        gmsVersionCode: Int? = this.gmsVersionCode,
        playEnabled: Boolean? = this.playEnabled,
        densityDpi: Int? = this.densityDpi,
        unknownFields: ByteString = this.unknownFields
    ) = PhenotypeDeviceConfig(
        sdkVersion = sdkVersion,
        buildType = buildType,
        manufacturer = manufacturer,
        model = model,
        product = product,
        brand = brand,
        device = device,
        hardware = hardware,
        board = board,
        radio = radio,
        bootloader = bootloader,
        fingerprint = fingerprint,
        buildId = buildId,
        buildDisplay = buildDisplay,
        sdkVersionStr = sdkVersionStr,
        abiList = abiList,
        gmsVersionCode = gmsVersionCode,
        playEnabled = playEnabled,
        densityDpi = densityDpi,
        unknownFields = unknownFields
    )

    // Mutable counterpart used to put a message together step by step. Each property can be
    // assigned directly, and is exposed to Java as a plain field through JvmField, or set through
    // the setter of the same name. Nothing is validated, so any mix of set and unset fields
    // builds.
    class Builder : Message.Builder<PhenotypeDeviceConfig, Builder>() {
        // Every builder field starts null, so build() with nothing set gives a message with all
        // fields absent, and that message encodes to zero bytes.
        @JvmField
        var sdkVersion: Long? = null
        @JvmField
        var buildType: Int? = null
        @JvmField
        var manufacturer: String? = null
        @JvmField
        var model: String? = null
        @JvmField
        var product: String? = null
        @JvmField
        var brand: String? = null
        @JvmField
        var device: String? = null
        @JvmField
        var hardware: String? = null
        @JvmField
        var board: String? = null
        @JvmField
        var radio: String? = null
        @JvmField
        var bootloader: String? = null
        @JvmField
        var fingerprint: String? = null
        @JvmField
        var buildId: String? = null
        @JvmField
        var buildDisplay: String? = null
        @JvmField
        var sdkVersionStr: String? = null
        @JvmField
        var abiList: String? = null
        @JvmField
        var gmsVersionCode: Int? = null
        @JvmField
        var playEnabled: Boolean? = null
        @JvmField
        var densityDpi: Int? = null
        // Each setter stores its argument, null included, and returns this same Builder so calls
        // can be chained, for example Builder().sdkVersion(33).densityDpi(420).build().
        fun sdkVersion(sdkVersion: Long?): Builder = apply { this.sdkVersion = sdkVersion }
        fun buildType(buildType: Int?): Builder = apply { this.buildType = buildType }
        fun manufacturer(manufacturer: String?): Builder = apply { this.manufacturer = manufacturer }
        fun model(model: String?): Builder = apply { this.model = model }
        fun product(product: String?): Builder = apply { this.product = product }
        fun brand(brand: String?): Builder = apply { this.brand = brand }
        fun device(device: String?): Builder = apply { this.device = device }
        fun hardware(hardware: String?): Builder = apply { this.hardware = hardware }
        fun board(board: String?): Builder = apply { this.board = board }
        fun radio(radio: String?): Builder = apply { this.radio = radio }
        fun bootloader(bootloader: String?): Builder = apply { this.bootloader = bootloader }
        fun fingerprint(fingerprint: String?): Builder = apply { this.fingerprint = fingerprint }
        fun buildId(buildId: String?): Builder = apply { this.buildId = buildId }
        fun buildDisplay(buildDisplay: String?): Builder = apply { this.buildDisplay = buildDisplay }
        fun sdkVersionStr(sdkVersionStr: String?): Builder = apply { this.sdkVersionStr = sdkVersionStr }
        fun abiList(abiList: String?): Builder = apply { this.abiList = abiList }
        fun gmsVersionCode(gmsVersionCode: Int?): Builder = apply { this.gmsVersionCode = gmsVersionCode }
        fun playEnabled(playEnabled: Boolean?): Builder = apply { this.playEnabled = playEnabled }
        fun densityDpi(densityDpi: Int?): Builder = apply { this.densityDpi = densityDpi }
        // Makes an immutable message from the current values plus any unknown bytes added to this
        // builder. The values are passed into the constructor, so later edits to the builder do
        // not change a message already built.
        override fun build(): PhenotypeDeviceConfig = PhenotypeDeviceConfig(
            sdkVersion = sdkVersion,
            buildType = buildType,
            manufacturer = manufacturer,
            model = model,
            product = product,
            brand = brand,
            device = device,
            hardware = hardware,
            board = board,
            radio = radio,
            bootloader = bootloader,
            fingerprint = fingerprint,
            buildId = buildId,
            buildDisplay = buildDisplay,
            sdkVersionStr = sdkVersionStr,
            abiList = abiList,
            gmsVersionCode = gmsVersionCode,
            playEnabled = playEnabled,
            densityDpi = densityDpi,
            unknownFields = super.buildUnknownFields()
        )
    }

    // Holds the single ADAPTER, which the constructor passes to the Message base class for
    // serialization, and a Kotlin-style factory.
    companion object {
        /**
         * Length-delimited is the form any message takes when nested inside another. The type URL
         * and PROTO_2 syntax are handed to Wire, and under these proto2 rules an absent field
         * stays null instead of taking a default. phenotype.proto names the schema file the type
         * comes from.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PhenotypeDeviceConfig> = object :
            ProtoAdapter<PhenotypeDeviceConfig>(
                FieldEncoding.LENGTH_DELIMITED,
                PhenotypeDeviceConfig::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.PhenotypeDeviceConfig",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
            ) {
            // Must return exactly the number of bytes encode writes, because callers size buffers
            // and length prefixes from it; absent fields add 0. Worked example: densityDpi = 420
            // alone costs a two-byte key (tag 23 gives key 184, which is at least 128) plus a
            // two-byte varint for 420, so 4 bytes. sdkVersion = 33 costs 1 + 1 = 2 bytes.
            override fun encodedSize(value: PhenotypeDeviceConfig): Int {
                // Starts from the raw unknown bytes, because encode writes them back unchanged.
                var size = value.unknownFields.size
                size += INT64.encodedSizeWithTag(1, value.sdkVersion)
                // INT32 and INT64 are plain varints, so a negative buildType, gmsVersionCode or
                // densityDpi is sign-extended and takes ten bytes.
                size += INT32.encodedSizeWithTag(3, value.buildType)
                // A string costs key, then length varint, then UTF-8 bytes. For example,
                // manufacturer = abc costs 1 + 1 + 3 = 5 bytes.
                size += STRING.encodedSizeWithTag(4, value.manufacturer)
                size += STRING.encodedSizeWithTag(5, value.model)
                size += STRING.encodedSizeWithTag(6, value.product)
                size += STRING.encodedSizeWithTag(7, value.brand)
                size += STRING.encodedSizeWithTag(8, value.device)
                size += STRING.encodedSizeWithTag(9, value.hardware)
                size += STRING.encodedSizeWithTag(10, value.board)
                size += STRING.encodedSizeWithTag(11, value.radio)
                size += STRING.encodedSizeWithTag(12, value.bootloader)
                size += STRING.encodedSizeWithTag(13, value.fingerprint)
                size += STRING.encodedSizeWithTag(14, value.buildId)
                size += STRING.encodedSizeWithTag(15, value.buildDisplay)
                // From tag 16 upward a string key needs two bytes, since 16 × 8 + 2 = 130 is above
                // 127. An sdkVersionStr of abc therefore costs 2 + 1 + 3 = 6 bytes.
                size += STRING.encodedSizeWithTag(16, value.sdkVersionStr)
                size += STRING.encodedSizeWithTag(17, value.abiList)
                size += INT32.encodedSizeWithTag(19, value.gmsVersionCode)
                // A set playEnabled always costs 3 bytes: tag 20 gives key 160, which needs two
                // bytes, plus one byte for the value.
                size += BOOL.encodedSizeWithTag(20, value.playEnabled)
                size += INT32.encodedSizeWithTag(23, value.densityDpi)
                return size
            }

            // Writes the fields in ascending tag order and then the unknown bytes, skipping every
            // null property. This order must stay the exact mirror of the reverse writer below so
            // that both give identical bytes.
            override fun encode(writer: ProtoWriter, value: PhenotypeDeviceConfig) {
                INT64.encodeWithTag(writer, 1, value.sdkVersion)
                INT32.encodeWithTag(writer, 3, value.buildType)
                STRING.encodeWithTag(writer, 4, value.manufacturer)
                STRING.encodeWithTag(writer, 5, value.model)
                STRING.encodeWithTag(writer, 6, value.product)
                STRING.encodeWithTag(writer, 7, value.brand)
                STRING.encodeWithTag(writer, 8, value.device)
                STRING.encodeWithTag(writer, 9, value.hardware)
                STRING.encodeWithTag(writer, 10, value.board)
                STRING.encodeWithTag(writer, 11, value.radio)
                STRING.encodeWithTag(writer, 12, value.bootloader)
                STRING.encodeWithTag(writer, 13, value.fingerprint)
                STRING.encodeWithTag(writer, 14, value.buildId)
                STRING.encodeWithTag(writer, 15, value.buildDisplay)
                STRING.encodeWithTag(writer, 16, value.sdkVersionStr)
                STRING.encodeWithTag(writer, 17, value.abiList)
                INT32.encodeWithTag(writer, 19, value.gmsVersionCode)
                BOOL.encodeWithTag(writer, 20, value.playEnabled)
                INT32.encodeWithTag(writer, 23, value.densityDpi)
                // Unknown fields go last, after every known tag. A decode-then-encode round trip
                // keeps them, but may move them to after the known fields compared with where they
                // sat in the input.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so the calls run in the
            // exact opposite order of the forward encode: unknown bytes first, then tags 23 down
            // to 1. The final byte sequence is the same, and no lengths need measuring first.
            override fun encode(writer: ReverseProtoWriter, value: PhenotypeDeviceConfig) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 23, value.densityDpi)
                BOOL.encodeWithTag(writer, 20, value.playEnabled)
                INT32.encodeWithTag(writer, 19, value.gmsVersionCode)
                STRING.encodeWithTag(writer, 17, value.abiList)
                STRING.encodeWithTag(writer, 16, value.sdkVersionStr)
                STRING.encodeWithTag(writer, 15, value.buildDisplay)
                STRING.encodeWithTag(writer, 14, value.buildId)
                STRING.encodeWithTag(writer, 13, value.fingerprint)
                STRING.encodeWithTag(writer, 12, value.bootloader)
                STRING.encodeWithTag(writer, 11, value.radio)
                STRING.encodeWithTag(writer, 10, value.board)
                STRING.encodeWithTag(writer, 9, value.hardware)
                STRING.encodeWithTag(writer, 8, value.device)
                STRING.encodeWithTag(writer, 7, value.brand)
                STRING.encodeWithTag(writer, 6, value.product)
                STRING.encodeWithTag(writer, 5, value.model)
                STRING.encodeWithTag(writer, 4, value.manufacturer)
                INT32.encodeWithTag(writer, 3, value.buildType)
                INT64.encodeWithTag(writer, 1, value.sdkVersion)
            }

            // Starts every property as null and lets forEachTag walk each field in the input.
            // Known tags are assigned; anything else, including tags 2, 18, 21 and 22, goes to
            // readUnknownField, whose bytes forEachTag returns as unknownFields. If the reader
            // throws on malformed input, the exception propagates before the constructor runs, so
            // no partial message is returned.
            override fun decode(reader: ProtoReader): PhenotypeDeviceConfig {
                var sdkVersion: Long? = null
                var buildType: Int? = null
                var manufacturer: String? = null
                var model: String? = null
                var product: String? = null
                var brand: String? = null
                var device: String? = null
                var hardware: String? = null
                var board: String? = null
                var radio: String? = null
                var bootloader: String? = null
                var fingerprint: String? = null
                var buildId: String? = null
                var buildDisplay: String? = null
                var sdkVersionStr: String? = null
                var abiList: String? = null
                var gmsVersionCode: Int? = null
                var playEnabled: Boolean? = null
                var densityDpi: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once overwrites its earlier value, so the
                        // last one wins. A tag that never appears leaves its property null.
                        1 -> sdkVersion = INT64.decode(reader)
                        3 -> buildType = INT32.decode(reader)
                        4 -> manufacturer = STRING.decode(reader)
                        5 -> model = STRING.decode(reader)
                        6 -> product = STRING.decode(reader)
                        7 -> brand = STRING.decode(reader)
                        8 -> device = STRING.decode(reader)
                        9 -> hardware = STRING.decode(reader)
                        10 -> board = STRING.decode(reader)
                        11 -> radio = STRING.decode(reader)
                        12 -> bootloader = STRING.decode(reader)
                        13 -> fingerprint = STRING.decode(reader)
                        14 -> buildId = STRING.decode(reader)
                        15 -> buildDisplay = STRING.decode(reader)
                        16 -> sdkVersionStr = STRING.decode(reader)
                        17 -> abiList = STRING.decode(reader)
                        19 -> gmsVersionCode = INT32.decode(reader)
                        20 -> playEnabled = BOOL.decode(reader)
                        23 -> densityDpi = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Built directly from the locals instead of through a Builder; the result is an
                // ordinary immutable message.
                return PhenotypeDeviceConfig(
                    sdkVersion = sdkVersion,
                    buildType = buildType,
                    manufacturer = manufacturer,
                    model = model,
                    product = product,
                    brand = brand,
                    device = device,
                    hardware = hardware,
                    board = board,
                    radio = radio,
                    bootloader = bootloader,
                    fingerprint = fingerprint,
                    buildId = buildId,
                    buildDisplay = buildDisplay,
                    sdkVersionStr = sdkVersionStr,
                    abiList = abiList,
                    gmsVersionCode = gmsVersionCode,
                    playEnabled = playEnabled,
                    densityDpi = densityDpi,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes cleared and every known property left as it
            // was, since copy is given no other field. Two redacted messages can therefore be
            // equal even when their inputs differed only in unknown fields.
            override fun redact(value: PhenotypeDeviceConfig): PhenotypeDeviceConfig =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed Java serialization version number for this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin entry point that runs body against a fresh Builder and then builds, for example
         * PhenotypeDeviceConfig.build { sdkVersion = 33; playEnabled = true }. Properties that
         * body does not touch stay null.
         */
        fun build(body: Builder.() -> Unit): PhenotypeDeviceConfig = Builder().apply(body).build()
    }
}
