/*
 * Draws an InfoBar severity badge: a 16 dp circle filled with the severity's colour and its
 * one-character mark centred in white bold 11 sp. Each severity has to supply both the colour and
 * the mark. Informational is the only one defined, giving a blue circle marked "i", which
 * ExampleTest finds by its text.
 */
package io.github.velvevik.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal enum class InfoBarSeverity(val color: Color, val mark: String) {
    Informational(Color(0xFF005FB8), "i"),
}

internal object InfoBarDefaults {
    @Composable
    fun Badge(severity: InfoBarSeverity) {
        // The text is not sized to fit, so a mark longer than one character at 11 sp may overflow
        // the 16 dp circle.
        Box(
            Modifier.size(16.dp).background(severity.color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            BasicText(
                severity.mark,
                style = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold),
            )
        }
    }
}
