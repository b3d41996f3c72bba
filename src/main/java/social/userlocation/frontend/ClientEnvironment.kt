/*
 * Carries two optional version strings that describe the client platform, as an immutable proto2
 * message encoded by the companion ADAPTER under tags 2 and 3. No tag 1 is defined here, so a tag
 * 1 arriving on the wire is kept as an unknown field. Values flow from the constructor or Builder
 * into ADAPTER.encode, and ADAPTER.decode builds a new instance from the wire. newBuilder and copy
 * handle edits.
 */
package social.userlocation.frontend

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
import java.io.IOException

/**
 * Both fields default to null, so ClientEnvironment() is an empty message whose encoding holds
 * only its unknown bytes.
 */
public class ClientEnvironment(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  public val androidVersion: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  @JvmField
  public val gmscoreVersion: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientEnvironment, ClientEnvironment.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder also receives the unknown bytes, so newBuilder().build() equals this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.androidVersion = androidVersion
    builder.gmscoreVersion = gmscoreVersion
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientEnvironment) return false
    if (unknownFields != other.unknownFields) return false
    if (androidVersion != other.androidVersion) return false
    if (gmscoreVersion != other.gmscoreVersion) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is stored in super.hashCode once it is non-zero. Each step multiplies the running
    // value by 37 and then adds the next field's hash, or 0 when that field is null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (androidVersion?.hashCode() ?: 0)
      result = result * 37 + (gmscoreVersion?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before being joined, and absent fields are left out of the
    // braces.
    if (androidVersion != null) result += """androidVersion=${sanitize(androidVersion)}"""
    if (gmscoreVersion != null) result += """gmscoreVersion=${sanitize(gmscoreVersion)}"""
    return result.joinToString(prefix = "ClientEnvironment{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep the current values. Pass null to drop a version, or ByteString.EMPTY
   * to drop the unknown bytes.
   */
  public fun copy(
    androidVersion: String? = this.androidVersion,
    gmscoreVersion: String? = this.gmscoreVersion,
    unknownFields: ByteString = this.unknownFields,
  ): ClientEnvironment =
      ClientEnvironment(androidVersion, gmscoreVersion, unknownFields)

  public class Builder : Message.Builder<ClientEnvironment, Builder>() {
    @JvmField
    public var androidVersion: String? = null

    @JvmField
    public var gmscoreVersion: String? = null

    public fun androidVersion(androidVersion: String?): Builder {
      this.androidVersion = androidVersion
      return this
    }

    public fun gmscoreVersion(gmscoreVersion: String?): Builder {
      this.gmscoreVersion = gmscoreVersion
      return this
    }

    // The unknown bytes come from buildUnknownFields, which is filled by addUnknownFields calls
    // such as the one in newBuilder.
    override fun build(): ClientEnvironment = ClientEnvironment(
      androidVersion = androidVersion,
      gmscoreVersion = gmscoreVersion,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientEnvironment> = object :
        ProtoAdapter<ClientEnvironment>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientEnvironment::class, 
      "type.googleapis.com/social.userlocation.frontend.ClientEnvironment", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // For example, androidVersion "14" costs 4 bytes: one tag byte, one length byte and two
      // UTF-8 bytes. A null field costs nothing.
      override fun encodedSize(value: ClientEnvironment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.androidVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gmscoreVersion)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ClientEnvironment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.androidVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gmscoreVersion)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing puts the last-written bytes first. Writing the unknown bytes, then tag 3,
      // then tag 2 yields tag 2, tag 3 and then the unknown bytes, which matches the forward
      // encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ClientEnvironment) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gmscoreVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.androidVersion)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ClientEnvironment {
        var androidVersion: String? = null
        var gmscoreVersion: String? = null
        // STRING.decode reads each string in full. A second occurrence of tag 2 or 3 replaces the
        // first.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> androidVersion = ProtoAdapter.STRING.decode(reader)
            3 -> gmscoreVersion = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientEnvironment(
          androidVersion = androidVersion,
          gmscoreVersion = gmscoreVersion,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the version strings are kept as they are.
      override fun redact(value: ClientEnvironment): ClientEnvironment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies body to a new Builder and then builds it, as in ClientEnvironment.build {
     * androidVersion = "14" }.
     */
    public fun build(body: Builder.() -> Unit): ClientEnvironment {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
