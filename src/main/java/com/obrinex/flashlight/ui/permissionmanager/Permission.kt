package com.obrinex.flashlight.ui.permissionmanager

data class Permission(
    var isGrantPermission: Boolean,
    val name: String,
    val icon: Int,
    val type:Int,
) {
    // Hash and string form list icon, type, name, isGrantPermission in that order
    override fun hashCode(): Int {
        // isGrantPermission is mutable and part of the hash. Changing it changes hashCode, so
        // don't mutate an instance while it is held in a hash-based collection.
        var result = icon.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isGrantPermission.hashCode()
        return result
    }

    override fun toString(): String {
        return "Permission(icon=$icon, type=$type, name=$name, isGrantPermission=$isGrantPermission)"
    }
}
