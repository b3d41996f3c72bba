package org.cyrovio.gms.phenotype

import android.content.Context
import android.os.Build
import okio.ByteString.Companion.toByteString

/**
 * An app's two secrets for its shared flag files: [secret] names its directory in credential
 * storage, [deviceEncryptedSecret] the one in device-protected storage.
 */
class StorageInfo(val secret: ByteArray, val deviceEncryptedSecret: ByteArray) {
    /**
     * The encoded SharedStorageInfo that tells the app where its files are. No field of it carries
     * [baselineCl], so that is not sent.
     */
    fun toByteArray(context: Context, baselineCl: Long?): ByteArray {
        val deviceContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.createDeviceProtectedStorageContext() else context
        return SharedStorageInfo(
            credentialEncrypted = CredentialStorageInfo(
                secret = secret.toByteString(),
                enabled = true,
                directory = PhenotypeSharedStorage.directory(context).path,
            ),
            deviceEncrypted = DeviceStorageInfo(
                secret = deviceEncryptedSecret.toByteString(),
                enabled = true,
                directory = PhenotypeSharedStorage.directory(deviceContext).path,
            ),
        ).encode()
    }
}
