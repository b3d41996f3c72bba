package org.cyrovio.gms.ui.updater

// Progress callback for the update flow download; forwards to the dialog's onProgress.
internal class AppUpdaterRunUpdateFlowProgress(
    private val dialog: DownloadProgressDialog,
) : (Long, Long) -> Unit {

    /**
     * No clamping here; the dialog receives exactly the reported counts.
     */
    override fun invoke(bytesDownloaded: Long, contentLength: Long) {
        dialog.onProgress(bytesDownloaded, contentLength)
    }
}
