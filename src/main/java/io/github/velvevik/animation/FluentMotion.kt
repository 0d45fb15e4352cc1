package io.github.velvevik.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

// Durations in milliseconds, as tween takes them.
object FluentDuration {
    const val shortDuration = 167
    const val longDuration = 333
}

object FluentEasing {
    // Starts at full speed and settles slowly, for motion the user just invoked.
    val fastInvokeEasing: Easing = CubicBezierEasing(0f, 0f, 0f, 1f)
    /**
     * The first control point lies on the diagonal, so motion begins at linear speed before easing
     * into the end.
     */
    val pointToPointEasing: Easing = CubicBezierEasing(0.55f, 0.55f, 0f, 1f)
}
