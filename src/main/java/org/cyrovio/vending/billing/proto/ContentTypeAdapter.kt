/*
 * Maps wire integers to PageElement.ContentType entries for Wire's enum decoding, handing each
 * lookup to the enum's own fromValue.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class ContentTypeAdapter(
    kClass: KClass<PageElement.ContentType>,
    syntax: Syntax,
    element: PageElement.ContentType
) : EnumAdapter<PageElement.ContentType>(kClass, syntax, element) {
    override fun fromValue(value: Int) = PageElement.ContentType.fromValue(value)
}
