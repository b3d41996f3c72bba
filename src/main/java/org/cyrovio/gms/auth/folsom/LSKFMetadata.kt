/*
 * Holds one protobuf message with a byte field under tag 2 and a 32-bit integer under tag 3, and
 * reads and writes it in the protobuf wire format through the shared ADAPTER. Values are
 * immutable, and changes go through copy or through a Builder seeded by newBuilder. Any tag other
 * than 2 or 3, tag 1 included, is kept as raw bytes in unknownFields and written back out on
 * encode.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LSKFMetadata(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 0
  )
  val encryptedData: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1
  )
  val algorithm: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LSKFMetadata, LSKFMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.encryptedData = encryptedData
    builder.algorithm = algorithm
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-field bytes take part in equality alongside the two declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LSKFMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (encryptedData != other.encryptedData) return false
    if (algorithm != other.algorithm) return false
    return true
  }

  /**
   * Zero marks the cached hash as not yet computed, so a hash of exactly zero is recomputed on
   * each call. A null algorithm and an algorithm of 0 add the same amount.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (encryptedData?.hashCode() ?: 0)
      result = result * 37 + (algorithm ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Example: algorithm = 1 with no encryptedData prints LSKFMetadata{algorithm=1}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (encryptedData != null) result.add("encryptedData=$encryptedData")
    if (algorithm != null) result.add("algorithm=$algorithm")
    return result.joinToString(prefix = "LSKFMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    encryptedData: ByteString? = this.encryptedData,
    algorithm: Int? = this.algorithm,
    unknownFields: ByteString = this.unknownFields
  ): LSKFMetadata = LSKFMetadata(encryptedData, algorithm, unknownFields)

  class Builder : Message.Builder<LSKFMetadata, Builder>() {
    @JvmField
    var encryptedData: ByteString? = null

    @JvmField
    var algorithm: Int? = null

    fun encryptedData(encryptedData: ByteString?): Builder {
      this.encryptedData = encryptedData
      return this
    }

    fun algorithm(algorithm: Int?): Builder {
      this.algorithm = algorithm
      return this
    }

    override fun build(): LSKFMetadata = LSKFMetadata(encryptedData, algorithm, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The type URL and the schema file name name a different namespace from the Kotlin package.
     * Lookups by type URL match that string, not the package.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LSKFMetadata> = object : ProtoAdapter<LSKFMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      LSKFMetadata::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.LSKFMetadata", 
      Syntax.PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // Example: 3 bytes of encryptedData plus algorithm = 1 cost 5 + 2 = 7 bytes, plus any
      // unknown-field bytes. A negative algorithm takes 10 bytes as a varint.
      override fun encodedSize(value: LSKFMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encryptedData)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.algorithm)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LSKFMetadata) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.algorithm)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse because the reverse writer fills its buffer from the end. The
      // result matches the forward encode: tag 2, then tag 3, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: LSKFMetadata) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.algorithm)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
      }

      override fun decode(reader: ProtoReader): LSKFMetadata {
        var encryptedData: ByteString? = null
        var algorithm: Int? = null
        // Each tag that is present overwrites its variable, so a repeated tag keeps its last
        // value, and a missing tag stays null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> encryptedData = ProtoAdapter.BYTES.decode(reader)
            3 -> algorithm = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LSKFMetadata(
          encryptedData = encryptedData,
          algorithm = algorithm,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are removed; encryptedData and algorithm are kept as they
      // are.
      override fun redact(value: LSKFMetadata): LSKFMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    inline fun build(body: Builder.() -> Unit): LSKFMetadata = Builder().apply(body).build()
  }
}
