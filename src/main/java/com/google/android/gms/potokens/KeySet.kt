/*
 * Holds an optional integer key id and an ordered list of Key messages, and turns them to and from
 * protobuf bytes through the companion ADAPTER. Instances are immutable, so changes go through
 * copy or newBuilder, whose build() makes a fresh KeySet. Bytes with tags other than 1 and 2 are
 * kept during a decode and written back unchanged, so round trips keep fields this class does not
 * model.
 */
package com.google.android.gms.potokens

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

// Source file: potoken.proto
public class KeySet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  public val keyId: Int? = null,
  keyList: List<Key> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeySet, KeySet.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.google.android.gms.potokens.Key#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list cannot alter this message.
   */
  public val keyList: List<Key> = immutableCopyOf("keyList", keyList)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.keyId = keyId
    builder.keyList = keyList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeySet) return false
    if (unknownFields != other.unknownFields) return false
    if (keyId != other.keyId) return false
    // List equality compares elements in order, so the same keys in a different order make two
    // sets unequal.
    if (keyList != other.keyList) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value is inherited from Message, and 0 means it is not yet computed, so a hash
    // that comes out as 0 is recomputed on each call. A null keyId adds 0 through Kotlin's
    // nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + keyId.hashCode()
      result = result * 37 + keyList.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (keyId != null) result += """keyId=$keyId"""
    // Unset fields are left out, so KeySet(keyId = 3) prints as KeySet{keyId=3} and an empty
    // message prints as KeySet{}.
    if (keyList.isNotEmpty()) result += """keyList=$keyList"""
    return result.joinToString(prefix = "KeySet{", separator = ", ", postfix = "}")
  }

  public fun copy(
    keyId: Int? = this.keyId,
    keyList: List<Key> = this.keyList,
    unknownFields: ByteString = this.unknownFields,
  ): KeySet = KeySet(keyId, keyList, unknownFields)

  public class Builder : Message.Builder<KeySet, Builder>() {
    @JvmField
    public var keyId: Int? = null

    @JvmField
    public var keyList: List<Key> = emptyList()

    public fun keyId(keyId: Int?): Builder {
      this.keyId = keyId
      return this
    }

    public fun keyList(keyList: List<Key>): Builder {
      // A list holding null elements is rejected when it is set, before build() runs.
      checkElementsNotNull(keyList)
      this.keyList = keyList
      return this
    }

    public override fun build(): KeySet = KeySet(
      keyId = keyId,
      keyList = keyList,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeySet> = object : ProtoAdapter<KeySet>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeySet::class, 
      "type.googleapis.com/KeySet", 
      Syntax.PROTO_2, 
      null, 
      "potoken.proto"
    ) {
      public override fun encodedSize(`value`: KeySet): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.keyId)
        // Each Key in the list is sized with its own tag and length prefix. An empty list adds
        // nothing, and so does a null keyId on the line above.
        size += Key.ADAPTER.asRepeated().encodedSizeWithTag(2, value.keyList)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: KeySet) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.keyId)
        Key.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.keyList)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order to
      // the forward encode above. The final bytes come out in the same order: tag 1, then tag 2,
      // then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: KeySet) {
        writer.writeBytes(value.unknownFields)
        Key.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.keyList)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.keyId)
      }

      public override fun decode(reader: ProtoReader): KeySet {
        var keyId: Int? = null
        val keyList = mutableListOf<Key>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value wins, while each tag 2 entry appends
            // another Key and keeps wire order.
            1 -> keyId = ProtoAdapter.INT32.decode(reader)
            2 -> keyList.add(Key.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return KeySet(
          keyId = keyId,
          keyList = keyList,
          unknownFields = unknownFields
        )
      }

      // Keeps keyId, replaces each Key with its redacted form and drops all unknown fields.
      public override fun redact(`value`: KeySet): KeySet = value.copy(
        keyList = value.keyList.redactElements(Key.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write KeySet.build { keyId = 1 } and returns the result of Builder.build().
     */
    public fun build(body: Builder.() -> Unit): KeySet {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
