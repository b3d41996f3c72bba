/*
 * Models a protobuf message with five optional fields plus any unknown fields, and provides a
 * builder, copying and a companion ADAPTER for the binary format. Decoding fills local variables
 * tag by tag and builds an immutable instance. Encoding writes the known fields in tag order
 * followed by the preserved unknown bytes, so data that was not understood survives a round trip.
 * Redaction keeps the plain fields and passes the nested icon to its own adapter's redact.
 */
package org.cyrovio.gms.games

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field means that field is absent on the wire. Tags 4 to 6, 8 and 9 are not declared, so
 * any such field that arrives ends up in unknownFields.
 */
public class Application(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    public val tag: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    @JvmField
    public val gameId: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    @JvmField
    public val gameName: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.gms.games.ApplicationIcon#ADAPTER",
        schemaIndex = 3,
    )
    @JvmField
    public val gameIcon: ApplicationIcon? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    @JvmField
    public val achievementsNum: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Application, Application.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so calling build() on the result without changes
     * gives an equal message.
     */
    override fun newBuilder(): Builder = Builder().apply {
        tag = this@Application.tag
        gameId = this@Application.gameId
        gameName = this@Application.gameName
        gameIcon = this@Application.gameIcon
        achievementsNum = this@Application.achievementsNum
        addUnknownFields(unknownFields)
    }

    /**
     * Compares the unknown bytes first, then each field in turn. gameIcon is compared through
     * ApplicationIcon's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Application) return false
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (gameId != other.gameId) return false
        if (gameName != other.gameName) return false
        if (gameIcon != other.gameIcon) return false
        if (achievementsNum != other.achievementsNum) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means not yet computed, so a hash that really
     * is 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's hash,
     * with 0 for null. For example, a running value of 2 and a tag hash of 5 give 79.
     * achievementsNum adds its own int value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + (gameId?.hashCode() ?: 0)
            result = result * 37 + (gameName?.hashCode() ?: 0)
            result = result * 37 + (gameIcon?.hashCode() ?: 0)
            result = result * 37 + (achievementsNum ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and string values go through sanitize. With every field
     * null the result is "Application{}", and unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tag != null) result += """tag=${sanitize(tag)}"""
        if (gameId != null) result += """gameId=${sanitize(gameId)}"""
        if (gameName != null) result += """gameName=${sanitize(gameName)}"""
        if (gameIcon != null) result += """gameIcon=$gameIcon"""
        if (achievementsNum != null) result += """achievementsNum=$achievementsNum"""
        return result.joinToString(prefix = "Application{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the fields that are named change.
     */
    public fun copy(
        tag: String? = this.tag,
        gameId: String? = this.gameId,
        gameName: String? = this.gameName,
        gameIcon: ApplicationIcon? = this.gameIcon,
        achievementsNum: Int? = this.achievementsNum,
        unknownFields: ByteString = this.unknownFields,
    ): Application = Application(tag, gameId, gameName, gameIcon, achievementsNum, unknownFields)

    /**
     * Mutable and not thread-confined. The public fields allow direct access from Java, and each
     * setter returns this so calls can be chained.
     */
    public class Builder : Message.Builder<Application, Builder>() {
        @JvmField
        public var tag: String? = null

        @JvmField
        public var gameId: String? = null

        @JvmField
        public var gameName: String? = null

        @JvmField
        public var gameIcon: ApplicationIcon? = null

        @JvmField
        public var achievementsNum: Int? = null

        public fun tag(tag: String?): Builder = apply {
            this.tag = tag
        }

        public fun gameId(gameId: String?): Builder = apply {
            this.gameId = gameId
        }

        public fun gameName(gameName: String?): Builder = apply {
            this.gameName = gameName
        }

        public fun gameIcon(gameIcon: ApplicationIcon?): Builder = apply {
            this.gameIcon = gameIcon
        }

        public fun achievementsNum(achievementsNum: Int?): Builder = apply {
            this.achievementsNum = achievementsNum
        }

        // No field is required, so build never fails. Whatever the fields hold, including nulls,
        // goes straight into the message.
        override fun build(): Application {
            return Application(
                tag = tag,
                gameId = gameId,
                gameName = gameName,
                gameIcon = gameIcon,
                achievementsNum = achievementsNum,
                unknownFields = buildUnknownFields()
            )
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Application> = object :
                ProtoAdapter<Application>(
            FieldEncoding.LENGTH_DELIMITED,
            Application::class,
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.Application",
            Syntax.PROTO_2,
            null,
            "games.proto"
        ) {
            // Each per-field size includes the tag and contributes 0 when the value is null. The
            // total must equal the bytes that encode produces, because an enclosing writer uses it
            // as a length prefix.
            override fun encodedSize(`value`: Application): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.tag)
                size += STRING.encodedSizeWithTag(2, value.gameId)
                size += STRING.encodedSizeWithTag(3, value.gameName)
                size += ApplicationIcon.ADAPTER.encodedSizeWithTag(7, value.gameIcon)
                size += INT32.encodedSizeWithTag(10, value.achievementsNum)
                return size
            }

            // Writes fields in ascending tag order and then appends the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: Application) {
                STRING.encodeWithTag(writer, 1, value.tag)
                STRING.encodeWithTag(writer, 2, value.gameId)
                STRING.encodeWithTag(writer, 3, value.gameName)
                ApplicationIcon.ADAPTER.encodeWithTag(writer, 7, value.gameIcon)
                INT32.encodeWithTag(writer, 10, value.achievementsNum)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its output from the end backward, so the calls run in the reverse
            // order of the forward encode to produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, `value`: Application) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 10, value.achievementsNum)
                ApplicationIcon.ADAPTER.encodeWithTag(writer, 7, value.gameIcon)
                STRING.encodeWithTag(writer, 3, value.gameName)
                STRING.encodeWithTag(writer, 2, value.gameId)
                STRING.encodeWithTag(writer, 1, value.tag)
            }

            // The locals start as null, so any tag that is missing stays absent. When a tag
            // repeats, the last value read replaces earlier ones. forEachTag returns the bytes
            // gathered by readUnknownField for tags not listed here.
            override fun decode(reader: ProtoReader): Application {
                var tag: String? = null
                var gameId: String? = null
                var gameName: String? = null
                var gameIcon: ApplicationIcon? = null
                var achievementsNum: Int? = null
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> tag = STRING.decode(reader)
                        2 -> gameId = STRING.decode(reader)
                        3 -> gameName = STRING.decode(reader)
                        7 -> gameIcon = ApplicationIcon.ADAPTER.decode(reader)
                        10 -> achievementsNum = INT32.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                return Application(
                    tag = tag,
                    gameId = gameId,
                    gameName = gameName,
                    gameIcon = gameIcon,
                    achievementsNum = achievementsNum,
                    unknownFields = unknownFields
                )
            }

            // Keeps the strings and the count, redacts the nested icon only when present, and
            // drops the unknown bytes.
            override fun redact(`value`: Application): Application = value.copy(
                gameIcon = value.gameIcon?.let(ApplicationIcon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version of 0, used by Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and then builds it.
         */
        @JvmSynthetic
        public inline fun build(body: Builder.() -> Unit): Application = Builder().apply(body).build()
    }
}
