/*
 * Saves an offscreen layer over the rectangle, composited back with the given alpha (0–255). It
 * returns the save count to pass to restoreToCount.
 */
package app.graphics;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class CanvasLayers {
  public static int saveLayerWithAlpha(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }
}
