package org.cyrovio.gms.ui.updater

// Progress callback for the no-icon-variant download; forwards to the dialog's onProgress.
internal class AppUpdaterDownloadNoIconVariantProgress(
    private val dialog: DownloadProgressDialog,
) : (Long, Long) -> Unit {

    /**
     * Arguments pass through as given, with no clamping before onProgress sees them.
     */
    override fun invoke(bytesDownloaded: Long, contentLength: Long) {
        dialog.onProgress(bytesDownloaded, contentLength)
    }
}
