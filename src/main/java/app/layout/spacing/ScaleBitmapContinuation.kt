package app.layout.spacing

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

// Stretches the bitmap by fixed factors and publishes the result to the state.
internal fun ScaleBitmapContinuation(bitmap: Bitmap, bitmapState: MutableState<Bitmap?>) {
    // For example, 100×100 becomes 127×259 after truncation. Passing false skips bilinear
    // filtering.
    bitmapState.value = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 1.27f).toInt(), (bitmap.getHeight() * 2.59f).toInt(), false)
}
