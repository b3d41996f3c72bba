/*
 * Holds one action as an immutable protobuf message with seven optional fields, each null when
 * absent, plus the raw bytes of any fields it does not recognise. The companion ADAPTER builds an
 * Action by walking tags in decode, and turns one back into bytes through encodedSize and the two
 * encode methods, handing nested messages to their own ADAPTERs. The fields never change after
 * construction, so Builder, newBuilder, copy and the build DSL are the ways to get a changed
 * instance. equals and hashCode also count the unknown bytes, while toString shows only non-null
 * known fields.
 */
package org.cyrovio.vending.billing.proto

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
 * Every field defaults to null, so Action() is a valid empty message. The tag in each WireField is
 * the number written on the wire, and schemaIndex is the field's position in declared order.
 * unknownFields carries the bytes of tags this class does not know, so they survive a
 * decode-then-encode round trip.
 */
class Action(
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.TimerAction#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val timerAction: TimerAction? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ShowAction#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val showAction: ShowAction? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2
    )
    @JvmField
    val actionContext: ByteString? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.NavigateToPage#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val navigateToPage: NavigateToPage? = null,
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.ViewClickAction#ADAPTER",
        schemaIndex = 4
    )
    @JvmField
    val viewClickAction: ViewClickAction? = null,
    @field:WireField(
        tag = 19,
        adapter = "org.cyrovio.vending.billing.proto.OptionalAction#ADAPTER",
        schemaIndex = 5
    )
    @JvmField
    val optionalAction: OptionalAction? = null,
    @field:WireField(
        tag = 148814548,
        adapter = "org.cyrovio.vending.billing.proto.ActionExt#ADAPTER",
        schemaIndex = 6
    )
    @JvmField
    val actionExt: ActionExt? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Action, Action.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
    // without changes yields an Action equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timerAction = timerAction
        builder.showAction = showAction
        builder.actionContext = actionContext
        builder.navigateToPage = navigateToPage
        builder.viewClickAction = viewClickAction
        builder.optionalAction = optionalAction
        builder.actionExt = actionExt
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two Actions are equal only when their unknown bytes match as well as all seven fields.
    // Nested messages are compared through their own equals, so equality is by content, not
    // identity.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Action) return false
        if (unknownFields != other.unknownFields) return false
        if (timerAction != other.timerAction) return false
        if (showAction != other.showAction) return false
        if (actionContext != other.actionContext) return false
        if (navigateToPage != other.navigateToPage) return false
        if (viewClickAction != other.viewClickAction) return false
        if (optionalAction != other.optionalAction) return false
        if (actionExt != other.actionExt) return false
        return true
    }

    // The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
    // hash really comes out as 0 is recomputed on each call and gives the same value. The
    // calculation starts from the unknown bytes' hash, and each step multiplies by 37 and adds the
    // next field's hash, or 0 for null.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timerAction?.hashCode() ?: 0)
            result = result * 37 + (showAction?.hashCode() ?: 0)
            result = result * 37 + (actionContext?.hashCode() ?: 0)
            result = result * 37 + (navigateToPage?.hashCode() ?: 0)
            result = result * 37 + (viewClickAction?.hashCode() ?: 0)
            result = result * 37 + (optionalAction?.hashCode() ?: 0)
            result = result * 37 + (actionExt?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields in declaration order, so an empty message prints as Action{} and
    // one with only showAction set prints as Action{showAction=...}. Unknown bytes are never
    // shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timerAction != null) result += """timerAction=$timerAction"""
        if (showAction != null) result += """showAction=$showAction"""
        if (actionContext != null) result += """actionContext=$actionContext"""
        if (navigateToPage != null) result += """navigateToPage=$navigateToPage"""
        if (viewClickAction != null) result += """viewClickAction=$viewClickAction"""
        if (optionalAction != null) result += """optionalAction=$optionalAction"""
        if (actionExt != null) result += """actionExt=$actionExt"""
        return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this instance's value, while passing null explicitly clears that
    // field. redact below relies on this to replace only the nested messages and the unknown
    // bytes.
    fun copy(
        timerAction: TimerAction? = this.timerAction,
        showAction: ShowAction? = this.showAction,
        actionContext: ByteString? = this.actionContext,
        navigateToPage: NavigateToPage? = this.navigateToPage,
        viewClickAction: ViewClickAction? = this.viewClickAction,
        optionalAction: OptionalAction? = this.optionalAction,
        actionExt: ActionExt? = this.actionExt,
        unknownFields: ByteString = this.unknownFields
    ): Action = Action(timerAction, showAction, actionContext, navigateToPage, viewClickAction,
            optionalAction, actionExt, unknownFields)

    // Mutable counterpart for assembling an Action field by field. Unknown bytes are gathered
    // through the base Builder and attached in build.
    class Builder : Message.Builder<Action, Builder>() {
        @JvmField
        var timerAction: TimerAction? = null

        @JvmField
        var showAction: ShowAction? = null

        @JvmField
        var actionContext: ByteString? = null

        @JvmField
        var navigateToPage: NavigateToPage? = null

        @JvmField
        var viewClickAction: ViewClickAction? = null

        @JvmField
        var optionalAction: OptionalAction? = null

        @JvmField
        var actionExt: ActionExt? = null

        // Each setter stores its argument, null included, and returns the same Builder so calls
        // can be chained.
        fun timerAction(timerAction: TimerAction?): Builder {
            this.timerAction = timerAction
            return this
        }

        fun showAction(showAction: ShowAction?): Builder {
            this.showAction = showAction
            return this
        }

        fun actionContext(actionContext: ByteString?): Builder {
            this.actionContext = actionContext
            return this
        }

        fun navigateToPage(navigateToPage: NavigateToPage?): Builder {
            this.navigateToPage = navigateToPage
            return this
        }

        fun viewClickAction(viewClickAction: ViewClickAction?): Builder {
            this.viewClickAction = viewClickAction
            return this
        }

        fun optionalAction(optionalAction: OptionalAction?): Builder {
            this.optionalAction = optionalAction
            return this
        }

        fun actionExt(actionExt: ActionExt?): Builder {
            this.actionExt = actionExt
            return this
        }

        // Produces a new Action from the current values. The Builder stays usable, and later
        // setter calls do not affect Actions already built.
        override fun build(): Action = Action(timerAction, showAction, actionContext,
                navigateToPage, viewClickAction, optionalAction, actionExt, buildUnknownFields())
    }

    companion object {
        /**
         * Reads and writes Actions as length-delimited proto2 messages. The type URL and source
         * file name given here identify the message type to the library.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
            FieldEncoding.LENGTH_DELIMITED, 
            Action::class, 
            "type.googleapis.com/Action", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Sums the tagged size of each present field plus the raw unknown bytes, with absent
            // fields adding 0. The key for tag 148814548 takes five bytes, against one byte for
            // tags 3 to 10 and two for tag 19.
            override fun encodedSize(value: Action): Int {
                var size = value.unknownFields.size
                size += TimerAction.ADAPTER.encodedSizeWithTag(3, value.timerAction)
                size += ShowAction.ADAPTER.encodedSizeWithTag(4, value.showAction)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.actionContext)
                size += NavigateToPage.ADAPTER.encodedSizeWithTag(8, value.navigateToPage)
                size += ViewClickAction.ADAPTER.encodedSizeWithTag(10, value.viewClickAction)
                size += OptionalAction.ADAPTER.encodedSizeWithTag(19, value.optionalAction)
                size += ActionExt.ADAPTER.encodedSizeWithTag(148814548, value.actionExt)
                return size
            }

            // Writes present fields in ascending tag order and appends the unknown bytes last;
            // null fields are skipped.
            override fun encode(writer: ProtoWriter, value: Action) {
                TimerAction.ADAPTER.encodeWithTag(writer, 3, value.timerAction)
                ShowAction.ADAPTER.encodeWithTag(writer, 4, value.showAction)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.actionContext)
                NavigateToPage.ADAPTER.encodeWithTag(writer, 8, value.navigateToPage)
                ViewClickAction.ADAPTER.encodeWithTag(writer, 10, value.viewClickAction)
                OptionalAction.ADAPTER.encodeWithTag(writer, 19, value.optionalAction)
                ActionExt.ADAPTER.encodeWithTag(writer, 148814548, value.actionExt)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order to produce the same layout as the forward encode: known fields by ascending
            // tag, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: Action) {
                writer.writeBytes(value.unknownFields)
                ActionExt.ADAPTER.encodeWithTag(writer, 148814548, value.actionExt)
                OptionalAction.ADAPTER.encodeWithTag(writer, 19, value.optionalAction)
                ViewClickAction.ADAPTER.encodeWithTag(writer, 10, value.viewClickAction)
                NavigateToPage.ADAPTER.encodeWithTag(writer, 8, value.navigateToPage)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.actionContext)
                ShowAction.ADAPTER.encodeWithTag(writer, 4, value.showAction)
                TimerAction.ADAPTER.encodeWithTag(writer, 3, value.timerAction)
            }

            // Every field starts at null and is filled when its tag is met, so fields missing from
            // the input stay null; if a tag occurs twice, the later value replaces the earlier
            // one. Unlisted tags are read by readUnknownField and collected into the ByteString
            // that forEachTag returns, which becomes unknownFields.
            override fun decode(reader: ProtoReader): Action {
                var timerAction: TimerAction? = null
                var showAction: ShowAction? = null
                var actionContext: ByteString? = null
                var navigateToPage: NavigateToPage? = null
                var viewClickAction: ViewClickAction? = null
                var optionalAction: OptionalAction? = null
                var actionExt: ActionExt? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> timerAction = TimerAction.ADAPTER.decode(reader)
                        4 -> showAction = ShowAction.ADAPTER.decode(reader)
                        7 -> actionContext = ProtoAdapter.BYTES.decode(reader)
                        8 -> navigateToPage = NavigateToPage.ADAPTER.decode(reader)
                        10 -> viewClickAction = ViewClickAction.ADAPTER.decode(reader)
                        19 -> optionalAction = OptionalAction.ADAPTER.decode(reader)
                        148814548 -> actionExt = ActionExt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Action(
                    timerAction = timerAction,
                    showAction = showAction,
                    actionContext = actionContext,
                    navigateToPage = navigateToPage,
                    viewClickAction = viewClickAction,
                    optionalAction = optionalAction,
                    actionExt = actionExt,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and drops the unknown
            // bytes. actionContext passes through unchanged because copy keeps any field not named
            // here.
            override fun redact(value: Action): Action = value.copy(
                timerAction = value.timerAction?.let(TimerAction.ADAPTER::redact),
                showAction = value.showAction?.let(ShowAction.ADAPTER::redact),
                navigateToPage = value.navigateToPage?.let(NavigateToPage.ADAPTER::redact),
                viewClickAction = value.viewClickAction?.let(ViewClickAction.ADAPTER::redact),
                optionalAction = value.optionalAction?.let(OptionalAction.ADAPTER::redact),
                actionExt = value.actionExt?.let(ActionExt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of Action.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write Action.build { showAction = ... }: the lambda runs against a fresh
         * Builder, and the result of its build is returned.
         */
        fun build(body: Builder.() -> Unit): Action {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
