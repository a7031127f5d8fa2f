// Stand-in for Kotlin's String.substringBefore under the name the code imports.
package textutil

fun String.substringBeforeDelimiter(delimiter: String): String = substringBefore(delimiter)
