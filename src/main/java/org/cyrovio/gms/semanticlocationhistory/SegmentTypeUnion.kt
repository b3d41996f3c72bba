/*
 * Holds one segment's payload as a proto2 oneof named type: at most one of five message fields may
 * be set, and the constructor checks this every time an object is made. Builder setters clear the
 * other four fields, so a built message keeps that rule, and copy and redact both go back through
 * the same constructor check. ADAPTER writes the single set field under its tag (1 to 5), then any
 * unknown bytes. When decoding, it takes each known tag's sub-message and collects other tags as
 * unknown fields.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class SegmentTypeUnion(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.VisitProto#ADAPTER",
    oneofName = "type",
    schemaIndex = 0,
  )
  @JvmField
  public val visit: VisitProto? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.semanticlocationhistory.ActivityProto#ADAPTER",
    oneofName = "type",
    schemaIndex = 1,
  )
  @JvmField
  public val activity: ActivityProto? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.semanticlocationhistory.PathProto#ADAPTER",
    oneofName = "type",
    schemaIndex = 2,
  )
  @JvmField
  public val path: PathProto? = null,
  @field:WireField(
    tag = 4,
    adapter = "org.cyrovio.gms.semanticlocationhistory.MemoryProto#ADAPTER",
    oneofName = "type",
    schemaIndex = 3,
  )
  @JvmField
  public val memory: MemoryProto? = null,
  @field:WireField(
    tag = 5,
    adapter = "org.cyrovio.gms.semanticlocationhistory.PeriodSummaryProto#ADAPTER",
    oneofName = "type",
    schemaIndex = 4,
  )
  @JvmField
  public val summary: PeriodSummaryProto? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegmentTypeUnion, SegmentTypeUnion.Builder>(ADAPTER, unknownFields) {
  init {
    // This check runs on every construction path, including decode, copy and build. An input
    // carrying both tag 1 and tag 3, for example, makes decode throw IllegalArgumentException here
    // instead of keeping only one of them.
    require(countNonNull(visit, activity, path, memory, summary) <= 1) {
      "At most one of visit, activity, path, memory, summary may be non-null"
    }
  }

  /**
   * Assigns all five fields directly rather than through the clearing setters, so the builder
   * starts in exactly this message's state. Unknown fields are re-added so that build keeps them.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.visit = visit
    it.activity = activity
    it.path = path
    it.memory = memory
    it.summary = summary
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SegmentTypeUnion) return false
    // Unknown fields count toward equality, so two messages with the same set field but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (visit != other.visit) return false
    if (activity != other.activity) return false
    if (path != other.path) return false
    if (memory != other.memory) return false
    if (summary != other.summary) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 when it is null. With only
      // visit set, the result is (u*37+v)*37^4, where u and v are the hashes of the unknown fields
      // and of visit.
      result = result * 37 + (visit?.hashCode() ?: 0)
      result = result * 37 + (activity?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (memory?.hashCode() ?: 0)
      result = result * 37 + (summary?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so a message with none set prints as SegmentTypeUnion{};
    // unknown fields never appear.
    val result = mutableListOf<String>()
    if (visit != null) result += """visit=$visit"""
    if (activity != null) result += """activity=$activity"""
    if (path != null) result += """path=$path"""
    if (memory != null) result += """memory=$memory"""
    if (summary != null) result += """summary=$summary"""
    return result.joinToString(
      prefix = "SegmentTypeUnion{",
      separator = ", ",
      postfix = "}",
    )
  }

  /**
   * Giving a new field without nulling the one already set trips the constructor check: copy(path
   * = p) on a message holding a visit throws.
   */
  public fun copy(
    visit: VisitProto? = this.visit,
    activity: ActivityProto? = this.activity,
    path: PathProto? = this.path,
    memory: MemoryProto? = this.memory,
    summary: PeriodSummaryProto? = this.summary,
    unknownFields: ByteString = this.unknownFields,
  ): SegmentTypeUnion = SegmentTypeUnion(visit, activity, path, memory, summary, unknownFields)

  public class Builder : Message.Builder<SegmentTypeUnion, Builder>() {
    // These public fields can be assigned directly, which bypasses the clearing setters; build
    // then throws if more than one ended up non-null.
    @JvmField
    public var visit: VisitProto? = null

    @JvmField
    public var activity: ActivityProto? = null

    @JvmField
    public var path: PathProto? = null

    @JvmField
    public var memory: MemoryProto? = null

    @JvmField
    public var summary: PeriodSummaryProto? = null

    // Each setter makes its field the sole member of the oneof by nulling the other four, so
    // passing null leaves all five null.
    public fun visit(visit: VisitProto?): Builder {
      this.visit = visit
      this.activity = null
      this.path = null
      this.memory = null
      this.summary = null
      return this
    }

    public fun activity(activity: ActivityProto?): Builder {
      this.activity = activity
      this.visit = null
      this.path = null
      this.memory = null
      this.summary = null
      return this
    }

    public fun path(path: PathProto?): Builder {
      this.path = path
      this.visit = null
      this.activity = null
      this.memory = null
      this.summary = null
      return this
    }

    public fun memory(memory: MemoryProto?): Builder {
      this.memory = memory
      this.visit = null
      this.activity = null
      this.path = null
      this.summary = null
      return this
    }

    public fun summary(summary: PeriodSummaryProto?): Builder {
      this.summary = summary
      this.visit = null
      this.activity = null
      this.path = null
      this.memory = null
      return this
    }

    // buildUnknownFields returns what addUnknownFields collected, such as the bytes that
    // newBuilder copied in.
    public override fun build(): SegmentTypeUnion = SegmentTypeUnion(
      visit = visit,
      activity = activity,
      path = path,
      memory = memory,
      summary = summary,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SegmentTypeUnion> = object :
        ProtoAdapter<SegmentTypeUnion>(
      FieldEncoding.LENGTH_DELIMITED, 
      SegmentTypeUnion::class, 
      "type.googleapis.com/semanticlocationhistory.SegmentTypeUnion", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(`value`: SegmentTypeUnion): Int {
        // encodedSizeWithTag adds 0 for a null field, so the total counts only the set member's
        // tag, length prefix and body, plus the raw unknown bytes.
        var size = value.unknownFields.size
        size += VisitProto.ADAPTER.encodedSizeWithTag(1, value.visit)
        size += ActivityProto.ADAPTER.encodedSizeWithTag(2, value.activity)
        size += PathProto.ADAPTER.encodedSizeWithTag(3, value.path)
        size += MemoryProto.ADAPTER.encodedSizeWithTag(4, value.memory)
        size += PeriodSummaryProto.ADAPTER.encodedSizeWithTag(5, value.summary)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SegmentTypeUnion) {
        // Fields are written in ascending tag order followed by the unknown bytes; encodeWithTag
        // writes nothing for a null value.
        VisitProto.ADAPTER.encodeWithTag(writer, 1, value.visit)
        ActivityProto.ADAPTER.encodeWithTag(writer, 2, value.activity)
        PathProto.ADAPTER.encodeWithTag(writer, 3, value.path)
        MemoryProto.ADAPTER.encodeWithTag(writer, 4, value.memory)
        PeriodSummaryProto.ADAPTER.encodeWithTag(writer, 5, value.summary)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SegmentTypeUnion) {
        // ReverseProtoWriter fills its output from the end backward, so these calls run in the
        // reverse order of the forward encode to produce the same byte layout.
        writer.writeBytes(value.unknownFields)
        PeriodSummaryProto.ADAPTER.encodeWithTag(writer, 5, value.summary)
        MemoryProto.ADAPTER.encodeWithTag(writer, 4, value.memory)
        PathProto.ADAPTER.encodeWithTag(writer, 3, value.path)
        ActivityProto.ADAPTER.encodeWithTag(writer, 2, value.activity)
        VisitProto.ADAPTER.encodeWithTag(writer, 1, value.visit)
      }

      public override fun decode(reader: ProtoReader): SegmentTypeUnion {
        var visit: VisitProto? = null
        var activity: ActivityProto? = null
        var path: PathProto? = null
        var memory: MemoryProto? = null
        var summary: PeriodSummaryProto? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and these become
        // unknownFields. A known tag that appears twice overwrites its earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> visit = VisitProto.ADAPTER.decode(reader)
            2 -> activity = ActivityProto.ADAPTER.decode(reader)
            3 -> path = PathProto.ADAPTER.decode(reader)
            4 -> memory = MemoryProto.ADAPTER.decode(reader)
            5 -> summary = PeriodSummaryProto.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SegmentTypeUnion(
          visit = visit,
          activity = activity,
          path = path,
          memory = memory,
          summary = summary,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested message is set through that type's own adapter and drops the
      // unknown fields, so the redacted output carries no unparsed bytes.
      public override fun redact(`value`: SegmentTypeUnion): SegmentTypeUnion = value.copy(
        visit = value.visit?.let(VisitProto.ADAPTER::redact),
        activity = value.activity?.let(ActivityProto.ADAPTER::redact),
        path = value.path?.let(PathProto.ADAPTER::redact),
        memory = value.memory?.let(MemoryProto.ADAPTER::redact),
        summary = value.summary?.let(PeriodSummaryProto.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds it, so the same one-field check applies
     * to the result.
     */
    public inline fun build(body: Builder.() -> Unit): SegmentTypeUnion = Builder().apply(body).build()
  }
}
