package co.belvirex.utilities.annotations

/**
 * Marks a class whose name is looked up at run time, so it must keep its name.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DoNotRename
