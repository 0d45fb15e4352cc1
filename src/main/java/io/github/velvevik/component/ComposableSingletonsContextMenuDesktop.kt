package io.github.velvevik.component

import androidx.compose.runtime.Composable

// Placeholder content that draws nothing
internal val contextMenuEmptyContent: @Composable () -> Unit = { }
