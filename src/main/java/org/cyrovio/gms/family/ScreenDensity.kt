/*
 * Wraps a single required 32-bit integer as a proto2 message and moves it to and from the wire
 * format through the Wire library's ADAPTER. Callers create it directly, with copy, or through
 * Builder, which throws if densityLevel was never set. Decode applies the same check. Tags other
 * than 1 are kept in unknownFields and written back out on encode.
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
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class ScreenDensity(
		@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, schemaIndex = 0)
		@JvmField
		val densityLevel: Int, unknownFields: ByteString = ByteString.EMPTY) : Message<ScreenDensity, ScreenDensity.Builder>(ADAPTER, unknownFields) {

	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.densityLevel = densityLevel
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * Equality also covers unknownFields, not only densityLevel.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ScreenDensity) return false
		if (unknownFields != other.unknownFields) return false
		if (densityLevel != other.densityLevel) return false
		return true
	}

	/**
	 * Cached in the inherited hashCode field with 0 as the unset marker. For example, if
	 * unknownFields hashes to 5 and densityLevel is 2, the result is 5 * 37 + 2 = 187. A total of
	 * 0 is recomputed on each call.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + densityLevel.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """densityLevel=$densityLevel"""
		return result.joinToString(prefix = "ScreenDensity{", separator = ", ", postfix = "}")
	}

	fun copy(densityLevel: Int = this.densityLevel, unknownFields: ByteString = this.unknownFields): ScreenDensity {
		return ScreenDensity(densityLevel, unknownFields)
	}

	/**
	 * densityLevel is nullable here only so that build() can tell whether it was set.
	 */
	class Builder : Message.Builder<ScreenDensity, Builder>() {
		@JvmField
		var densityLevel: Int? = null

		fun densityLevel(densityLevel: Int): Builder {
			this.densityLevel = densityLevel
			return this
		}

		override fun build(): ScreenDensity {
			return ScreenDensity(
					densityLevel = densityLevel ?: throw missingRequiredFields(densityLevel, "densityLevel"),
					unknownFields = buildUnknownFields()
			)
		}
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ScreenDensity> = object : ProtoAdapter<ScreenDensity>(
				FieldEncoding.LENGTH_DELIMITED,
				ScreenDensity::class,
				"type.googleapis.com/google.familymanagement.v1.ScreenDensity",
				Syntax.PROTO_2,
				null,
				"familymanagement.proto"
		) {
			// The tag-1 field is always counted because densityLevel is never null. A negative
			// value takes ten bytes as an int32 varint.
			override fun encodedSize(value: ScreenDensity): Int = ProtoAdapter.INT32.encodedSizeWithTag(1, value.densityLevel) + value.unknownFields.size

			override fun encode(writer: ProtoWriter, value: ScreenDensity) {
				ProtoAdapter.INT32.encodeWithTag(writer, 1, value.densityLevel)
				writer.writeBytes(value.unknownFields)
			}

			// Unknown bytes are written first because the reverse writer builds its output back to
			// front. This way they end up after tag 1, as in the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: ScreenDensity) {
				writer.writeBytes(value.unknownFields)
				ProtoAdapter.INT32.encodeWithTag(writer, 1, value.densityLevel)
			}

			override fun decode(reader: ProtoReader): ScreenDensity {
				var densityLevel: Int? = null
				// A repeated tag 1 keeps the last value read. Other tags are gathered into the
				// returned unknown bytes.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> densityLevel = ProtoAdapter.INT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ScreenDensity(
						densityLevel = densityLevel ?: throw missingRequiredFields(densityLevel, "densityLevel"),
						unknownFields = unknownFields
				)
			}

			// Only the unknown bytes are removed. densityLevel is kept as it is.
			override fun redact(value: ScreenDensity): ScreenDensity = value.copy(
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L

		/**
		 * Runs the lambda on a new Builder and then builds, so leaving out densityLevel throws.
		 */
		fun build(body: Builder.() -> Unit): ScreenDensity {
			val builder = Builder()
			builder.body()
			return builder.build()
		}
	}
}
