package org.cyrovio.gms.vision.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * Draws a viewfinder: four corner brackets of the given [frameColor] framing a
 * square scan area, with the rest of the preview left clear.
 */
internal class ScanOverlayView(
    context: Context,
    frameColor: Int,
) : View(context) {
    private val density = context.resources.displayMetrics.density
    private val cornerLength = 40f * density
    private val cornerRadius = 16f * density

    private val paint = Paint().apply {
        isAntiAlias = true
        color = frameColor
        strokeWidth = 4f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
    }
    // Reused across frames to avoid per-draw allocations; onDraw runs on the main
    // thread and the Path is drawn before the next reset.
    private val path = Path()
    private val arc = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The square is centered and spans 60% of the shorter side. For 1000×2000, side is 600,
        // left is 200, top is 700.
        val side = minOf(width, height) * 0.6f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        val right = left + side
        val bottom = top + side

        path.reset()
        corner(left, top, 1f, 1f)
        corner(right, top, -1f, 1f)
        corner(right, bottom, -1f, -1f)
        corner(left, bottom, 1f, -1f)

        canvas.drawPath(path, paint)
    }

    /**
     * One L-shaped bracket anchored at ([cx], [cy]), opening inward. [signX] and
     * [signY] are +1 or -1, pointing the bracket toward the opening direction.
     */
    private fun corner(cx: Float, cy: Float, signX: Float, signY: Float) {
        // The arc's bounding box is twice the radius on each side and sits inside the frame
        // starting at the corner point.
        val d = cornerRadius * 2f
        arc.set(
            if (signX > 0f) cx else cx - d,
            if (signY > 0f) cy else cy - d,
            if (signX > 0f) cx + d else cx,
            if (signY > 0f) cy + d else cy,
        )
        path.moveTo(cx, cy + signY * cornerLength)
        // Angles run clockwise from 3 o'clock. Left corners start at 9 o'clock and right corners
        // at 3 o'clock, so each arc starts on the vertical leg.
        val startAngle = if (signX > 0f) 180f else 0f
        // A positive sweep turns clockwise. Where only one sign is negative, the arc must turn the
        // other way to reach the horizontal leg.
        val sweep = if (signX * signY > 0f) 90f else -90f
        // forceMoveTo false draws a line from the moveTo point to the arc start, forming the
        // vertical leg of the bracket.
        path.arcTo(arc, startAngle, sweep, false)
        path.lineTo(cx + signX * cornerLength, cy)
    }
}
