/*
 * Holds a snapshot of nine graphics layer values: scale, translation, shadow elevation, rotation,
 * camera distance and transform origin. updateFrom fills it from a GraphicsLayerScope and copyFrom
 * from another snapshot. Both overwrite every field, so the state is fully replaced rather than
 * merged. sameAs compares the same nine fields.
 */
package ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Copy of the scale, translation, shadow elevation, rotation, camera distance and transform
 * origin values read from a [GraphicsLayerScope].
 */
internal class GraphicsLayerState {
    /**
     * The defaults are an identity transform: unit scale, no translation, elevation or rotation,
     * and a centered origin.
     */
    private var scaleX = 1f
    private var scaleY = 1f
    private var translationX = 0f
    private var translationY = 0f
    private var shadowElevation = 0f
    private var rotationX = 0f
    private var rotationY = 0f
    private var cameraDistance = 8f
    private var transformOrigin = TransformOrigin.Center

    /**
     * Reads all nine values at call time; later changes to the scope are not seen until this is
     * called again.
     */
    fun updateFrom(scope: GraphicsLayerScope) {
        this.scaleX = scope.scaleX
        this.scaleY = scope.scaleY
        this.translationX = scope.translationX
        this.translationY = scope.translationY
        this.shadowElevation = scope.shadowElevation
        this.rotationX = scope.rotationX
        this.rotationY = scope.rotationY
        this.cameraDistance = scope.cameraDistance
        this.transformOrigin = scope.transformOrigin
    }

    fun copyFrom(other: GraphicsLayerState) {
        this.scaleX = other.scaleX
        this.scaleY = other.scaleY
        this.translationX = other.translationX
        this.translationY = other.translationY
        this.shadowElevation = other.shadowElevation
        this.rotationX = other.rotationX
        this.rotationY = other.rotationY
        this.cameraDistance = other.cameraDistance
        this.transformOrigin = other.transformOrigin
    }

    /**
     * Uses Float ==, so 0f and -0f match, but a NaN in any field makes the result false even when
     * a state is compared with itself.
     */
    fun sameAs(other: GraphicsLayerState): Boolean =
        scaleX == other.scaleX &&
            scaleY == other.scaleY &&
            translationX == other.translationX &&
            translationY == other.translationY &&
            shadowElevation == other.shadowElevation &&
            rotationX == other.rotationX &&
            rotationY == other.rotationY &&
            cameraDistance == other.cameraDistance &&
            transformOrigin == other.transformOrigin
}
