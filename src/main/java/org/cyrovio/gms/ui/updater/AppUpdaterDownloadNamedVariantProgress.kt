package org.cyrovio.gms.ui.updater

// Progress callback for the named-variant download; forwards to the dialog's onProgress.
internal class AppUpdaterDownloadNamedVariantProgress(
    private val dialog: DownloadProgressDialog,
) : (Long, Long) -> Unit {

    /**
     * Values reach the dialog unchanged; no scaling or range check happens here.
     */
    override fun invoke(bytesDownloaded: Long, contentLength: Long) {
        dialog.onProgress(bytesDownloaded, contentLength)
    }
}
