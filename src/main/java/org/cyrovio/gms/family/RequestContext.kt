/*
 * Holds a proto2 request context with one required string and two optional fields, and converts it
 * to and from the protobuf wire format through the Wire library. Values are made directly, via
 * copy, or through the Builder, whose build() rejects a missing familyExperimentOverrides. ADAPTER
 * does the size, encode, decode and redact work, and newBuilder feeds an existing value back into
 * a Builder. The fields use tags 1, 3 and 4. Any other tag read from the wire is kept in
 * unknownFields, so re-encoding passes it through.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RequestContext(
		@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, schemaIndex = 0)
		@JvmField
		val familyExperimentOverrides: String,
		@field:WireField(tag = 3, adapter = "org.cyrovio.gms.family.DeviceInfo#ADAPTER", schemaIndex = 1)
		@JvmField
		val deviceInfo: DeviceInfo? = null,
		@field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
		@JvmField
		val moduleSet: String? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<RequestContext, RequestContext.Builder>(ADAPTER, unknownFields) {

	/**
	 * Copies every field, unknown bytes included, so calling build() on the result yields a value
	 * equal to this one.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.familyExperimentOverrides = familyExperimentOverrides
		builder.deviceInfo = deviceInfo
		builder.moduleSet = moduleSet
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * Unknown fields count toward equality, so two values with the same known fields but different
	 * unrecognized tags are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RequestContext) return false
		if (unknownFields != other.unknownFields) return false
		if (familyExperimentOverrides != other.familyExperimentOverrides) return false
		if (deviceInfo != other.deviceInfo) return false
		if (moduleSet != other.moduleSet) return false
		return true
	}

	/**
	 * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
	 * hash that truly comes out as 0 is recomputed on every call. Null optional fields contribute
	 * 0.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + familyExperimentOverrides.hashCode()
			result = result * 37 + (deviceInfo?.hashCode() ?: 0)
			result = result * 37 + (moduleSet?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * Strings pass through sanitize before output, and null optionals are left out, so a value
	 * with only the required field prints as RequestContext{familyExperimentOverrides=...}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """familyExperimentOverrides=${sanitize(familyExperimentOverrides)}"""
		if (deviceInfo != null) result += """deviceInfo=$deviceInfo"""
		if (moduleSet != null) result += """moduleSet=${sanitize(moduleSet)}"""
		return result.joinToString(prefix = "RequestContext{", separator = ", ", postfix = "}")
	}

	fun copy(familyExperimentOverrides: String = this.familyExperimentOverrides, deviceInfo: DeviceInfo? = this.deviceInfo, moduleSet: String? = this.moduleSet, unknownFields: ByteString = this.unknownFields): RequestContext {
		return RequestContext(familyExperimentOverrides, deviceInfo, moduleSet, unknownFields)
	}

	/**
	 * Fields are nullable here so that an unset required field can be detected at build time.
	 */
	class Builder : Message.Builder<RequestContext, Builder>() {
		@JvmField
		var familyExperimentOverrides: String? = null
		@JvmField
		var deviceInfo: DeviceInfo? = null
		@JvmField
		var moduleSet: String? = null

		fun familyExperimentOverrides(familyExperimentOverrides: String): Builder {
			this.familyExperimentOverrides = familyExperimentOverrides
			return this
		}

		fun deviceInfo(deviceInfo: DeviceInfo?): Builder {
			this.deviceInfo = deviceInfo
			return this
		}

		fun moduleSet(moduleSet: String?): Builder {
			this.moduleSet = moduleSet
			return this
		}

		/**
		 * Throws through missingRequiredFields when familyExperimentOverrides was never set. The
		 * optional fields may stay null.
		 */
		override fun build(): RequestContext {
			return RequestContext(
					familyExperimentOverrides = familyExperimentOverrides
							?: throw missingRequiredFields(familyExperimentOverrides, "familyExperimentOverrides"),
					deviceInfo = deviceInfo,
					moduleSet = moduleSet,
					unknownFields = buildUnknownFields()
			)
		}
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<RequestContext> = object : ProtoAdapter<RequestContext>(
				FieldEncoding.LENGTH_DELIMITED,
				RequestContext::class,
				"type.googleapis.com/google.familymanagement.v1.RequestContext",
				Syntax.PROTO_2,
				null,
				"familymanagement.proto"
		) {
			// Null optional fields add nothing, since encodedSizeWithTag counts 0 for them. The
			// unknown bytes are added as they are.
			override fun encodedSize(value: RequestContext): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.familyExperimentOverrides) +
					DeviceInfo.ADAPTER.encodedSizeWithTag(3, value.deviceInfo) +
					ProtoAdapter.STRING.encodedSizeWithTag(4, value.moduleSet) +
					value.unknownFields.size

			override fun encode(writer: ProtoWriter, value: RequestContext) {
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.familyExperimentOverrides)
				DeviceInfo.ADAPTER.encodeWithTag(writer, 3, value.deviceInfo)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.moduleSet)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so fields go in reverse tag order
			// with the unknown bytes first. This gives the same byte order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: RequestContext) {
				writer.writeBytes(value.unknownFields)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.moduleSet)
				DeviceInfo.ADAPTER.encodeWithTag(writer, 3, value.deviceInfo)
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.familyExperimentOverrides)
			}

			override fun decode(reader: ProtoReader): RequestContext {
				var familyExperimentOverrides: String? = null
				var deviceInfo: DeviceInfo? = null
				var moduleSet: String? = null
				// If a tag repeats, the later value overwrites the earlier one. Unrecognized tags
				// are collected by readUnknownField and returned by forEachTag.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> familyExperimentOverrides = ProtoAdapter.STRING.decode(reader)
						3 -> deviceInfo = DeviceInfo.ADAPTER.decode(reader)
						4 -> moduleSet = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				// Input without tag 1 fails here instead of producing a value with a missing
				// required string.
				return RequestContext(
						familyExperimentOverrides = familyExperimentOverrides
								?: throw missingRequiredFields(familyExperimentOverrides, "familyExperimentOverrides"),
						deviceInfo = deviceInfo,
						moduleSet = moduleSet,
						unknownFields = unknownFields
				)
			}

			// Drops the unknown bytes and redacts the nested device info, but keeps both strings
			// unchanged.
			override fun redact(value: RequestContext): RequestContext = value.copy(
					deviceInfo = value.deviceInfo?.let(DeviceInfo.ADAPTER::redact),
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L

		/**
		 * Runs the caller's lambda on a fresh Builder, so the same missing-field check applies.
		 */
		fun build(body: Builder.() -> Unit): RequestContext {
			val builder = Builder()
			builder.body()
			return builder.build()
		}
	}
}
