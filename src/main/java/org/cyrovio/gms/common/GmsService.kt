package org.cyrovio.gms.common

/**
 * The services that clients bind: each with the id that a client's GetServiceRequest names and
 * the intent action that the manifest declares for it.
 */
enum class GmsService(val serviceId: Int, val action: String) {
    PHENOTYPE(1, "com.google.android.gms.phenotype.service.START"),
    PO_TOKENS(2, "com.google.android.gms.potokens.service.START"),
    FACS_CACHE(3, "com.google.android.gms.facs.cache.service.START"),
    ;

    companion object {
        @JvmStatic
        fun byServiceId(serviceId: Int): GmsService? = entries.firstOrNull { it.serviceId == serviceId }
    }
}
