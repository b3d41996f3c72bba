/*
 * Defines a proto2 message with six optional fields (four strings and two unsigned 32-bit
 * integers), plus a Builder and the Wire ProtoAdapter that converts it to and from the binary
 * format. Instances are immutable. Kotlin code changes them through copy, and Java code through
 * newBuilder and Builder; both carry over any unrecognized bytes kept in unknownFields. The
 * companion ADAPTER does all the sizing, writing, reading and redacting. RequestContent nests this
 * message under its tag 3 through that same adapter.
 */
package org.cyrovio.gms.googlehelp

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent on the wire. The integer fields
 * use UINT32 but are held as Int, so a decoded value above Int.MAX_VALUE shows up as negative:
 * 4294967295 reads as -1.
 */
class RequestBody(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val appContext: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val session: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 2,
  )
  val gmsVersionCode: Int? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val gmsVersionName: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 4,
  )
  val type: Int? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
  )
  val ap: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestBody, RequestBody.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, where copy is the way to change fields. It copies every field and the
   * unknown bytes, so calling build() on the result gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.appContext = appContext
    builder.session = session
    builder.gmsVersionCode = gmsVersionCode
    builder.gmsVersionName = gmsVersionName
    builder.type = type
    builder.ap = ap
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with the same six fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestBody) return false
    if (unknownFields != other.unknownFields) return false
    if (appContext != other.appContext) return false
    if (session != other.session) return false
    if (gmsVersionCode != other.gmsVersionCode) return false
    if (gmsVersionName != other.gmsVersionName) return false
    if (type != other.type) return false
    if (ap != other.ap) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose hash really works out to 0 is therefore recomputed on every call. A
    // null field adds 0, and an integer field adds its raw value.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (appContext?.hashCode() ?: 0)
    result = result * 37 + (session?.hashCode() ?: 0)
    result = result * 37 + (gmsVersionCode ?: 0)
    result = result * 37 + (gmsVersionName?.hashCode() ?: 0)
    result = result * 37 + (type ?: 0)
    result = result * 37 + (ap?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Only non-null fields are listed, in declaration order. Strings pass through sanitize, while
   * integers print as they are. A message with all fields null prints as RequestBody{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (appContext != null) result += """appContext=${sanitize(appContext)}"""
    if (session != null) result += """session=${sanitize(session)}"""
    if (gmsVersionCode != null) result += """gmsVersionCode=$gmsVersionCode"""
    if (gmsVersionName != null) result += """gmsVersionName=${sanitize(gmsVersionName)}"""
    if (type != null) result += """type=$type"""
    if (ap != null) result += """ap=${sanitize(ap)}"""
    return result.joinToString(prefix = "RequestBody{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so to clear a field, pass null for it
   * explicitly.
   */
  fun copy(
    appContext: String? = this.appContext,
    session: String? = this.session,
    gmsVersionCode: Int? = this.gmsVersionCode,
    gmsVersionName: String? = this.gmsVersionName,
    type: Int? = this.type,
    ap: String? = this.ap,
    unknownFields: ByteString = this.unknownFields
  ): RequestBody = RequestBody(appContext, session, gmsVersionCode, gmsVersionName, type, ap,
      unknownFields)

  /**
   * Mutable counterpart used by Java callers and by the build DSL. Fields are public for direct
   * assignment, and each setter returns the same Builder for chaining.
   */
  class Builder : Message.Builder<RequestBody, Builder>() {
    @JvmField
    var appContext: String? = null

    @JvmField
    var session: String? = null

    @JvmField
    var gmsVersionCode: Int? = null

    @JvmField
    var gmsVersionName: String? = null

    @JvmField
    var type: Int? = null

    @JvmField
    var ap: String? = null

    fun appContext(appContext: String?): Builder {
      this.appContext = appContext
      return this
    }

    fun session(session: String?): Builder {
      this.session = session
      return this
    }

    fun gmsVersionCode(gmsVersionCode: Int?): Builder {
      this.gmsVersionCode = gmsVersionCode
      return this
    }

    fun gmsVersionName(gmsVersionName: String?): Builder {
      this.gmsVersionName = gmsVersionName
      return this
    }

    fun type(type: Int?): Builder {
      this.type = type
      return this
    }

    fun ap(ap: String?): Builder {
      this.ap = ap
      return this
    }

    // buildUnknownFields includes any bytes added through addUnknownFields, such as those carried
    // over by newBuilder.
    override fun build(): RequestBody = RequestBody(appContext, session, gmsVersionCode,
        gmsVersionName, type, ap, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED because an enclosing message writes this one as a length-prefixed byte
     * string; the declared syntax is proto2 and the source file is help.proto.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RequestBody> = object : ProtoAdapter<RequestBody>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestBody::class, 
      "type.googleapis.com/RequestBody", 
      PROTO_2, 
      null, 
      "help.proto"
    ) {
      // Must agree exactly with encode, because enclosing messages use it to write the length
      // prefix. A null field adds 0. Setting type=1 costs 3 bytes: the key 26<<3=208 needs two
      // varint bytes, plus one value byte. Setting session="ab" costs 4 bytes: one key byte, one
      // length byte and two payload bytes.
      override fun encodedSize(value: RequestBody): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.appContext)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.session)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.gmsVersionCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.gmsVersionName)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(26, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.ap)
        return size
      }

      // Writes the known fields in ascending tag order, skipping nulls, then appends the unknown
      // bytes unchanged.
      override fun encode(writer: ProtoWriter, value: RequestBody) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appContext)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.gmsVersionCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gmsVersionName)
        ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.ap)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the steps run in exactly the
      // opposite order; the resulting bytes match the forward encoder's.
      override fun encode(writer: ReverseProtoWriter, value: RequestBody) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.ap)
        ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gmsVersionName)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.gmsVersionCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appContext)
      }

      // Tags not seen stay null. If a tag appears more than once, the last value wins.
      // Unrecognized tags are captured by readUnknownField into the ByteString that forEachTag
      // returns.
      override fun decode(reader: ProtoReader): RequestBody {
        var appContext: String? = null
        var session: String? = null
        var gmsVersionCode: Int? = null
        var gmsVersionName: String? = null
        var type: Int? = null
        var ap: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> appContext = ProtoAdapter.STRING.decode(reader)
            4 -> session = ProtoAdapter.STRING.decode(reader)
            12 -> gmsVersionCode = ProtoAdapter.UINT32.decode(reader)
            13 -> gmsVersionName = ProtoAdapter.STRING.decode(reader)
            26 -> type = ProtoAdapter.UINT32.decode(reader)
            28 -> ap = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestBody(
          appContext = appContext,
          session = session,
          gmsVersionCode = gmsVersionCode,
          gmsVersionName = gmsVersionName,
          type = type,
          ap = ap,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so all six values are kept and only the unknown bytes
      // are dropped.
      override fun redact(value: RequestBody): RequestBody = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry point: the block runs against a fresh Builder, which is then built, as in
     * RequestBody.build { session = "x" }.
     */
    inline fun build(body: Builder.() -> Unit): RequestBody = Builder().apply(body).build()
  }
}
