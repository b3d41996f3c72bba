/*
 * Defines an immutable proto2 message holding two optional strings and an optional 32-bit integer,
 * with a Builder and a Wire ProtoAdapter that map it to and from the protobuf wire format under
 * tags 1, 2 and 3. The adapter's decode creates instances through the constructor, and newBuilder,
 * copy and the companion build offer other ways to derive variants. Each of these paths carries
 * the bytes of unrecognised tags along, so they survive a decode followed by a re-encode. equals
 * and hashCode cover the three fields plus those retained bytes.
 */
package social.userlocation.frontend

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field is nullable, and null means the tag was absent on the wire.
 */
class LocationShareAuth(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val tokenId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val zookie: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val unknowFileInt3: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationShareAuth, LocationShareAuth.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied too, so editing a field and calling build() does not drop tags this
   * class does not know.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tokenId = tokenId
    builder.zookie = zookie
    builder.unknowFileInt3 = unknowFileInt3
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationShareAuth) return false
    // Retained unknown bytes count toward equality, so two messages with the same three fields but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (tokenId != other.tokenId) return false
    if (zookie != other.zookie) return false
    if (unknowFileInt3 != other.unknowFileInt3) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with zero meaning not yet computed; a null
    // field adds 0 through Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tokenId.hashCode()
      result = result * 37 + zookie.hashCode()
      result = result * 37 + unknowFileInt3.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped and unknown fields never print, so an instance holding only
    // unknowFileInt3 = 7 prints as LocationShareAuth{unknowFileInt3=7}.
    if (tokenId != null) result += """tokenId=${sanitize(tokenId)}"""
    if (zookie != null) result += """zookie=${sanitize(zookie)}"""
    if (unknowFileInt3 != null) result += """unknowFileInt3=$unknowFileInt3"""
    return result.joinToString(prefix = """LocationShareAuth{""", separator = """, """, postfix =
        """}""")
  }

  public fun copy(
    tokenId: String? = this.tokenId,
    zookie: String? = this.zookie,
    unknowFileInt3: Int? = this.unknowFileInt3,
    unknownFields: ByteString = this.unknownFields
  ): LocationShareAuth = LocationShareAuth(tokenId, zookie, unknowFileInt3, unknownFields)

  public class Builder : Message.Builder<LocationShareAuth, Builder>() {
    @JvmField
    public var tokenId: String? = null

    @JvmField
    public var zookie: String? = null

    @JvmField
    public var unknowFileInt3: Int? = null

    public fun tokenId(tokenId: String?): Builder {
      this.tokenId = tokenId
      return this
    }

    public fun zookie(zookie: String?): Builder {
      this.zookie = zookie
      return this
    }

    public fun unknowFileInt3(unknowFileInt3: Int?): Builder {
      this.unknowFileInt3 = unknowFileInt3
      return this
    }

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // copied in newBuilder.
    public override fun build(): LocationShareAuth = LocationShareAuth(
      tokenId,
      zookie,
      unknowFileInt3,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationShareAuth> = object :
        ProtoAdapter<LocationShareAuth>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationShareAuth::class, 
      "type.googleapis.com/social.userlocation.frontend.LocationShareAuth", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // encodedSizeWithTag yields 0 for a null value, so absent fields cost nothing; tokenId "abc"
      // adds one tag byte, one length byte and three data bytes, 5 in all.
      public override fun encodedSize(value: LocationShareAuth): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tokenId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.zookie)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.unknowFileInt3)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LocationShareAuth): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tokenId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zookie)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknowFileInt3)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes first and tag 1
      // last yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: LocationShareAuth): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknowFileInt3)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zookie)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tokenId)
      }

      public override fun decode(reader: ProtoReader): LocationShareAuth {
        var tokenId: String? = null
        var zookie: String? = null
        var unknowFileInt3: Int? = null
        // forEachTag returns the bytes gathered by readUnknownField for unmatched tags; if a known
        // tag occurs twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tokenId = ProtoAdapter.STRING.decode(reader)
            2 -> zookie = ProtoAdapter.STRING.decode(reader)
            3 -> unknowFileInt3 = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationShareAuth(
          tokenId = tokenId,
          zookie = zookie,
          unknowFileInt3 = unknowFileInt3,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; tokenId, zookie and unknowFileInt3 pass through
      // unchanged.
      public override fun redact(value: LocationShareAuth): LocationShareAuth = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): LocationShareAuth = Builder().apply(body).build()
  }
}
