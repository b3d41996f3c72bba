/*
 * Pairs an optional integer id with an optional text value and moves it between objects and
 * protobuf bytes through the companion ADAPTER, with tag 1 for the id and tag 2 for the text.
 * Decoding accepts the fields in any order, and encoding writes them back in tag order followed by
 * any unrecognised bytes, which unknownFields keeps as they were read. Builder, copy and decode
 * all create instances through the same constructor, and FamilyOption uses this ADAPTER for each
 * element of its list.
 */
package org.cyrovio.gms.family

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
 * Both fields stay null when their tag is absent, so an unset id is distinct from 0 and unset text
 * is distinct from an empty string in equals and toString.
 */
class FamilyOptionContent(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 0
    )
    val optId: Int? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
    )
    val content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyOptionContent, FamilyOptionContent.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.optId = optId
        builder.content = content
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyOptionContent) return false
        if (unknownFields != other.unknownFields) return false
        if (optId != other.optId) return false
        if (content != other.content) return false
        return true
    }

    /**
     * The hash is computed once and stored in super.hashCode, with 0 meaning not yet stored. A
     * null field contributes 0 before the multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (optId?.hashCode() ?: 0)
            result = result * 37 + (content?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (optId != null) result += """optId=$optId"""
        // The text is passed through Wire's sanitize rather than printed raw, while optId is
        // printed as it is.
        if (content != null) result += """content=${sanitize(content)}"""
        return result.joinToString(prefix = "FamilyOptionContent{", separator = ", ", postfix = "}")
    }

    public fun copy(
        optId: Int? = this.optId,
        content: String? = this.content,
        unknownFields: ByteString = this.unknownFields
    ): FamilyOptionContent = FamilyOptionContent(optId, content, unknownFields)

    class Builder : Message.Builder<FamilyOptionContent, Builder>() {
    @JvmField
    var optId: Int? = null
    @JvmField
    var content: String? = null
    public fun optId(optId: Int?): Builder {
        this.optId = optId
        return this
    }

    public fun content(content: String?): Builder {
        this.content = content
        return this
    }

    public override fun build(): FamilyOptionContent = FamilyOptionContent(
        optId = optId,
        content = content,
        unknownFields = buildUnknownFields()
    )
}

    public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyOptionContent> = object : ProtoAdapter<FamilyOptionContent>(
    FieldEncoding.LENGTH_DELIMITED, 
    FamilyOptionContent::class, 
    "type.googleapis.com/google.familymanagement.v1.FamilyOptionContent",
    Syntax.PROTO_2,
    null,
    "familymanagement.proto"
    ) {
      // Example: optId = 1 and content = "ab" with no unknown bytes give 2 (one tag byte and one
      // varint byte) + 4 (tag byte, length byte and two UTF-8 bytes) = 6. A null field adds 0, and
      // a negative optId takes 10 varint bytes.
      public override fun encodedSize(`value`: FamilyOptionContent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.optId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FamilyOptionContent): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.optId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse because this writer prepends, so the bytes still end up as tag 1,
      // tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: FamilyOptionContent): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.optId)
      }

      public override fun decode(reader: ProtoReader): FamilyOptionContent {
        var optId: Int? = null
        var content: String? = null
        // If a tag repeats, the last value read wins for either field. Any other tag is copied
        // into the bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> optId = ProtoAdapter.INT32.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyOptionContent(
          optId = optId,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and optId and content keep their values.
      // FamilyOption's redact applies this to each of its elements, so their text survives
      // redaction.
      public override fun redact(`value`: FamilyOptionContent): FamilyOptionContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the lambda against a new Builder and then builds once, so fields not set in the lambda
     * stay null.
     */
    public fun build(body: Builder.() -> Unit): FamilyOptionContent {
        val builder = Builder()
        builder.body()
        return builder.build()
    }

    private const val serialVersionUID: Long = 0L
  }
}
