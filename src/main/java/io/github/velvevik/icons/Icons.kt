/*
 * Empty namespace objects that icon extension properties, such as Icons.Default.Dismiss, are
 * declared on.
 */
package io.github.velvevik.icons

object Icons {
    object Default
}
