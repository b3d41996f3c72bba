/*
 * Models a proto2 message holding an optional integer sync type, a version string and a nested
 * snapshot, and converts it to and from protobuf bytes through the companion ADAPTER. Instances
 * are immutable: changes go through newBuilder or copy, and Builder.build gathers the fields and
 * any collected unknown-field bytes into a new instance. The adapter writes tags 1 to 3 in
 * ascending order with the forward writer and in reverse with the reverse writer. Decoding keeps
 * unrecognised tags as unknownFields, so they are re-emitted when the message is encoded again.
 */
package com.google.android.gms.geller.externaldb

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

public class ExternalDbSync(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
  public val syncType: Int? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  public val gmsVersion: String? = null,
  @field:WireField(tag = 3,
      adapter = "com.google.android.gms.geller.externaldb.ExternalDbSnapshot#ADAPTER",
      schemaIndex = 2)
  public val snapshot: ExternalDbSnapshot? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalDbSync, ExternalDbSync.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields into the builder so that a rebuilt message still emits the fields this
   * class does not model.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.syncType = syncType
    builder.gmsVersion = gmsVersion
    builder.snapshot = snapshot
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-field bytes take part in the comparison, so two messages with equal known fields but
   * different unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalDbSync) return false
    if (unknownFields != other.unknownFields) return false
    if (syncType != other.syncType) return false
    if (gmsVersion != other.gmsVersion) return false
    if (snapshot != other.snapshot) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call. Example: with unknown-field hash
    // h, syncType 5 and the other fields null, the result is ((h*37+5)*37+0)*37+0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (syncType ?: 0)
      result = result * 37 + (gmsVersion?.hashCode() ?: 0)
      result = result * 37 + (snapshot?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a message with nothing set prints as ExternalDbSync{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (syncType != null) result += """syncType=$syncType"""
    if (gmsVersion != null) result += """gmsVersion=${sanitize(gmsVersion)}"""
    if (snapshot != null) result += """snapshot=$snapshot"""
    return result.joinToString(prefix = "ExternalDbSync{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change, and
   * unknownFields carries over unless it is replaced.
   */
  public fun copy(
    syncType: Int? = this.syncType,
    gmsVersion: String? = this.gmsVersion,
    snapshot: ExternalDbSnapshot? = this.snapshot,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalDbSync = ExternalDbSync(syncType, gmsVersion, snapshot, unknownFields)

  public class Builder : Message.Builder<ExternalDbSync, Builder>() {
    public var syncType: Int? = null

    public var gmsVersion: String? = null

    public var snapshot: ExternalDbSnapshot? = null

    public fun syncType(syncType: Int?): Builder {
      this.syncType = syncType
      return this
    }

    public fun gmsVersion(gmsVersion: String?): Builder {
      this.gmsVersion = gmsVersion
      return this
    }

    public fun snapshot(snapshot: ExternalDbSnapshot?): Builder {
      this.snapshot = snapshot
      return this
    }

    // buildUnknownFields supplies the bytes added through addUnknownFields, for example those
    // copied in by newBuilder.
    public override fun build(): ExternalDbSync = ExternalDbSync(
      syncType = syncType,
      gmsVersion = gmsVersion,
      snapshot = snapshot,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalDbSync> = object : ProtoAdapter<ExternalDbSync>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalDbSync::class, 
      "type.googleapis.com/geller.externaldb.ExternalDbSync", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // Must agree byte for byte with what encode writes. A null field adds 0 through
      // encodedSizeWithTag, and the raw unknown bytes are counted as they are.
      public override fun encodedSize(`value`: ExternalDbSync): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.syncType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.gmsVersion)
        size += ExternalDbSnapshot.ADAPTER.encodedSizeWithTag(3, value.snapshot)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExternalDbSync): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.syncType)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gmsVersion)
        ExternalDbSnapshot.ADAPTER.encodeWithTag(writer, 3, value.snapshot)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode, unknown bytes first, to give the same final layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: ExternalDbSync): Unit {
        writer.writeBytes(value.unknownFields)
        ExternalDbSnapshot.ADAPTER.encodeWithTag(writer, 3, value.snapshot)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gmsVersion)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.syncType)
      }

      public override fun decode(reader: ProtoReader): ExternalDbSync {
        var syncType: Int? = null
        var gmsVersion: String? = null
        var snapshot: ExternalDbSnapshot? = null
        // forEachTag reads each field until the message ends and returns the bytes passed to
        // readUnknownField. A repeated tag 1 or 2 overwrites the earlier value, so the last one
        // read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> syncType = ProtoAdapter.INT32.decode(reader)
            2 -> gmsVersion = ProtoAdapter.STRING.decode(reader)
            3 -> snapshot = ExternalDbSnapshot.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalDbSync(
          syncType = syncType,
          gmsVersion = gmsVersion,
          snapshot = snapshot,
          unknownFields = unknownFields
        )
      }

      // Keeps syncType and gmsVersion unchanged, redacts the snapshot through its own adapter when
      // it is present, and drops all unknown-field bytes.
      public override fun redact(`value`: ExternalDbSync): ExternalDbSync = value.copy(
        snapshot = value.snapshot?.let(ExternalDbSnapshot.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Applies body to a fresh Builder and builds it, for example ExternalDbSync.build { syncType =
     * 1 }.
     */
    public inline fun build(body: Builder.() -> Unit): ExternalDbSync = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
