/*
 * Holds a proto2 message that pairs an optional PackageVersion at tag 1 with an opaque byte token
 * at tag 2 and an integer type at tag 3, keeping any unrecognised tags as raw bytes. The companion
 * ADAPTER is the codec. Its decode reads tags into locals and constructs one immutable instance.
 * The forward encode writes tags 1 to 3 and then the unknown bytes, while the reverse encode
 * produces the same bytes by writing back to front. New or changed instances come from copy,
 * Builder or the inline build function, and apart from the cached hash an instance does not change
 * once made.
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
import okio.ByteString

/**
 * All three fields are nullable, with null meaning the tag was not present. The token is held as
 * an immutable ByteString, and unknown tags are kept for re-encoding.
 */
class CrossLoggedToken(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.phenotype.PackageVersion#ADAPTER",
    schemaIndex = 0,
  )
  public val sourceVersion: PackageVersion? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 1,
  )
  public val token: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  public val type: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CrossLoggedToken, CrossLoggedToken.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin. It seeds a Builder with all three fields and the unknown bytes, so edits
   * go to a separate object.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sourceVersion = sourceVersion
    builder.token = token
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first and count toward equality. The token is compared by byte
   * content through ByteString equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CrossLoggedToken) return false
    if (unknownFields != other.unknownFields) return false
    if (sourceVersion != other.sourceVersion) return false
    if (token != other.token) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 marks "not cached", so a
   * true hash of 0 is recomputed each time. The type is added as its own value: a running result r
   * with type 5 becomes r*37+5. A null type adds 0, the same as type 0, although equals still
   * tells those two apart.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sourceVersion?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (type ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped; type 7 alone gives CrossLoggedToken{type=7}.
   */
  public override fun toString(): String {
    val arrayList = ArrayList<String>()
    if (sourceVersion != null) arrayList.add("sourceVersion=$sourceVersion")
    if (token != null) arrayList.add("token=$token")
    if (type != null) arrayList.add("type=$type")
    return arrayList.joinToString(separator = ", ", prefix = "CrossLoggedToken{", postfix = "}")
  }

  /**
   * Defaults keep the current values, and passing null drops a field.
   */
  public fun copy(
    sourceVersion: PackageVersion? = this.sourceVersion,
    token: ByteString? = this.token,
    type: Int? = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): CrossLoggedToken = CrossLoggedToken(sourceVersion, token, type, unknownFields)

  /**
   * Mutable builder whose build() attaches the unknown fields it has gathered.
   */
  public class Builder : Message.Builder<CrossLoggedToken, Builder>() {
    @JvmField
    public var sourceVersion: PackageVersion? = null

    @JvmField
    public var token: ByteString? = null

    @JvmField
    public var type: Int? = null

    public fun sourceVersion(sourceVersion: PackageVersion?): Builder {
      this.sourceVersion = sourceVersion
      return this
    }

    public fun token(token: ByteString?): Builder {
      this.token = token
      return this
    }

    public fun type(type: Int?): Builder {
      this.type = type
      return this
    }

    public override fun build(): CrossLoggedToken = CrossLoggedToken(
        sourceVersion = sourceVersion,
        token = token,
        type = type,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CrossLoggedToken> = object : ProtoAdapter<CrossLoggedToken>(
      FieldEncoding.LENGTH_DELIMITED, 
      CrossLoggedToken::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.CrossLoggedToken", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      // Must agree byte for byte with encode. A negative type costs ten varint bytes plus its tag,
      // and any null field adds nothing.
      public override fun encodedSize(value: CrossLoggedToken): Int {
        var size = value.unknownFields.size
        size += PackageVersion.ADAPTER.encodedSizeWithTag(1, value.sourceVersion)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.token)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, value: CrossLoggedToken): Unit {
        PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.sourceVersion)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.token)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first and the fields
      // from 3 down to 1 gives the forward byte order.
      public override fun encode(writer: ReverseProtoWriter, value: CrossLoggedToken): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.token)
        PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.sourceVersion)
      }

      // Each field stays null unless its tag is read, and a repeated tag overwrites the earlier
      // value. Any other tag is captured into the unknown bytes returned by forEachTag.
      public override fun decode(reader: ProtoReader): CrossLoggedToken {
        var sourceVersion: PackageVersion? = null
        var token: ByteString? = null
        var type: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sourceVersion = PackageVersion.ADAPTER.decode(reader)
            2 -> token = ProtoAdapter.BYTES.decode(reader)
            3 -> type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CrossLoggedToken(
          sourceVersion = sourceVersion,
          token = token,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the nested sourceVersion is redacted. The token and type are kept as they are, and
      // the unknown bytes are dropped.
      public override fun redact(value: CrossLoggedToken): CrossLoggedToken = value.copy(
        sourceVersion = value.sourceVersion?.let(PackageVersion.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Kotlin-only helper that configures a new Builder in the lambda and then builds it.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): CrossLoggedToken = Builder().apply(body).build()
  }
}
