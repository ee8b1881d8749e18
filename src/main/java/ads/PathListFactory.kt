package ads

/**
 * Makes the native offline ad's list of cached media paths: empty until files are cached.
 */
class PathListFactory : () -> MutableList<String> {
    override fun invoke(): MutableList<String> = mutableListOf()
}
