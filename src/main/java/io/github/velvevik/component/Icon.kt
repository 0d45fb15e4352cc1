/*
 * Draws an ImageVector in a fixed 16 dp square, with every drawn pixel tinted black whatever fill
 * colours the vector holds.
 */
package io.github.velvevik.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
internal fun Icon(imageVector: ImageVector, contentDescription: String?) {
    Image(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(Color.Black),
    )
}
